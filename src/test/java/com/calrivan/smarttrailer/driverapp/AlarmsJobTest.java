/*
 * Drives one long scenario through the running app and the CTU simulator, checking each alarm kind
 * in turn: the tile marks, then the notification's text, channel and sound, then its removal once
 * the simulator's value is normal again. The small helpers at the top poll notifications, tile
 * drawables and the app's stored sensor times through CtuLink.await, so each check waits for the
 * app instead of asserting at once. The steps depend on their order, because each one leaves
 * shared state for the next: the open pages, the default locale, the faked process list and the
 * simulator's values.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.view.activity.SplashActivity;
import com.calrivan.smarttrailer.protobuf.ReeferErrorListProtos.ReeferError;
import com.calrivan.smarttrailer.protobuf.ReeferErrorListProtos.ReeferErrorList;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * From the app's start against the CTU simulator: number, boolean, reefer, actor and Wi-Fi
 * alarms as tile states and notifications on their channels, gone when the value is normal again;
 * the warning tile on link loss and its Close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AlarmsJobTest {

    /**
     * Returns the result of CtuLink.await for the condition that no notification with this title
     * is posted any more, so callers can assert it.
     */
    private static boolean gone(String title) throws Exception {
        return CtuLink.await(() -> AlarmScreens.notification(title) == null);
    }

    /**
     * Waits for a notification with the title and then reads it again; the wait's result is not
     * checked, so a notification that never appears comes back as null.
     */
    private static Notification raised(String title) throws Exception {
        CtuLink.await(() -> AlarmScreens.notification(title) != null);
        return AlarmScreens.notification(title);
    }

    /**
     * Whether the tile of the widget shows the alarm mark (laid out as when its screen comes back;
     * the wait lets time pass, so a tile's change animation ends and leaves the tile itself).
     */
    private static boolean alarmMarked(Activity activity, String widgetId) {
        // Lays the screen out first so the tile exists and has its final drawable; a missing tile
        // counts as unmarked.
        View tile = AlarmScreens.layOut(activity).findViewWithTag(widgetId);
        // The alarm mark is whatever drawable the tick button holds, so any non-null drawable
        // counts as marked.
        return tile != null && ((ImageView) tile.findViewById(R.id.widget_tick_button)).getDrawable() != null;
    }

    /** When the app last stored a value of the sensor. */
    private static long storedAt(int sensor) {
        // Element 2 of the stored record is read as the time the value was stored.
        Object[] stored = DriverApplication.getCommunicationManager().readSensorValue(sensor);
        // A sensor with no stored value gives 0, so any later store compares greater.
        return stored == null ? 0 : ((Date) stored[2]).getTime();
    }

    /** From Android 8 the channel's sound plays unless the notification is silenced (alerts only as a group summary). */
    private static boolean sound(Notification n) {
        // GROUP_ALERT_ALL and GROUP_ALERT_CHILDREN both count as sound; only GROUP_ALERT_SUMMARY
        // counts as silent.
        return n.getGroupAlertBehavior() != Notification.GROUP_ALERT_SUMMARY;
    }

    /**
     * Depth-first search for the first EditText under the view, used to find the PIN field in the
     * dialog without knowing its id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // A view that is not a ViewGroup fails the loop condition at once, so leaf views end the
        // search for their branch.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void alarmsShowOnTilesAndAsNotificationsAndGoAway() throws Exception {
        // The alarm switches as the settings page stores them.
        AlarmScreens.prefs().edit().putBoolean("logger_1_alarm", true).putBoolean("logger_1_acoustic_alarm", true)
                .putBoolean("door_1_alarm", true).putBoolean("reefer_alarm_level_1", true)
                .putBoolean("reefer_alarm_level_2", false).commit();
        // The simulator whose values the steps below change.
        CtuSimulator ctu = CtuLink.simulator();
        // The preferences are committed before the app starts, so the alarm switches are already
        // stored when the first values arrive.
        Activity main = AppStartTest.startApp();
        // The cooling unit's error in the simulator's data marks the Cooling unit tile, and on its
        // page the power tile the reefer alarm is tied to.
        assertTrue(CtuLink.awaitWithTime(() -> alarmMarked(main, "cooling_unit")));
        // The reefer_on tile is only checked on the cooling unit's own page, so that page is
        // opened here and closed again before the temperature page opens.
        Activity cooling = AlarmScreens.open(main, "cooling_unit");
        assertTrue(CtuLink.awaitWithTime(() -> alarmMarked(cooling, "reefer_on")));
        cooling.finish();
        // The temperature page stays open to the end of the number alarm, so its logger_1 tile can
        // be polled.
        Activity temperatures = AlarmScreens.open(main, "temperature");

        // Number alarm: too high, too low, normal again; with sound, on the sensor channel.
        ctu.setValue(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1, SensorVal.newBuilder().setS32Val(150).build());
        // 150 is the value the next assertion expects to be reported as too high.
        Notification number = raised("Temperature 1");
        assertEquals("Temperature 1: value too high", AlarmScreens.text(number));
        assertEquals(ApplicationLayer.SENSOR_ALARM_NOTIFICATION_CHANNEL_ID, number.getChannelId());
        // The acoustic switch for logger 1 was stored as true above, and the notification must not
        // be silenced as a group child.
        assertTrue(sound(number));
        // The tile view is looked up once and kept; both icon checks below poll this same view
        // object.
        View tile = temperatures.getWindow().getDecorView().findViewWithTag("logger_1");
        assertTrue(CtuLink.await(() -> tile.findViewById(R.id.alarm_icon).getVisibility() == View.VISIBLE));
        ctu.setValue(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1, SensorVal.newBuilder().setS32Val(-50).build());
        // The notification keeps the same title and only its text changes, so the wait checks both
        // that it exists and what it now says.
        assertTrue(CtuLink.await(() -> AlarmScreens.notification("Temperature 1") != null
                && AlarmScreens.text(AlarmScreens.notification("Temperature 1")).equals("Temperature 1: value too low")));
        ctu.setValue(ApplicationLayer.Sensors.TemperatureRecorder.LOGGER_TEMP_1, SensorVal.newBuilder().setS32Val(40).build());
        // 40 is the value the test expects to end the alarm, which removes the notification and
        // then hides the tile's icon.
        assertTrue(gone("Temperature 1"));
        assertTrue(CtuLink.await(() -> tile.findViewById(R.id.alarm_icon).getVisibility() != View.VISIBLE));

        // Boolean alarm: the rear door is open (0) from the start, without sound; closed, it goes.
        Notification door = raised("Rear door");
        assertEquals("Rear door: condition not OK", AlarmScreens.text(door));
        // No acoustic switch was stored for door 1, so this notification has to be silent.
        assertEquals(false, sound(door));
        // The CTU sends the steady value again (twice here, so the first is handled in full): no new notification.
        for (int i = 0; i < 2; i++) {
            // Each pass takes the last store time and waits for a newer one, which proves the CTU
            // has resent the steady value and the app has stored it.
            long before = storedAt(ApplicationLayer.Sensors.VehicleControl.LIN_SENSOR_DOOR1);
            assertTrue(CtuLink.await(() -> storedAt(ApplicationLayer.Sensors.VehicleControl.LIN_SENSOR_DOOR1) > before));
        }
        // An equal `when` shows the repeated value did not post the notification again with a new
        // time.
        assertEquals(door.when, AlarmScreens.notification("Rear door").when);
        ctu.setValue(ApplicationLayer.Sensors.VehicleControl.LIN_SENSOR_DOOR1, SensorVal.newBuilder().setBoolVal(true).build());
        assertTrue(gone("Rear door"));

        // Reefer alarm: the simulator's passive error 10 through error_reefer and the English texts.
        Notification reefer = raised("Cooling unit");
        assertTrue(AlarmScreens.text(reefer), AlarmScreens.text(reefer).contains("Low refrigerant"));
        assertEquals(ApplicationLayer.REEFER_ALARM_NOTIFICATION_CHANNEL_ID, reefer.getChannelId());
        // An empty error list is the normal state, so the reefer notification has to disappear.
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_ERROR_CODE_LIST, SensorVal.newBuilder().setBlob(ReeferErrorList.getDefaultInstance().toByteString()).build());
        assertTrue(gone("Cooling unit"));
        // In German: a mapped level-1 code, a level-2 code whose switch is off, an unmapped code.
        Locale.setDefault(Locale.GERMAN);
        ctu.setValue(ApplicationLayer.Sensors.CoolingUnit.REEFER_ERROR_CODE_LIST, SensorVal.newBuilder().setBlob(ReeferErrorList.newBuilder()
                .addErrorListActive(ReeferError.newBuilder().setErrorCode(10).setErrorLevel(1))
                .addErrorListActive(ReeferError.newBuilder().setErrorCode(30).setErrorLevel(2))
                .addErrorListActive(ReeferError.newBuilder().setErrorCode(99).setErrorLevel(1))
                .build().toByteString()).build());
        String german = AlarmScreens.text(raised("Cooling unit"));
        // Code 99 has no mapped text and must still appear as its number; code 30 has level 2,
        // whose switch was stored as false, so its text must not appear.
        assertTrue(german, german.contains("K\u00e4ltemittel niedrig") && german.contains("99")
                && !german.contains("Abtauen"));
        // Set back to English before the later steps, whose assertions compare English texts.
        Locale.setDefault(Locale.ENGLISH);

        // Actor alarm: the CTU refuses to unlock the door (code 3) while the app is in the background.
        ctu.refuseSets(ApplicationLayer.Sensors.VehicleControl.LIN_DOORLOCKING_STATE, 3);
        // A process entry for the app's own package, marked as cached, so the app sees itself as
        // being in the background when it asks the ActivityManager.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                main.getPackageName(), 1, new String[0]);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        Activity vehicle = AlarmScreens.open(main, "vehicle_control");
        View lock = vehicle.getWindow().getDecorView().findViewWithTag("door_lock");
        // The lock button becomes usable only after the door lock state has arrived, so it is
        // awaited before the click.
        assertTrue(CtuLink.await(() -> lock.findViewById(R.id.button1).isEnabled()));
        lock.findViewById(R.id.button1).performClick();
        CtuLink.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click opens a PIN dialog, and the value entered here lets the write go out to the
        // simulator, which then refuses it.
        editText(pin.getWindow().getDecorView()).setText("1234");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Notification actor = raised("Door lock");
        // The refusal code given to refuseSets above shows up in the notification text.
        assertEquals("Door lock: lock blocked, check the door (code 3)", AlarmScreens.text(actor));
        assertEquals(ApplicationLayer.ACTOR_ALARM_NOTIFICATION_CHANNEL_ID, actor.getChannelId());

        // Wi-Fi alarm: the trailer's Wi-Fi is lost (the system tells every network callback); the
        // Wi-Fi page shows the warning tile, whose Close ends the app through SplashActivity.
        Activity wifi = AlarmScreens.open(main, "wifi_status");
        // Robolectric keeps the registered network callbacks; each one is told directly that a
        // network was lost.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The list is copied first, so a callback that unregisters while it handles onLost does
        // not change the list being iterated.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onLost(ShadowNetwork.newInstance(100));
        }
        Notification link = raised("Trailer Wi-Fi");
        assertEquals("Trailer Wi-Fi: connection to the trailer lost", AlarmScreens.text(link));
        assertTrue(CtuLink.await(() -> wifi.getWindow().getDecorView().findViewWithTag("warning") != null));
        assertTrue(AppStartTest.tiles(wifi).toString(),
                AppStartTest.tiles(wifi).contains("Warning | The connection to the trailer was interrupted. | Close"));
        wifi.getWindow().getDecorView().findViewWithTag("warning").findViewById(R.id.button_close).performClick();
        // Close does not end the app by itself; it starts SplashActivity with ACTION_CLOSE, which
        // is read here from the application's record of started activities.
        Intent close = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.ACTION_CLOSE, close.getAction());
        // Building SplashActivity with that intent shows that it finishes at once instead of
        // starting the app again.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, close).setup().get();
        assertTrue(splash.isFinishing());
        // With the Wi-Fi reported as available again, the link alarm's notification has to be
        // removed.
        CtuLink.makeWifiAvailable(RuntimeEnvironment.getApplication());
        assertTrue(gone("Trailer Wi-Fi"));
    }
}
