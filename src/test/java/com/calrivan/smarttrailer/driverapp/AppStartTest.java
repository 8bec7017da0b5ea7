/*
 * Starts the app the way a device would, from SplashActivity through the bound ApplicationLayer
 * service to MainActivity, with the simulator running and the trailer's Wi-Fi reported as
 * connected. startApp is the shared entry point for the other tests. tiles and collectTexts turn a
 * screen into one string per tile, and those strings are what the assertions compare. The single
 * test here waits for a value from the simulator to appear on the main screen, and saves what it
 * shows both as printed lines and as a PNG.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.SplashActivity;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as the README runs it: the CTU simulator on loopback, SplashActivity, the
 * trailer's Wi-Fi coming up, the main screen with its tiles. Prints each visible tile and writes a
 * screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStartTest {

    /** Starts the app from SplashActivity up to the main screen with the link to the CTU up. */
    public static MainActivity startApp() throws Exception {
        // Called for its side effect of getting the simulator running; the returned instance is
        // not needed here.
        CtuLink.simulator();
        Application app = RuntimeEnvironment.getApplication();
        // The system's part: it creates the service that SplashActivity binds and hands over its binder.
        ApplicationLayer service = Robolectric.buildService(ApplicationLayer.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ApplicationLayer.class), service.onBind(null));

        // setup runs create, start and resume; the splash then binds the service and moves on to
        // the main screen by itself.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(CtuLink.await(splash::isFinishing));
        // The intent the splash started, which MainActivity is then built with, as the system
        // would do.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The phone is on the trailer's network, unless a test named another one before.
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // An SSID set by an earlier test is kept; only an unknown SSID is replaced with the
        // trailer's network.
        if (WifiManager.UNKNOWN_SSID.equals(wifi.getConnectionInfo().getSSID())) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("Trailer-CTU");
            shadowOf(info).setRssi(-50);
            shadowOf(wifi).setConnectionInfo(info);
        }
        CtuLink.makeWifiAvailable(app);
        return main;
    }

    /** The tiles on screen, each as its visible texts joined. */
    public static List<String> tiles(Activity activity) {
        // Tiles are listed in the order the view tree is walked, top to bottom as laid out.
        List<String> tiles = new ArrayList<>();
        collectTiles(activity.getWindow().getDecorView(), tiles);
        return tiles;
    }

    /**
     * A tile is any AbstractWidgetView; its children are read as texts and never searched for
     * further tiles.
     */
    private static void collectTiles(View view, List<String> tiles) {
        if (view instanceof AbstractWidgetView) {
            List<String> texts = new ArrayList<>();
            collectTexts(view, texts);
            tiles.add(String.join(" | ", texts));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    /**
     * Skips a view unless it is VISIBLE, which drops both INVISIBLE and GONE subtrees; only
     * non-empty TextViews add text. Example: a warning tile yields "Warning | The connection to
     * the trailer was interrupted. | Close".
     */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, so a view that has not been laid out
        // still gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file of the same name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsToTheMainScreenWithValuesFromTheCtu() throws Exception {
        MainActivity main = startApp();
        String vin = CtuLink.simulator().getValue(ApplicationLayer.Sensors.BasicData.VEHICLE_IDENTIFICATION_NUMBER).getStrVal();
        // The result is kept, and the tiles and screenshot are written before the assertion, so a
        // failing run still leaves its output.
        boolean shown = CtuLink.await(() -> String.join("\n", tiles(main)).contains(vin));
        List<String> tiles = tiles(main);
        for (String tile : tiles) {
            System.out.println("tile: " + tile);
        }
        screenshot(main, "main-screen.png");
        assertTrue("tiles with values", shown);
        assertNotNull(main.findViewById(R.id.tabs));
    }
}
