/*
 * Shared navigation for the printer tests. openPrinterDetails starts the app and reaches the
 * printer page. open taps a tile by its tag and builds whatever activity that tap started.
 * awaitClosed waits for a screen to finish and tears it down, and tap clicks a button by its text.
 * Every wait polls through CtuLink.await.
 */
package com.calrivan.smarttrailer.driverapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.Messages;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The way to the printer screens as the app joins them: main screen, printer tile, its button. */
final class PrinterScreens {

    private PrinterScreens() {
    }

    /** Starts the app and opens the printer group's details page. */
    static FunctionDetailsActivity openPrinterDetails() throws Exception {
        MainActivity main = AppStartTest.startApp();
        FunctionDetailsActivity details = open(main, "printer", FunctionDetailsActivity.class).get();
        // The report tile's tag signals that the page has filled. The wait's result is ignored, so
        // a later open still asserts that its own tile exists.
        CtuLink.await(() -> details.getWindow().getDecorView().findViewWithTag("print_temperature_report") != null);
        return details;
    }

    /** Taps the tile with that widget id (recording the app's messages from then on) and builds the activity it starts. */
    static <A extends Activity> ActivityController<A> open(Activity from, String tile, Class<A> expected) throws Exception {
        CtuLink.await(() -> from.getWindow().getDecorView().findViewWithTag(tile) != null);
        View view = from.getWindow().getDecorView().findViewWithTag(tile);
        assertNotNull("tile " + tile, view);
        // Recording starts before the click, so a message the new screen posts is not missed.
        Messages.record();
        view.performClick();
        // peek leaves the intent queued, and getNextStartedActivity then removes it. A later open
        // from the same activity therefore sees only newer intents.
        CtuLink.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("screen opened by " + tile, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup runs the lifecycle through resume, so the returned screen is live.
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** Waits until the screen finishes itself; the system then destroys it. */
    static boolean awaitClosed(ActivityController<?> screen) throws Exception {
        boolean finished = CtuLink.await(screen.get()::isFinishing);
        // Teardown runs even if the wait timed out, and the result still reports whether the
        // screen finished.
        screen.pause().stop().destroy();
        return finished;
    }

    /** Taps the button with that text. */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("button " + text, found.isEmpty());
        // Only the first matching view is clicked.
        found.get(0).performClick();
    }
}
