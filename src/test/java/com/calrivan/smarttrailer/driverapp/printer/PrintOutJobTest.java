/*
 * Drives the printer page from app start: each print tile opens a screen that sends its job and
 * then closes itself. The simulator's print log must then hold exactly those two jobs, in tap
 * order. The success message is awaited after the first job, before the second tile is tapped.
 */
package com.calrivan.smarttrailer.driverapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.Messages;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.PrinterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Print the current temperatures and the temperature report from the printer page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PrintOutJobTest {

    @Test
    public void printsCurrentTemperaturesAndTheReport() throws Exception {
        FunctionDetailsActivity details = PrinterScreens.openPrinterDetails();
        String sent = details.getString(R.string.printer_task_successfully_created);

        assertTrue(PrinterScreens.awaitClosed(PrinterScreens.open(details, "current_temperature_printer", PrinterActivity.class)));
        assertTrue(Messages.await(sent));
        // The tile titled "Print temperature report"; the report covers the configured hours range.
        assertTrue(PrinterScreens.awaitClosed(PrinterScreens.open(details, "history_temperature_printer", PrinterActivity.class)));

        // Mode 0 prints the current temperatures. Mode 1 is the report, and its 24h matches the
        // hours range the simulator holds at start.
        assertEquals(Arrays.asList("print mode=0 current temperatures", "print mode=1 report last=24h"),
                CtuLink.simulator().getPrintLog());
    }
}
