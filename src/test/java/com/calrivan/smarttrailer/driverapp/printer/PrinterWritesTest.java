/*
 * Runs the printer confirmation task directly, without screens, against a second simulator started
 * from the default data minus one sensor, and checks which writes it sends. save starts a fresh
 * process per call, waits for its callback and returns "done" or the error message. writes() then
 * reads that save's write steps from the log. params fixes every value and only toggles which ones
 * count as changed, so each save shows which writes the flags select.
 */
package com.calrivan.smarttrailer.driverapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.ctusim.CtuSimulator;
import com.calrivan.smarttrailer.driverapp.AppStartTest;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.printer.TemperatureHistoryConfig;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The printer writes against the CTU: each changed setting once, in the order range, language, time
 * zone, name, then the print command; the history period before its command; a CTU error code
 * stops the chain with its message. The CTU here lacks sensor 2070 (history end), so it rejects
 * that write with error code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterWritesTest {

    /**
     * Set by save's callback; null means the save is still running.
     */
    private String outcome;
    /** The process of the save under way: its task's handler holds the task only weakly, as the screens hold the process. */
    private PrinterProcess process;

    @Test
    public void writesChangedSettingsInOrderAndStopsOnACtuError() throws Exception {
        CtuLink.simulator();
        // The reduced data file makes this CTU reject the history-end write, the failure the last
        // save relies on.
        CtuSimulator ctu = new CtuSimulator(0, dataWithout(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_END_DATETIME_UTC));
        ctu.start();
        // The app reads the port when it starts: it links to this CTU.
        System.setProperty("ctu.port", String.valueOf(ctu.getPort()));
        MainActivity main = AppStartTest.startApp();
        // Waits until the main screen's tile texts, joined with spaces, contain that string, taken
        // as the sign that the app is linked to this CTU.
        assertTrue(CtuLink.await(() -> String.join(" ", AppStartTest.tiles(main)).contains("CRV0SIM0000000001")));

        // With no flag set, nothing is written and the save still completes.
        assertEquals("done", save(params(false, false, false, false)));
        assertEquals(List.of(), writes());

        // Language and time zone, name unchanged.
        assertEquals("done", save(params(false, true, true, false)));
        // Only flagged settings are written, always in the same fixed order whatever the flags.
        assertEquals(List.of("LANGUAGE", "TIMEZONE_OFFSET"), writes());

        assertEquals("done", save(params(true, false, true, true)));
        assertEquals(List.of("HOURS_RANGE", "TIMEZONE_OFFSET", "CUSTOMER_NAME"), writes());
        // The written values are the ones from params: 96 hours, −300 minutes (UTC−05:00) and the
        // name.
        assertEquals(96, ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS).getU32Val());
        assertEquals(-300, ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC).getS32Val());
        assertEquals("Fjord Cold Chain", ctu.getValue(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_CUSTOMER_NAME).getStrVal());

        assertEquals("done", save(params(true, true, true, true)));
        assertEquals(List.of("HOURS_RANGE", "LANGUAGE", "TIMEZONE_OFFSET", "CUSTOMER_NAME"), writes());

        PrinterParameters history = params(false, false, false, false);
        history.setPrinterMode(PrinterParameters.PrinterMode.PRINT_TEMPERATURE_HISTORY);
        history.setTemperatureHistoryRange(new TemperatureHistoryConfig());
        // The history start is written first, then the end, which this CTU rejects with code 1.
        // The error's message is that code's string and the chain stops there, so no print command
        // reaches the print log.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_1), save(history));
        assertEquals(List.of("HISTORY_START_DATE", "HISTORY_END_DATE"), writes());
        assertEquals(List.of(), ctu.getPrintLog());
    }

    /**
     * Each flag marks its setting as changed; the values themselves never vary. DO_NOT_PRINT keeps
     * a print command out of the chain.
     */
    private static PrinterParameters params(boolean range, boolean language, boolean timezone, boolean name) {
        PrinterParameters p = new PrinterParameters();
        p.setHoursRange(96);
        p.setRangeChanged(range);
        p.setLanguage(3);
        p.setLanguageChanged(language);
        p.setTimezoneOffset(-300);
        p.setTimezoneOffsetChanged(timezone);
        p.setName("Fjord Cold Chain");
        p.setNameChanged(name);
        p.setPrinterMode(PrinterParameters.PrinterMode.DO_NOT_PRINT);
        return p;
    }

    /** Runs the confirmation task of a new printer process as the screens do; "done" or the error. */
    private String save(PrinterParameters parameters) throws Exception {
        // Clearing the log first limits writes() to this save alone.
        ShadowLog.clear();
        outcome = null;
        process = new PrinterProcess();
        process.setPrinterParameters(parameters);
        process.getPrinterConfirmationTask().save(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                outcome = "done";
            }

            @Override
            public void onError(Throwable throwable) {
                outcome = throwable.getMessage();
            }
        });
        // If the wait times out, outcome stays null and the caller's assertEquals fails.
        CtuLink.await(() -> outcome != null);
        return outcome;
    }

    /** The writes the task sent, from its log ("Sending printer SENDING_PRINTER_X"). */
    private static List<String> writes() {
        List<String> writes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Confirmation")) {
            // For example "Sending printer SENDING_PRINTER_LANGUAGE" gives "LANGUAGE"; other lines
            // under the tag are skipped.
            if (item.msg.startsWith("Sending printer SENDING_PRINTER_")) {
                writes.add(item.msg.substring("Sending printer SENDING_PRINTER_".length()));
            }
        }
        return writes;
    }

    /**
     * Copies the simulator's default data with every sensor of that id removed, and returns the
     * path of the copy.
     */
    private static String dataWithout(int id) throws Exception {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(CtuSimulator.DEFAULT_DATA_FILE))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        JsonArray sensors = data.getAsJsonArray("sensors");
        // Walking backwards lets remove(i) run without shifting the entries still to be checked,
        // so repeated ids are all removed.
        for (int i = sensors.size() - 1; i >= 0; i--) {
            if (sensors.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                sensors.remove(i);
            }
        }
        // Each id gets its own file under "target". That directory must already exist, since
        // newBufferedWriter does not create directories.
        Path file = Paths.get("target", "ctu-without-" + id + ".json");
        try (Writer writer = Files.newBufferedWriter(file)) {
            new Gson().toJson(data, writer);
        }
        return file.toString();
    }
}
