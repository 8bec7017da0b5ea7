/*
 * Test helpers that walk from the main screen to a group's details screen and read or tap what is
 * shown there. openDetails taps a group tile, checks that the app asked for
 * FunctionDetailsActivity, and builds that activity from the recorded intent. tile, tapRow and
 * text find views by widget tag or by text, and screenText gathers every visible string for
 * assertion messages. awaitHeld polls WidgetManager until an actor holds a given value, so a test
 * can send its next set only once the app is free.
 */
package com.calrivan.smarttrailer.driverapp.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.actor.ActorWidget;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;

import org.robolectric.Robolectric;

/** Test helper: from the main screen to a group's details screen, and the tiles and texts on it. */
final class ActorScreens {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private ActorScreens() {
    }

    /** Taps the group's tile on the shown screen and opens the details screen the app starts. */
    static FunctionDetailsActivity openDetails(Activity from, String groupId) throws Exception {
        // Tiles appear only once the app has its data, so this waits; it fails with "<groupId>
        // tile" if the tile never shows up.
        assertTrue(groupId + " tile", CtuLink.await(() -> tile(from, groupId) != null));
        tile(from, groupId).performClick();
        // Under Robolectric a click does not start the next activity; the shadow only records the
        // intent, which is checked and then built by hand.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FunctionDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FunctionDetailsActivity.class, next).setup().get();
    }

    /**
     * Waits until the app holds the value the CTU took. The CTU answers a set before it reports
     * the changed value, so the app is then free for its next set.
     */
    static boolean awaitHeld(String widgetId, double value) throws InterruptedException {
        return CtuLink.await(() -> {
            // Reads the widget's current value from the model rather than from the screen; a
            // widget that is not an ActorWidget fails the cast.
            Object held = ((ActorWidget<?>) WidgetManager.getManager().getWidgetById(widgetId)).getValue().getValue();
            // A null or non-numeric value keeps the wait going; numbers are compared as exact
            // doubles, so 4.5 matches 4.5 but not 4.499.
            return held instanceof Number && ((Number) held).doubleValue() == value;
        });
    }

    /** Taps the row with that text in a list tile. */
    static void tapRow(View tile, String rowText) {
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        tile.findViewsWithText(rows, rowText, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a missing row or a text found in two rows fails here
        // rather than tapping the wrong one.
        assertEquals(rowText, 1, rows.size());
        rows.get(0).performClick();
    }

    /** The tile of a widget (tiles carry their widget id as tag), or null. */
    static View tile(Activity activity, String widgetId) {
        // Searches the whole window, and the first view in tree order with this tag wins.
        return activity.getWindow().getDecorView().findViewWithTag(widgetId);
    }

    static String text(View parent, int id) {
        // The id must name a TextView under parent; otherwise the cast or the null view throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** All texts on the screen (tiles, snackbar) joined. */
    static String screenText(Activity activity) {
        // The tiles' summaries come first, then every TextView's text in tree order, so a snackbar
        // message also shows up in assertion output.
        return String.join("\n", AppStartTest.tiles(activity)) + "\n" + texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        // EditText is a TextView too, so typed input is included.
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            // Depth-first, so texts come out in layout order; views that are neither TextView nor
            // ViewGroup add nothing.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
