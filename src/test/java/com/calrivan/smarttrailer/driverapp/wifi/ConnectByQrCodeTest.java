/*
 * Walks the QR-code connection flow from the Wi-Fi status page after the app has lost its network.
 * The scan button first asks for the camera. A refusal gives a toast and starts no scanner; a
 * grant starts the scanner's activity for a result. A cancelled scan starts nothing. A scan
 * carrying "Trailer-CTU" makes the main screen open the connect page, and the rest follows the
 * list flow. nextScan picks the scanner's intent out of the activities the status page started for
 * a result.
 */
package com.calrivan.smarttrailer.driverapp.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Connect to the trailer's Wi-Fi by scanning its QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ConnectByQrCodeTest {

    @Test
    public void scannedNetworkLeadsToTheConnectTile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = WifiHost.startAppAndLoseWifi(app);
        Activity status = WifiHost.openWifiStatus(main);
        ShadowActivity screen = shadowOf(status);

        // The scan button asks for the camera; refused, the user is told; granted, the scanner starts.
        status.getWindow().getDecorView().findViewWithTag("wifi_qr_scanner").performClick();
        // The permission request is made asynchronously, so the test waits until one is recorded.
        assertTrue(CtuLink.await(() -> screen.getLastRequestedPermission() != null));
        assertEquals(Manifest.permission.CAMERA, screen.getLastRequestedPermission().requestedPermissions[0]);
        // The refusal is delivered by calling the page's handler directly, using the request code
        // the page itself used.
        status.onRequestPermissionsResult(screen.getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permissions_denied), ShadowToast.getTextOfLatestToast());
        // After the refusal, nextScan drains the queue and finds no scanner intent.
        assertNull(nextScan(screen));
        status.getWindow().getDecorView().findViewWithTag("wifi_qr_scanner").performClick();
        // The grant is recorded with the app as well, so a later permission check sees the camera
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        status.onRequestPermissionsResult(screen.getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = nextScan(screen);
        assertNotNull("scanner started", scan);
        // Cleared so that the next nextScan reads only what the next tap starts.
        screen.clearNextStartedActivities();

        // A cancelled scan does nothing.
        screen.receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        // Running the main looper's pending work first makes the following check meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result must not make the main screen start any page.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The scanned network opens the connect tile; with its password the link comes up.
        status.getWindow().getDecorView().findViewWithTag("wifi_qr_scanner").performClick();
        scan = nextScan(screen);
        screen.clearNextStartedActivities();
        // The result extra carries "Trailer-CTU" as the scanned content, which becomes the network
        // name on the connect page.
        screen.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "Trailer-CTU"));
        Activity connect = WifiHost.openDetails(main);
        assertEquals("Trailer-CTU | Connect", String.join(" | ", AppStartTest.tiles(connect)));
        ((EditText) connect.findViewById(R.id.pwd_input_text)).setText("secret-key");
        connect.findViewById(R.id.connect_button).performClick();
        WifiHost.requestedNetwork(app);
        WifiHost.connectedTo(app, "Trailer-CTU");
        CtuLink.makeWifiAvailable(app);
        WifiHost.assertBackHomeWith(main, "Trailer-CTU");
    }

    /** The scanner the screen started, or null (other started screens are skipped). */
    private static ShadowActivity.IntentForResult nextScan(ShadowActivity screen) {
        // Every call consumes entries from the queue up to and including the first scanner intent.
        // Other entries are dropped, and null means the queue held no scanner.
        for (ShadowActivity.IntentForResult next = screen.getNextStartedActivityForResult(); next != null;
                next = screen.getNextStartedActivityForResult()) {
            // The scanner is recognised by the zxing scan action, not by its class.
            if (Intents.Scan.ACTION.equals(next.intent.getAction())) {
                return next;
            }
        }
        return null;
    }
}
