package com.calrivan.smarttrailer.driverapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.calrivan.communication.ctu3.ProtocolLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.Messages;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.PrinterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** Print the temperature history for a period picked with the date and time pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PrintHistoryJobTest {

    @Test
    public void printsTheHistoryOfThePickedPeriod() throws Exception {
        // A slow network: a set's write returns only after the CTU has answered it. The chain of
        // sets (period start, period end, print command) goes through all the same.
        CtuLink.wifiSocketsWriteThrough(RuntimeEnvironment.getApplication(), (out, b, off, len) -> {
            out.write(b, off, len);
            if (len > 2 && b[off + 2] == ProtocolLayer.Commands.SENSOR_CONTROL) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        FunctionDetailsActivity details = PrinterScreens.openPrinterDetails();
        // The tile titled "Print temperature history".
        ActivityController<PrinterActivity> screen = PrinterScreens.open(details, "print_temperature_report", PrinterActivity.class);
        PrinterActivity history = screen.get();

        // The screen built anew (the phone turned) while a picker is open: the system makes the
        // picker again.
        history.findViewById(R.id.from_date_time).performClick();
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        history = turn(screen, DatePickerDialog.class);
        history.findViewById(R.id.from_date_time).performClick();
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        history = turn(screen, TimePickerDialog.class);

        Calendar from = pick(history, R.id.from_date_time, -2, 8, 0);
        Calendar until = pick(history, R.id.until_date_time, -1, 20, 30);
        history.findViewById(R.id.button_print).performClick();
        assertTrue(PrinterScreens.awaitClosed(screen));

        List<String> log = CtuLink.simulator().getPrintLog();
        assertEquals(1, log.size());
        // The pickers set the minute; the period goes out in epoch seconds.
        String[] period = log.get(0).replaceAll(".*from=(\\d+) until=(\\d+)", "$1 $2").split(" ");
        assertEquals(from.getTimeInMillis() / 60000, Long.parseLong(period[0]) / 60);
        assertEquals(until.getTimeInMillis() / 60000, Long.parseLong(period[1]) / 60);
        assertTrue(log.get(0).startsWith("print mode=2 history"));
        assertTrue(Messages.await(details.getString(R.string.printer_task_successfully_created)));
    }

    /** Builds the screen anew with a picker open; waits for the system's new picker and closes it. */
    private static PrinterActivity turn(ActivityController<PrinterActivity> screen, Class<? extends Dialog> picker) throws Exception {
        Dialog open = ShadowDialog.getLatestDialog();
        screen.recreate();
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() != open && picker.isInstance(ShadowDialog.getLatestDialog())));
        ShadowDialog.getLatestDialog().dismiss();
        return screen.get();
    }

    /** Taps the date field, picks a day so many days from today, then the time; checks the date limits. */
    private static Calendar pick(PrinterActivity screen, int field, int days, int hour, int minute) throws Exception {
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, days);
        picked.set(Calendar.HOUR_OF_DAY, hour);
        picked.set(Calendar.MINUTE, minute);

        screen.findViewById(field).performClick();
        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // From a year before the field's value up to now.
        long now = System.currentTimeMillis();
        assertTrue(date.getDatePicker().getMaxDate() <= now && date.getDatePicker().getMaxDate() > now - 60000);
        assertTrue(date.getDatePicker().getMinDate() < now - 364L * 86400000 && date.getDatePicker().getMinDate() > now - 367L * 86400000);
        date.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(CtuLink.await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CtuLink.await(() -> false == ShadowDialog.getLatestDialog().isShowing());
        return picked;
    }
}
