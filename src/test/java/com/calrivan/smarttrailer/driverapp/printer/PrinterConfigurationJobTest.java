/*
 * Walks the printer settings stepper end to end against the simulated CTU. The form loads the
 * CTU's settings and rejects an out-of-range hours value at "Next". It then takes new values,
 * shows them on the confirmation step, and on "Complete" writes them to the CTU and closes. The
 * CTU values are read back only after the stepper has closed itself, and the success message is
 * checked last.
 */
package com.calrivan.smarttrailer.driverapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.Messages;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.PrinterStepperActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** Configure the printer through the stepper, from the printer page's "Printer settings". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PrinterConfigurationJobTest {

    @Test
    public void readsEditsConfirmsAndWritesTheSettings() throws Exception {
        FunctionDetailsActivity details = PrinterScreens.openPrinterDetails();
        ActivityController<PrinterStepperActivity> screen = PrinterScreens.open(details, "printer_parameters", PrinterStepperActivity.class);
        PrinterStepperActivity stepper = screen.get();

        // The current settings come from the CTU.
        TextView name = stepper.findViewById(R.id.usernameInput);
        TextView range = stepper.findViewById(R.id.hours_range_input);
        Spinner language = stepper.findViewById(R.id.spinner_language);
        Spinner timezone = stepper.findViewById(R.id.spinner_timezone);
        // The name field is awaited first. Once it holds the CTU's name, the other fields are read
        // directly.
        assertTrue(CtuLink.await(() -> "Demo Logistics".equals(name.getText().toString())));
        assertEquals("24", range.getText().toString());
        // Language is compared by item id, not by position: id 1 here, while id 0 is German in the
        // language table.
        assertEquals(1, language.getSelectedItemId());
        assertEquals("UTC+01:00", timezone.getSelectedItem());

        // The form checks its input.
        range.setText("200");
        // 200 is above the allowed 1 to 168 hours, so Next must leave an error on the range
        // field's layout instead of moving on.
        PrinterScreens.tap(stepper, "Next");
        TextInputLayout rangeField = stepper.findViewById(R.id.text_hours_range);
        assertEquals(stepper.getString(R.string.printer_wrong_input_value), String.valueOf(rangeField.getError()));

        range.setText("48");
        name.setText("Polar Freight");
        // positionOf finds the language entry by its id and the time zone entry by its label.
        language.setSelection(positionOf(language, 0));
        timezone.setSelection(positionOf(timezone, "UTC+02:00"));
        PrinterScreens.tap(stepper, "Next");

        // The confirmation step shows the summary.
        assertTrue(CtuLink.await(() -> stepper.findViewById(R.id.username) != null
                && "Polar Freight".equals(((TextView) stepper.findViewById(R.id.username)).getText().toString())));
        assertEquals("48", ((TextView) stepper.findViewById(R.id.hoursRangeValue)).getText().toString());
        assertEquals("German", ((TextView) stepper.findViewById(R.id.languageValue)).getText().toString());
        // The summary shows the offset in minutes: UTC+02:00 gives 2 × 60 = 120.
        assertEquals("120", ((TextView) stepper.findViewById(R.id.timeZoneOffset)).getText().toString());

        PrinterScreens.tap(stepper, "Complete");
        assertTrue(PrinterScreens.awaitClosed(screen));
        CtuSimulator ctu = CtuLink.simulator();
        assertEquals(48, ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS).getU32Val());
        assertEquals(0, ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_LANGUAGE_ID).getU32Val());
        // The offset is signed, so it is read with getS32Val; the range and language are unsigned.
        assertEquals(120, ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC).getS32Val());
        assertEquals("Polar Freight", ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_CUSTOMER_NAME).getStrVal());
        assertTrue(Messages.await(details.getString(R.string.printer_task_successfully_created)));
    }

    /**
     * Returns the first position whose item equals the argument, or whose item id narrowed to int
     * equals it. An Integer such as 0 matches an id, and a String such as "UTC+02:00" matches a
     * label. Fails the test when nothing matches.
     */
    private static int positionOf(Spinner spinner, Object idOrItem) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (idOrItem.equals(spinner.getItemAtPosition(i)) || idOrItem.equals((int) spinner.getItemIdAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + idOrItem);
    }
}
