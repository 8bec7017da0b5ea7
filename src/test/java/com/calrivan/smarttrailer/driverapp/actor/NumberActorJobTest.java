/*
 * Drives the set point's number tile in a German locale against the CtuSimulator. The steps share
 * one tile and build on each other's value: plus and minus steps, a confirmed step, a long press,
 * a typed value, an out-of-range entry and an expired unconfirmed change. Each step's expected
 * text follows from the one before, so reordering the steps changes every later number. CTU values
 * are in 0.1 °C, so the tile's -2.5 °C is -25 on the trailer.
 */
package com.calrivan.smarttrailer.driverapp.actor;

import static com.calrivan.communication.service.ApplicationLayer.Sensors.CoolingUnit.REEFER_SET_POINT_1;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.openDetails;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.text;
import static com.calrivan.smarttrailer.driverapp.actor.ActorScreens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TimerTask;

/**
 * From the app's start: the set point tile on the cooling unit's details screen, in a
 * German locale (decimal comma). Plus/minus, long press, typed value, confirm; out of range; an
 * unconfirmed change going back.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every tile of the details screen is laid out.
@Config(qualifiers = "de-w360dp-h2000dp")
public class NumberActorJobTest {

    @Test
    public void setsTheSetPointOnTheTrailer() throws Exception {
        CtuSimulator ctu = CtuLink.simulator();
        FunctionDetailsActivity details = openDetails(AppStartTest.startApp(), "cooling_unit");
        assertTrue(String.join("/", AppStartTest.tiles(details)), CtuLink.await(() -> tile(details, "reefer_set_point_1") != null));
        View tile = tile(details, "reefer_set_point_1");
        // In the German locale the decimal separator is a comma: "4,0", not "4.0".
        assertTrue(text(tile, R.id.value_text), CtuLink.await(() -> text(tile, R.id.value_text).equals("4,0 °C")));

        // Plus, then minus back to the trailer's value: the text follows, and there is nothing to confirm.
        tile.findViewById(R.id.button_increase).performClick();
        // One step up and one down leave the value equal to the trailer's.
        tile.findViewById(R.id.button_decrease).performClick();
        assertEquals("4,0 °C", text(tile, R.id.value_text));
        // Confirm is offered only while the shown value differs from the held one.
        assertFalse(tile.findViewById(R.id.button_confirm).isEnabled());

        // Plus, confirm: 4.5 °C is 45 in 0.1 °C on the trailer, and the tile shows it.
        tile.findViewById(R.id.button_increase).performClick();
        // One step is 0.5 °C: 4.0 + 0.5 = 4.5.
        assertEquals("4,5 °C", text(tile, R.id.value_text));
        tile.findViewById(R.id.button_confirm).performClick();
        // 4.5 / 0.1 = 45 in the signed field.
        assertTrue("" + ctu.getValue(REEFER_SET_POINT_1), CtuLink.await(() -> ctu.getValue(REEFER_SET_POINT_1).getS32Val() == 45));
        // Waits until the app holds 4.5 before the next change, so the next set starts from a free
        // app.
        assertTrue(ActorScreens.awaitHeld("reefer_set_point_1", 4.5));
        assertFalse(tile.findViewById(R.id.button_confirm).isEnabled());

        // Long press on minus repeats 2 °C steps while held.
        View minus = tile.findViewById(R.id.button_decrease);
        // The button stays pressed while the looper runs 500 ms, then is released and the looper
        // runs another 500 ms.
        minus.setPressed(true);
        minus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        minus.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Two 2 °C steps: 4.5 − 2 − 2 = 0.5.
        assertEquals("0,5 °C", text(tile, R.id.value_text));

        // Typed with the locale's decimal comma, then confirmed.
        EditText edit = tile.findViewById(R.id.value_edit);
        // Tapping the value text opens the edit field.
        tile.findViewById(R.id.value_text).performClick();
        edit.setText("-2,5");
        // Taking the focus away ends the editing, which takes the typed value before confirm.
        edit.clearFocus();
        tile.findViewById(R.id.button_confirm).performClick();
        // -2,5 is parsed with the comma and sent as -2.5 / 0.1 = -25.
        assertTrue("" + ctu.getValue(REEFER_SET_POINT_1), CtuLink.await(() -> ctu.getValue(REEFER_SET_POINT_1).getS32Val() == -25));
        assertTrue(text(tile, R.id.value_text), CtuLink.await(() -> text(tile, R.id.value_text).equals("-2,5 °C")));

        // Outside min/max: the "not in range" message, the value stays.
        tile.findViewById(R.id.value_text).performClick();
        // 35 lies outside the sensor's min/max, so a toast is shown and nothing changes.
        edit.setText("35");
        edit.clearFocus();
        assertEquals(details.getString(R.string.value_not_in_range), ShadowToast.getTextOfLatestToast());
        assertEquals("-2,5 °C", text(tile, R.id.value_text));

        // An unconfirmed change goes back when its timeout has passed.
        tile.findViewById(R.id.button_increase).performClick();
        // One step up from -2.5 gives -2.0, an unconfirmed change.
        assertEquals("-2,0 °C", text(tile, R.id.value_text));
        expireChange(tile);
        assertTrue(text(tile, R.id.value_text), CtuLink.await(() -> text(tile, R.id.value_text).equals("-2,5 °C")));
        assertFalse(tile.findViewById(R.id.button_confirm).isEnabled());
        // The CTU still holds -25, so the expired change was never sent.
        assertEquals(-25, ctu.getValue(REEFER_SET_POINT_1).getS32Val());
    }

    /** Time passing: runs the tile's pending change timeout now instead of after 30 s. */
    private static void expireChange(View tile) throws Exception {
        // getDeclaredField looks only at the tile's own class, so renaming mChangeExpireTask, or
        // moving it into a superclass, breaks this helper.
        java.lang.reflect.Field task = tile.getClass().getDeclaredField("mChangeExpireTask");
        // setAccessible lets the field be read whatever its access modifier.
        task.setAccessible(true);
        ((TimerTask) task.get(tile)).run();
    }
}
