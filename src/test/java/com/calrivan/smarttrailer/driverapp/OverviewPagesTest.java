/*
 * Starts the app through AppStartTest.startApp and checks the main screen's two tabs. The function
 * page fills with tiles and reloads after a simulated pull. The status page starts with no
 * widgets, so it shows the no-widgets error in place of its list. Screens.shown returns the page
 * of the current tab, so every lookup must come after the tab switch it depends on. Each wait is a
 * CtuLink.await condition that the test asserts true.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's two tabs of tiles, and pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OverviewPagesTest {

    @Test
    public void twoTabsOfTilesAndPullToRefresh() throws Exception {
        MainActivity main = AppStartTest.startApp();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Functions", tabs.getTabAt(0).getText().toString());
        assertEquals("Status", tabs.getTabAt(1).getText().toString());
        // Tiles are found by their first text, so this waits until both titles are drawn, not only
        // until the list exists.
        assertTrue(CtuLink.await(() -> Screens.tile(main, "Settings") != null && Screens.tile(main, "Cooling unit") != null));

        // Pull the function overview down: the list reloads and the spinner stops.
        SwipeRefreshLayout swipe = Screens.shown(main).findViewById(R.id.contentView);
        // The gesture itself asserts that the spinner started; the wait below then shows that the
        // reload ended.
        pullDown(swipe);
        assertTrue(CtuLink.await(() -> !swipe.isRefreshing()));
        assertTrue(Screens.tile(main, "Settings") != null);

        // The status overview starts empty.
        tabs.getTabAt(1).select();
        // Selecting a tab only asks the pager to move; waiting on getCurrentItem makes
        // Screens.shown return the status page rather than the function page.
        assertTrue(CtuLink.await(() -> ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem() == 1));
        TextView error = Screens.shown(main).findViewById(R.id.errorView);
        assertTrue(CtuLink.await(() -> error.isShown()));
        assertEquals(main.getString(R.string.error_no_widgets), error.getText().toString());
        // The list and the error view share the page; with no widgets only the error is visible.
        assertFalse(Screens.shown(main).findViewById(R.id.contentView).isShown());
    }

    /** The user's finger drags the list down from its top. */
    private static void pullDown(View view) throws InterruptedException {
        // Every event uses this down time as its gesture start, so the events form a single
        // gesture.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The touch starts 10 px below the view's top, so the drag begins at the top of the list.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Thirty moves in 20 px steps, from y 20 to 600, each stamped with the current time: a
        // pull of 590 px in all.
        for (int y = 20; y <= 600; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 600, 0));
        // Checked before the looper runs: the reload may finish within the first idle.
        assertTrue("refresh started", ((SwipeRefreshLayout) view).isRefreshing());
    }
}
