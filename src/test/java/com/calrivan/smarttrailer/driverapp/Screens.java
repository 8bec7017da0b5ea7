/*
 * Helpers the tests share for finding what is on screen and for moving between the main screen and
 * FunctionDetailsActivity under Robolectric. shown limits every lookup to the current pager page,
 * or to the whole window on other screens. tileView, tile and awaitTile search only within that
 * view, so after a tab change callers must wait for the pager first. openDetails and back drive
 * the lifecycle by hand: the screen left behind is paused when details open and resumed when they
 * close, so the two calls belong together.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: moving between the app's screens as the user does (tap a tile, go back) and reading
 * the tiles they show.
 */
final class Screens {

    private Screens() {
    }

    /** What the user sees: on the main screen the list of the selected tab, else the whole screen. */
    static View shown(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Only the main screen has a pager; other activities fall through to the decor view.
        if (pager != null) {
            // The pager's adapter tags each page with the pager's id and the page's position.
            Fragment page = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
            // Until the page's fragment exists and has a view, the whole window is searched
            // instead.
            if (page != null && page.getView() != null) {
                return page.getView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** The shown tile of that widget id (its tag). */
    static View tileView(Activity activity, String widgetId) {
        // Tiles carry their widget id as the view tag; the result is null when that tile is not in
        // the shown view.
        return shown(activity).findViewWithTag(widgetId);
    }

    /** The visible texts of the shown tile whose title is given, joined by " | "; null if not shown. */
    static String tile(Activity activity, String title) {
        List<View> tiles = new ArrayList<>();
        // Collects every AbstractWidgetView in tree order; views inside a tile are not searched
        // for further tiles.
        collect(shown(activity), tiles);
        for (View tile : tiles) {
            List<String> texts = new ArrayList<>();
            AppStartTest.collectTexts(tile, texts);
            // The first collected text counts as the title, and the first matching tile wins, e.g.
            // texts Fuel level and 75.0 % give "Fuel level | 75.0 %".
            if (!texts.isEmpty() && texts.get(0).equals(title)) {
                return String.join(" | ", texts);
            }
        }
        return null;
    }

    private static void collect(View view, List<View> tiles) {
        if (view instanceof AbstractWidgetView) {
            tiles.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    /** Waits until the tile with that title shows the text. */
    static boolean awaitTile(Activity activity, String title, String text) throws InterruptedException {
        return CtuLink.await(() -> {
            String tile = tile(activity, title);
            // This is a substring check on the joined string, e.g. 63.0 % matches inside "Fuel
            // level | 63.0 %".
            return tile != null && tile.contains(text);
        });
    }

    /** Taps the tile and follows to the details screen it opens; the screen left goes to the back. */
    static ActivityController<FunctionDetailsActivity> openDetails(Activity from, String widgetId) throws InterruptedException {
        assertTrue(widgetId + " shown", CtuLink.await(() -> tileView(from, widgetId) != null));
        // The view is looked up again because the wait above does not keep it.
        tileView(from, widgetId).performClick();
        // An always-true condition, used to let queued main-thread work run after the click, so
        // the started intent is recorded before it is read.
        CtuLink.await(() -> true);
        Intent next = startedDetails(from);
        assertNotNull("details started", next);
        assertEquals(widgetId, next.getStringExtra(FunctionDetailsActivity.EXTRA_WIDGET_ID));
        // Pauses the screen left behind, as the system does when details cover it; back resumes it
        // later.
        ReflectionHelpers.callInstanceMethod(Activity.class, from, "performPause");
        // setup takes the new activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(FunctionDetailsActivity.class, next).setup();
    }

    /** The next details screen started, passing over others (the main screen brought back on Wi-Fi up). */
    static Intent startedDetails(Activity activity) {
        // This drains the started-activity queue, so intents passed over are gone for later calls.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            // Compares the component's class name, so for example a MainActivity intent is
            // skipped.
            if (FunctionDetailsActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Presses back on the details screen; the screen below comes to the front again. */
    static void back(ActivityController<FunctionDetailsActivity> details, Activity to) throws InterruptedException {
        // Back must finish the details screen, or the assert below fails.
        details.get().onBackPressed();
        assertTrue(details.get().isFinishing());
        // Robolectric does not move the activity through its lifecycle by itself, so the finished
        // screen is taken down here.
        details.pause().stop().destroy();
        // Resumes the screen below through Activity's performResume, with false and the reason
        // "back"; this pairs with the performPause in openDetails.
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // Lets the resumed screen's queued work run before the caller reads it.
        CtuLink.await(() -> true);
    }
}
