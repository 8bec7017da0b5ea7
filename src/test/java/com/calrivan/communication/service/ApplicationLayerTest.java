/*
 * Tests the ApplicationLayer service against the CTU simulator that CtuLink provides. Before each
 * test the service is created and given a listener that records statuses for network type 1 and
 * each set-sensor result list. It is then started and offered Wi-Fi, and setup waits until a
 * connected status arrives. The tests then check the stored values and writes through the link,
 * the mobile network request, the foreground start, and the report when the link drops. The
 * service is destroyed after each test.
 */
package com.calrivan.communication.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.core.util.Pair;

import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.protobuf.SensorIdsProtos;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationLayerTest {
    private CtuSimulator simulator;
    private ServiceController<ApplicationLayer> controller;
    private ApplicationLayer layer;
    /**
     * Copy-on-write lists, so the conditions polled by CtuLink.await can read them while
     * notifications append to them.
     */
    private final List<Integer> statuses = new CopyOnWriteArrayList<>();
    private final List<List<Pair<Integer, Integer>>> setResults = new CopyOnWriteArrayList<>();

    @Before
    public void startLayer() throws Exception {
        simulator = CtuLink.simulator();
        controller = Robolectric.buildService(ApplicationLayer.class).create();
        layer = controller.get();
        layer.adviseForNotifications(new DefaultNotification() {
            @Override
            public void onNetworkStatusChanged(int networkType, int status) {
                // Only statuses for network type 1 are kept, so the connected and lost checks
                // ignore status changes of any other network type.
                if (networkType == 1) {
                    statuses.add(status);
                }
            }

            @Override
            public void onSetSensorsResult(List<Pair<Integer, Integer>> resultList, boolean success) {
                setResults.add(resultList);
            }
        });
        // The listener is registered before start, so the first status changes are not missed.
        layer.start();
        CtuLink.makeWifiAvailable(layer);
        // No test runs until the layer reports the link connected; each test can assume a live
        // CTU.
        assertTrue("link to the CTU", CtuLink.await(() -> statuses.contains(Notification.NETWORK_STATUS_CONNECTED)));
    }

    @After
    public void stopLayer() {
        // Destroying the service after each test keeps one layer from carrying into the next test.
        controller.destroy();
    }

    @Test
    public void observedValuesReachTheStoreAndSetsChangeTheCtu() throws Exception {
        List<Integer> ids = new ArrayList<>(ApplicationLayer.Sensors.getBasicDataSensorIds());
        assertEquals(2, layer.sendObserveReg(SensorIdsProtos.SensorIds.newBuilder().addAllSensorId(ids).build()));
        assertTrue("sensor list", CtuLink.await(() -> layer.getSensorsList().contains(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER)));
        assertTrue("VIN stored", CtuLink.await(() -> layer.readSensorValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER) != null));
        SensorValProtos.SensorVal vin = (SensorValProtos.SensorVal) layer.readSensorValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER)[0];
        // The stored VIN must equal the string value the simulator holds for the same sensor, so
        // the value went from the CTU into the store unchanged.
        assertEquals(simulator.getValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER).getStrVal(), vin.getStrVal());
        assertNotNull(layer.readSensorValue(ApplicationLayer.Sensors.BasicData.LICENSE_PLATE));

        int range = ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS;
        // Asks for a history range of 48; the test then expects the simulator itself to hold 48.
        SensorValProtos.SensorVal wanted = SensorValProtos.SensorVal.newBuilder().setU32Val(48).build();
        assertEquals(2, layer.sendSensorControl(SensorValProtos.Sensors.newBuilder().addSensor(
                SensorValProtos.Sensor.newBuilder().setSensorID(range).setVal(wanted)).build()));
        assertTrue("set result", CtuLink.await(() -> !setResults.isEmpty()));
        // The first entry of the first result pairs the set sensor's id with -1.
        assertEquals(Pair.create(range, -1), setResults.get(0).get(0));
        assertEquals(48, simulator.getValue(range).getU32Val());
    }

    @Test
    public void mobileDataIsRequestedOnceTheCtuIsLinked() throws Exception {
        // The trailer's Wi-Fi has no internet: the back end is reached over the mobile network
        // that the layer asks for. The system hands it to the layer's network callbacks.
        ConnectivityManager cm = layer.getSystemService(ConnectivityManager.class);
        Network mobile = ShadowNetwork.newInstance(200);
        assertTrue("mobile network taken", CtuLink.await(() -> {
            // Iterates over a copy, so a callback that registers or unregisters during onAvailable
            // cannot disturb the loop.
            for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(cm).getNetworkCallbacks())) {
                // A name prefix matches NetworkMngr and its nested or anonymous classes, such as
                // NetworkMngr$1, and no other callbacks.
                if (callback.getClass().getName().startsWith(NetworkMngr.class.getName())) {
                    callback.onAvailable(mobile);
                }
            }
            // Repeats inside await until DataRxTxLayer holds the offered network, in case the
            // layer registers its callback later.
            return mobile.equals(DataRxTxLayer.getInstance().getMobileNetwork());
        }));
    }

    @Test
    public void aStartWithoutANotificationRunsInTheForegroundWithAnIcon() {
        // The start intent carries no notification, and the layer must still post a foreground
        // notification that has a small icon.
        controller.withIntent(new Intent(layer, ApplicationLayer.class)).startCommand(0, 1);
        assertNotNull(shadowOf(layer).getLastForegroundNotification().getSmallIcon());
    }

    @Test
    public void theCtuClosingTheLinkIsReportedAsLost() throws Exception {
        simulator.dropClient();
        assertTrue("link lost", CtuLink.awaitWithTime(() -> statuses.contains(Notification.NETWORK_STATUS_LOST_CONNECTION)));
    }
}
