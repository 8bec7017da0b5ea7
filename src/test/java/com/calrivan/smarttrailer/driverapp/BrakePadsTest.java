/*
 * Checks that the brake pad tiles change with the device configuration in the CTU's EOL data. eol
 * builds that data as a protobuf blob, and the simulator sends it like any other sensor value. The
 * app's CommunicationManager then picks the lining component from it. The test opens the brake pad
 * details page once per component and goes back each time, so every page is built with the
 * component that is current at that moment.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.calrivan.smarttrailer.protobuf.EolProtos.DeviceCfgGeneric;
import com.calrivan.smarttrailer.protobuf.EolProtos.EolGeneric;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The brake pad tiles follow the brake pad wear component in the CTU's EOL data (sensor 16711729).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BrakePadsTest {

    /**
     * The first device entry carries the component under test; the second entry is the same in
     * every call.
     */
    private static SensorVal eol(int brakePadComponent) {
        return SensorVal.newBuilder().setBlob(EolGeneric.newBuilder()
                .addDevcfgs(DeviceCfgGeneric.newBuilder().setComponentID(brakePadComponent).setDeviceTypeId(3).setDeviceDescrId(1))
                .addDevcfgs(DeviceCfgGeneric.newBuilder().setComponentID(0).setDeviceTypeId(8).setDeviceDescrId(1))
                .build().toByteString()).build();
    }

    @Test
    public void brakePadTilesFollowTheEolComponent() throws Exception {
        MainActivity main = AppStartTest.startApp();

        // The simulator reports the Schmitz brake pad wear control (2): no lining state tile.
        ActivityController<FunctionDetailsActivity> pads = Screens.openDetails(main, "brake_pads_status");
        // awaitTile waits until the tile shows the expected value, so the page is filled before
        // the absence check below.
        assertTrue(Screens.awaitTile(pads.get(), "Brake lining axle 1 left", "80.0 %"));
        assertNull(Screens.tile(pads.get(), "Brake lining state"));
        Screens.back(pads, main);

        // EBS CAN (1): only the lining state tile.
        CtuLink.simulator().setValue(ApplicationLayer.Sensors.CoolingUnit.EOL_DATA, eol(1));
        // The page is opened only after the app has switched to the EBS CAN component, otherwise
        // it could still be built with the old one.
        assertTrue(CtuLink.await(() -> DriverApplication.getCommunicationManager().checkTyreLiningComponent()
                == ApplicationLayer.TyreLiningComponent.BRAKE_PAD_WEAR_CONTROL_EBS_CAN));
        ActivityController<FunctionDetailsActivity> ebs = Screens.openDetails(main, "brake_pads_status");
        assertTrue(Screens.awaitTile(ebs.get(), "Brake lining state", "OK"));
        assertNull(Screens.tile(ebs.get(), "Brake lining axle 1 left"));
        Screens.back(ebs, main);

        // No brake pad component: the group leaves the function overview.
        CtuLink.simulator().setValue(ApplicationLayer.Sensors.CoolingUnit.EOL_DATA, eol(0));
        // With component 0 the whole brake pad group tile disappears from the main screen, while
        // the tyre group stays.
        assertTrue(CtuLink.await(() -> Screens.tileView(main, "brake_pads_status") == null));
        assertTrue(Screens.tileView(main, "tyre_status") != null);
    }
}
