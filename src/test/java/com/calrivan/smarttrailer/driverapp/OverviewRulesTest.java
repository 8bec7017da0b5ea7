/*
 * Stores the overview lists in the widget_preferences store before the app starts, then checks
 * which tiles each tab shows and in what order. Ids that are not known are dropped from the stored
 * JSON arrays while the rest keep their order. A sensor list pushed afterwards through
 * NotificationProxy's private onSensorList hides the tiles whose sensors it lacks. listOf reads
 * the order back from the RecyclerView that holds a tile, so each check waits for that tile first.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.communication.service.NotificationProxy;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules under the overviews: stored lists come back at the start (unknown ids dropped), and a
 * tile is shown only while the CTU's sensor list holds what it needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OverviewRulesTest {

    /** Widget ids of the list that holds the tile, in screen order. */
    private static List<String> listOf(View tile) {
        // The tile must be a direct child of the RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) tile.getParent();
        // The array is sized by the adapter's count, so a position with no bound child stays null
        // in the compared list.
        String[] ids = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children come in layout order, not adapter order; getChildAdapterPosition puts each
            // tag at its item's index, e.g. the child at adapter position 2 fills ids[2].
            ids[list.getChildAdapterPosition(list.getChildAt(i))] = (String) list.getChildAt(i).getTag();
        }
        return Arrays.asList(ids);
    }

    @Test
    public void storedListsAndSensorListDecideTheTiles() throws Exception {
        // commit writes synchronously, so both lists are stored before the app starts and reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("widget_preferences", Context.MODE_PRIVATE).edit()
                .putString("function_overview", "[\"settings\",\"no_such_widget\",\"tyre_status\",\"printer\",\"temperature_report\"]")
                .putString("status_overview", "[\"reefer_fuel\",\"lining_17\"]")
                .commit();
        MainActivity main = AppStartTest.startApp();
        // printer is the fourth id of the stored list; waiting for it means the function list has
        // been bound.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "printer") != null));
        // no_such_widget is gone, and the other four ids keep their stored order.
        assertEquals(Arrays.asList("settings", "tyre_status", "printer", "temperature_report"), listOf(Screens.tileView(main, "settings")));
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // The status tab shows its own stored list, here two tiles.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "lining_17") != null));
        assertEquals(Arrays.asList("reefer_fuel", "lining_17"), listOf(Screens.tileView(main, "reefer_fuel")));

        // The CTU reports a sensor list without the tyre sensors (76, 96), the print sensor (149)
        // and the brake lining (90): groups, buttons and sensor tiles without them are left out.
        List<Integer> sensors = new ArrayList<>();
        for (int id : new int[]{1, 2, 7, 10, 11, 20, 21, 30, 31, 40, 104, 111, 112, 145, 2001, 2034, 2060, 16711729}) {
            sensors.add(id);
        }
        // onSensorList is private, so reflection calls it on the instance from
        // getNotificationproxy, as if the CTU had sent this list.
        Method onSensorList = NotificationProxy.class.getDeclaredMethod("onSensorList", List.class);
        onSensorList.setAccessible(true);
        onSensorList.invoke(NotificationProxy.getNotificationproxy(), sensors);
        // The status tab is still shown, so the lining tile disappearing there is the first sign
        // that the new list took effect.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "lining_17") == null));
        assertEquals(Arrays.asList("reefer_fuel"), listOf(Screens.tileView(main, "reefer_fuel")));
        tabs.getTabAt(0).select();
        // Back on the function tab, settings must remain and tyre_status must be gone, so the wait
        // ends only once this list has been rebuilt.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "settings") != null && Screens.tileView(main, "tyre_status") == null));
        // tyre_status is dropped, and the remaining three ids keep their order.
        assertEquals(Arrays.asList("settings", "printer", "temperature_report"), listOf(Screens.tileView(main, "settings")));
    }
}
