/*
 * Opens the vehicle control group from the main screen and checks the title and the tiles of its
 * details page. It then returns to the main screen and checks that the function overview is again
 * the current list, so a second group, the printer, can still be opened. Screens handles the
 * opening, the going back and the tile lookups.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A group tile opens the details screen with that group's tiles; back returns to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DetailsPageTest {

    @Test
    public void groupTileOpensItsDetailsAndBackReturns() throws Exception {
        MainActivity main = AppStartTest.startApp();

        ActivityController<FunctionDetailsActivity> details = Screens.openDetails(main, "vehicle_control");
        assertEquals("Vehicle control", details.get().getTitle().toString());
        // The details page fills in after it opens, so the test waits for exactly three tiles
        // before comparing their names.
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(details.get()).size() == 3));
        // The first text of each tile is its title, so splitting on " | " leaves the names in
        // screen order.
        assertEquals(Arrays.asList("Door lock", "Door lock state", "Rear door"),
                AppStartTest.tiles(details.get()).stream().map(t -> t.split(" \\| ")[0]).collect(Collectors.toList()));
        // Inside the details page a tile without details opens nothing.
        Screens.tileView(details.get(), "door_lock_state").performClick();
        CtuLink.await(() -> true);
        // No details activity was started by the click on a tile without details.
        assertNull(Screens.startedDetails(details.get()));

        Screens.back(details, main);
        // Going back has to restore the function overview as the current list, not leave the
        // details page's list current.
        assertEquals(WidgetManager.FUNCTION_OVERVIEW, WidgetManager.getManager().getCurrentWidgetListName());
        ActivityController<FunctionDetailsActivity> printer = Screens.openDetails(main, "printer");
        // A second group opens after the return, which shows that going back left the main screen
        // working.
        assertTrue(CtuLink.await(() -> Screens.tile(printer.get(), "Printer settings") != null));
    }
}
