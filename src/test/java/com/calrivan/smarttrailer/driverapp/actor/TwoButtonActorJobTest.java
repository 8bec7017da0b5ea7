/*
 * Works through two-button actors on two details screens against the CtuSimulator. On the cooling
 * unit, a mode set comes first, then power off, which needs a confirmation; on vehicle control,
 * unlock and lock, which need a PIN. answer finds the dialog that is showing, types a PIN if given
 * and presses a button, and findEdit finds the PIN field in it. Each step builds on the CTU state
 * the one before left.
 */
package com.calrivan.smarttrailer.driverapp.actor;

import static com.calrivan.communication.service.ApplicationLayer.Sensors.CoolingUnit.REEFER_MODE;
import static com.calrivan.communication.service.ApplicationLayer.Sensors.CoolingUnit.REEFER_ON;
import static com.calrivan.communication.service.ApplicationLayer.Sensors.VehicleControl.LIN_DOORLOCKING_STATE;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.openDetails;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.screenText;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.tapRow;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.Messages;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start: the cooling unit's power (on/off with confirmation) and the door lock
 * (PIN), including cancel, a wrong PIN (error 19, asked again) and a set the CTU refuses (code 3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TwoButtonActorJobTest {

    @Test
    public void switchesPowerWithConfirmationAndUnlocksWithPin() throws Exception {
        CtuSimulator ctu = CtuLink.simulator();
        MainActivity main = AppStartTest.startApp();
        FunctionDetailsActivity cooling = openDetails(main, "cooling_unit");
        // Both tiles must be there before the mode row is tapped and the power button used.
        assertTrue(CtuLink.await(() -> tile(cooling, "reefer_on") != null && tile(cooling, "reefer_mode") != null));

        // Another actor on the screen has sent a value before.
        tapRow(tile(cooling, "reefer_mode"), "Start-stop");
        assertTrue(CtuLink.await(() -> ctu.getValue(REEFER_MODE).getU32Val() == 1));
        // Waits until the mode set is done, so the power set follows a finished set.
        assertTrue(ActorScreens.awaitHeld("reefer_mode", 1));

        // Off asks to confirm; cancel sends nothing, OK sends 0.
        tile(cooling, "reefer_on").findViewById(R.id.button_up).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE, null);
        // Cancel should send nothing, and there is nothing to wait for, so real time passes and
        // the looper drains before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1, so the cancel sent nothing.
        assertEquals(1, ctu.getValue(REEFER_ON).getU32Val());
        tile(cooling, "reefer_on").findViewById(R.id.button_up).performClick();
        answer(DialogInterface.BUTTON_POSITIVE, null);
        assertTrue(CtuLink.await(() -> ctu.getValue(REEFER_ON).getU32Val() == 0));
        assertTrue(ActorScreens.awaitHeld("reefer_on", 0));
        // The power set, coming after the mode set, must not have shown error 7.
        assertFalse(screenText(cooling), screenText(cooling).contains(cooling.getString(R.string.error_7)));

        // Closes the cooling screen so that openDetails reads the next intent that main starts.
        cooling.finish();
        FunctionDetailsActivity vehicle = openDetails(main, "vehicle_control");
        assertTrue(CtuLink.await(() -> tile(vehicle, "door_lock") != null));
        // Unlock asks for the PIN; cancel sends nothing; a wrong PIN is refused (19) and asked again.
        tile(vehicle, "door_lock").findViewById(R.id.button1).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE, null);
        tile(vehicle, "door_lock").findViewById(R.id.button1).performClick();
        Messages.record();
        // A wrong PIN, which the CTU refuses with error 19.
        Dialog first = answer(DialogInterface.BUTTON_POSITIVE, "1111");
        // A new dialog, not the first, shows that the PIN is asked again.
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing()));
        String refused = vehicle.getString(R.string.control_pin_error);
        assertTrue(Messages.await(refused));
        // Still 1 (locked), so the wrong PIN changed nothing.
        assertEquals(1, ctu.getValue(LIN_DOORLOCKING_STATE).getU32Val());
        // The right PIN, typed into the dialog asked again.
        answer(DialogInterface.BUTTON_POSITIVE, "1234");
        // 0 is unlocked, and the door-lock-state tile then reads "Unlocked".
        assertTrue(CtuLink.await(() -> ctu.getValue(LIN_DOORLOCKING_STATE).getU32Val() == 0));
        assertTrue(String.join("/", AppStartTest.tiles(vehicle)),
                CtuLink.await(() -> AppStartTest.tiles(vehicle).contains("Door lock state | Unlocked")));

        // Locking is refused by the CTU (code 3): the message the alarm mapping gives that code.
        Messages.record();
        // button2 locks; the CTU answers it with code 3.
        tile(vehicle, "door_lock").findViewById(R.id.button2).performClick();
        answer(DialogInterface.BUTTON_POSITIVE, "1234");
        assertTrue(Messages.await("lock blocked, check the door"));
        // Still 0, so the refused lock left the door unlocked.
        assertEquals(0, ctu.getValue(LIN_DOORLOCKING_STATE).getU32Val());
    }

    /** Taps a button of the dialog on screen, typing the PIN first if one is given. */
    private static Dialog answer(int button, String pin) throws Exception {
        // Waits for a dialog that is showing, since the app may open it after the click returns.
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (pin != null) {
            // The PIN goes into the first EditText found in the dialog; without one, findEdit
            // returns null and setText throws.
            findEdit(dialog.getWindow().getDecorView()).setText(pin);
        }
        dialog.getButton(button).performClick();
        // Drains the main looper so the button's handler, and any set it starts, runs before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is returned so a caller can tell a new dialog from this one.
        return dialog;
    }

    private static EditText findEdit(android.view.View view) {
        // Depth-first search that stops at the first EditText found.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
