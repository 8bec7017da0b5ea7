/*
 * Drives selection mode on both overviews, on a screen tall enough to hold every tile, and checks
 * the lists the app stores in the widget_preferences file. The helpers send clicks and touch
 * events straight to the views. After each one they pass through CtuLink.await, so the app's
 * reaction has happened before the next check. Each step builds on the list the step before left
 * stored, so the order matters: the first step stores nothing, the second fixes the function
 * overview, and the last two change the status overview.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Customising the overviews: keep chosen functions and reorder them, bookmark tiles of a details
 * page to the status overview and remove them again; the lists are stored for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CustomiseOverviewsTest {

    @Test
    public void keepReorderBookmarkAndRemoveAreStored() throws Exception {
        MainActivity main = AppStartTest.startApp();
        // Both tiles have to exist before selection starts, because the later steps tap and check
        // them.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "printer") != null && Screens.tileView(main, "brake_pads_status") != null));

        // Nothing stored yet: a selection left by its close button, without keeping, gives back the list shown before.
        Screens.tileView(main, "vehicle_control").performLongClick();
        // Every shown function starts out selected, so tyre_status is selected here without any
        // tap.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "tyre_status").isSelected()));
        tap(Screens.tileView(main, "tyre_status"));
        clickAction(main, R.id.action_mode_close_button);
        // Closing without keeping must leave the earlier list in place, and the selection marks
        // must be cleared.
        assertTrue(CtuLink.await(() -> shown(main, "tyre_status") && shown(main, "printer")
                && !Screens.tileView(main, "printer").isSelected()));

        // Function overview: a long press starts selection with every shown function chosen.
        Screens.tileView(main, "vehicle_control").performLongClick();
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "printer").isSelected()));
        tap(Screens.tileView(main, "printer"));
        tap(Screens.tileView(main, "tyre_status"));
        assertFalse(Screens.tileView(main, "printer").isSelected());
        // The drag comes before the keep action, so the stored order already shows cooling_unit
        // ahead of vehicle_control.
        drag(Screens.tileView(main, "cooling_unit"), Screens.tileView(main, "vehicle_control"));
        clickAction(main, R.id.action_keep_selected);
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "printer") == null));
        // Printer and tyre_status were deselected, so they are missing from the stored JSON array.
        assertEquals("[\"wifi_status\",\"cooling_unit\",\"vehicle_control\",\"temperature\",\"brake_pads_status\","
                + "\"temperature_report\",\"settings\"]", stored("function_overview"));

        // A details page: select two tiles and bookmark them to the status overview.
        ActivityController<FunctionDetailsActivity> cooling = Screens.openDetails(main, "cooling_unit");
        FunctionDetailsActivity page = cooling.get();
        assertTrue(CtuLink.await(() -> Screens.tileView(page, "reefer_fuel") != null));
        // On a details page, selection starts from the menu, and the tiles there show it as
        // activated rather than selected.
        shadowOf(page).clickMenuItem(R.id.action_select);
        assertTrue(CtuLink.await(() -> Screens.tileView(page, "reefer_fuel").isActivated()));
        tap(Screens.tileView(page, "reefer_fuel"));
        tap(Screens.tileView(page, "reefer_preset_state"));
        clickAction(page, R.id.action_bookmark_selected);
        // The stored order lists reefer_preset_state first, even though reefer_fuel was tapped
        // first.
        assertEquals("[\"reefer_preset_state\",\"reefer_fuel\"]", stored("status_overview"));
        Screens.back(cooling, main);

        // Status overview: remove one of them.
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The test waits until the fuel tile shows a value, not just a label, before it starts
        // selecting.
        assertTrue(CtuLink.await(() -> Screens.tile(main, "Fuel level") != null && Screens.tile(main, "Fuel level").contains("%")));
        Screens.tileView(main, "reefer_fuel").performLongClick();
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "reefer_fuel").isActivated()));
        tap(Screens.tileView(main, "reefer_fuel"));
        clickAction(main, R.id.action_remove_selected);
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "reefer_fuel") == null));
        assertNotNull(Screens.tile(main, "Active preset"));
        assertEquals("[\"reefer_preset_state\"]", stored("status_overview"));
    }

    /** Whether the page shows the tile (not only holds it behind its "nothing to show" message). */
    private static boolean shown(Activity activity, String widgetId) {
        // isShown also checks the visibility of every ancestor, so a tile that exists but is
        // hidden counts as not shown.
        View tile = Screens.tileView(activity, widgetId);
        return tile != null && tile.isShown();
    }

    /**
     * Returns null while the list has never been stored.
     */
    private static String stored(String list) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("widget_preferences", Context.MODE_PRIVATE)
                .getString(list, null);
    }

    private static void tap(View tile) throws InterruptedException {
        // A click is followed by a pass through CtuLink.await with a condition that is already
        // true, so the app handles the click before the next step.
        tile.performClick();
        CtuLink.await(() -> true);
    }

    private static void clickAction(Activity activity, int id) throws InterruptedException {
        // Searches the whole window, so buttons on the action mode bar are found as well as views
        // in the page content.
        View item = activity.getWindow().getDecorView().findViewById(id);
        assertNotNull("action shown", item);
        item.performClick();
        CtuLink.await(() -> true);
    }

    /** The user's finger holds the tile until the drag starts and moves it onto the other tile's place. */
    private static void drag(View tile, View onto) throws InterruptedException {
        // The tile must sit directly in the RecyclerView; any other parent fails with a
        // ClassCastException.
        RecyclerView list = (RecyclerView) tile.getParent();
        long down = SystemClock.uptimeMillis();
        // The gesture starts at the tile's centre, in the list's coordinates.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        // A little past the other tile's place, where the helper takes it for the drop target.
        float toX = onto.getLeft() + onto.getWidth() / 2f + Math.signum(onto.getLeft() - tile.getLeft()) * 20;
        float toY = onto.getTop() + onto.getHeight() / 2f + Math.signum(onto.getTop() - tile.getTop()) * 20;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The main looper runs past the long-press timeout while the finger is down, so the long
        // press that starts the drag fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ten even steps move from the start point to the target; step 5 lands halfway, and each
        // step lets the app process the move.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0));
            CtuLink.await(() -> true);
        }
        // The finger is lifted at the target, which ends the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        CtuLink.await(() -> true);
    }
}
