/*
 * Drives the cooling unit's two list tiles against the CtuSimulator. Each tile's summary shows its
 * caption rows joined by " | ". Tapping a row sends that row's index, and the test checks the
 * index on the CTU and then what the app holds.
 */
package com.calrivan.smarttrailer.driverapp.actor;

import static com.calrivan.communication.service.ApplicationLayer.Sensors.CoolingUnit.REEFER_MODE;
import static com.calrivan.communication.service.ApplicationLayer.Sensors.CoolingUnit.REEFER_PRESET_INDEX;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.openDetails;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.tapRow;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start: the operating mode (captions from the mapping) and the reefer preset
 * (captions from the CTU's preset list) on the cooling unit's details screen; picking a row sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ListActorJobTest {

    @Test
    public void picksModeAndPresetFromTheirLists() throws Exception {
        CtuSimulator ctu = CtuLink.simulator();
        FunctionDetailsActivity details = openDetails(AppStartTest.startApp(), "cooling_unit");
        // The preset captions come from the CTU's list, so this waits until they have arrived
        // rather than checking once.
        assertTrue(CtuLink.await(() -> tile(details, "reefer_preset") != null
                && AppStartTest.tiles(details).contains("Select preset | Chilled +4 | Frozen -18 | Produce +12")));
        assertTrue(AppStartTest.tiles(details).contains("Operating mode | Continuous | Start-stop"));

        // "Start-stop" is the second row, so index 1 is expected on the CTU.
        tapRow(tile(details, "reefer_mode"), "Start-stop");
        assertTrue(CtuLink.await(() -> ctu.getValue(REEFER_MODE).getU32Val() == 1));
        // Waits until the app holds the value as well, so the preset set below does not start
        // while the mode set is still open.
        assertTrue(ActorScreens.awaitHeld("reefer_mode", 1));

        tapRow(tile(details, "reefer_preset"), "Frozen -18");
        // "Frozen -18" is the second preset, so it too is sent as index 1.
        assertTrue(CtuLink.await(() -> ctu.getValue(REEFER_PRESET_INDEX).getU32Val() == 1));
        assertTrue(String.join("/", AppStartTest.tiles(details)),
                CtuLink.await(() -> AppStartTest.tiles(details).contains("Active preset | Frozen -18")));
        // Setting the preset leaves the mode that was set before unchanged.
        assertEquals(1, ctu.getValue(REEFER_MODE).getU32Val());
    }
}
