/*
 * Test helper that plays the phone's side of Wi-Fi through Robolectric shadows and steers the
 * app's screens. It sets the connection info and scan results and loses a network by informing
 * every callback. It also opens details pages from the intents the main screen starts. openDetails
 * and assertBackHomeWith share the list of opened pages: pages added by one are destroyed by the
 * other when the app returns home with CLEAR_TOP. findText searches the view tree depth-first for
 * an exact text.
 */
package com.calrivan.smarttrailer.driverapp.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Test helper: the phone's part of Wi-Fi (connection info, scan results, a network lost), and finding a text on screen. */
final class WifiHost {

    /** Details pages opened since the main screen was last brought back to the top. */
    private static final List<ActivityController<FunctionDetailsActivity>> openedDetails = new ArrayList<>();

    private WifiHost() {
    }

    /** The phone is on the network ssid (null: on none). */
    static void connectedTo(Context context, String ssid) {
        // A new WifiInfo is left without SSID or signal when ssid is null, so the phone appears to
        // be on no network.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            // -50 is the signal strength the status tests expect to see.
            shadowOf(info).setRssi(-50);
        }
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** The networks a scan finds. */
    static void inRange(Context context, String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            // The result's index is appended as the last character, giving each of up to ten
            // results a distinct BSSID.
            result.BSSID = "00:00:00:00:00:0" + results.size();
            // Every scanned network is marked as secured with WPA2-PSK.
            result.capabilities = "[WPA2-PSK-CCMP]";
            results.add(result);
        }
        shadowOf(context.getSystemService(WifiManager.class)).setScanResults(results);
    }

    /** The Wi-Fi network that CtuLink.makeWifiAvailable brought up is lost: every callback hears of it. */
    static void loseWifi(Context context) throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The lost network is built with id 100, removed from the connectivity shadow and passed
        // to each callback.
        Network network = ShadowNetwork.newInstance(100);
        shadowOf(cm).removeNetwork(network);
        connectedTo(context, null);
        // Copied into a HashSet first, so callbacks that unregister themselves in onLost do not
        // change the collection being iterated.
        for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onLost(network);
        }
        // The simulator also drops its client, so the CTU link goes down alongside the Wi-Fi
        // network.
        CtuLink.simulator().dropClient();
    }

    /** Starts the app on the network "Depot-CTU" with the link up; then the phone loses that network. */
    static MainActivity startAppAndLoseWifi(Context context) throws Exception {
        // The connection is set before the app starts, so the first tile shows Depot-CTU once the
        // link is up.
        connectedTo(context, "Depot-CTU");
        MainActivity main = AppStartTest.startApp();
        // The wait checks that the link is really up: the tile must show the network followed by
        // the CTU's text.
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(main).get(0).startsWith("Depot-CTU | CRV0")));
        loseWifi(context);
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(main).get(0).startsWith(
                context.getString(R.string.ssid_not_connected))));
        return main;
    }

    /** Taps the Wi-Fi status tile of the main screen and opens its details page. */
    static Activity openWifiStatus(MainActivity main) throws Exception {
        // Cleared so that openDetails reads the page this tap starts, not one requested earlier.
        shadowOf(main).clearNextStartedActivities();
        main.getWindow().getDecorView().findViewWithTag("wifi_status").performClick();
        return openDetails(main);
    }

    /** Opens the details page the main screen was asked to show last. */
    static Activity openDetails(MainActivity main) throws Exception {
        // Waits, because the main screen may start the page asynchronously.
        assertTrue(CtuLink.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FunctionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Built and set up from the very intent the main screen started, then remembered so
        // assertBackHomeWith can close it.
        ActivityController<FunctionDetailsActivity> details = Robolectric.buildActivity(FunctionDetailsActivity.class, next).setup();
        openedDetails.add(details);
        return details.get();
    }

    /** The app's request for a Wi-Fi network (the callback registered last). */
    static ConnectivityManager.NetworkCallback requestedNetwork(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback request = null;
        // The loop keeps the last match, so when several are registered the newest wins. The
        // prefix test also matches nested and anonymous classes of WiFiManager.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (callback.getClass().getName().startsWith(WiFiManager.class.getName())) {
                request = callback;
            }
        }
        assertNotNull("network requested", request);
        return request;
    }

    /** The app brought the main screen back, which shows the network and the CTU's values. */
    static MainActivity assertBackHomeWith(MainActivity main, String ssid) throws Exception {
        String vin = CtuLink.simulator().getValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER).getStrVal();
        assertTrue(CtuLink.await(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent home = shadowOf(main).getNextStartedActivity();
        // FLAG_ACTIVITY_CLEAR_TOP must be set for the return home to count.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // CLEAR_TOP closes the details pages above the main screen.
        for (ActivityController<FunctionDetailsActivity> details : openedDetails) {
            details.pause().stop().destroy();
        }
        // Emptied so that pages opened after this return are tracked on their own.
        openedDetails.clear();
        // A new main screen is built from the home intent, and the test waits until its tile shows
        // the SSID and the VIN.
        MainActivity back = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertTrue(CtuLink.await(() -> AppStartTest.tiles(back).get(0).startsWith(ssid + " | " + vin)));
        return back;
    }

    /** The shown view whose text is exactly text, or null. */
    static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        // The first match in child order wins. Only TextViews are compared, and each is compared
        // by its whole text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
