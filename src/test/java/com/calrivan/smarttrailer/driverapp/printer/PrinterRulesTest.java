/*
 * Checks the printer settings rules without any screen. A bare configuration task verifies
 * hand-built parameters, the language table maps ids to strings, and the UTC time zone map turns
 * CTU offsets back into labels. failedField reduces a verify call to the tag of the field it
 * rejected, or null when it passed.
 */
package com.calrivan.smarttrailer.driverapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.FieldInputException;
import com.calrivan.smarttrailer.driverapp.model.printer.Languages;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationTask;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.TreeMap;

/** The rules the printer settings form rests on: input checks, languages, time zones. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {

    @Test
    public void inputChecksNameTheFieldInError() throws Exception {
        // Bounds are inclusive: 1 and 168 hours pass, as do languages 0 and 19.
        assertNull(failedField("1", "Polar Freight", 0));
        assertNull(failedField("168", "Polar Freight", 19));
        assertEquals("range", failedField("0", "Polar Freight", 1));
        assertEquals("range", failedField("169", "Polar Freight", 1));
        assertEquals("range", failedField("-5", "Polar Freight", 1));
        assertEquals("range", failedField("two", "Polar Freight", 1));
        // With every field bad the tag is "range", so the hours range is checked before name and
        // language. Likewise an empty name wins over a bad language.
        assertEquals("range", failedField("", "", -1));
        assertEquals("name", failedField("24", "", 1));
        assertEquals("language", failedField("24", "Polar Freight", -1));
    }

    @Test
    public void languagesAndTimeZones() {
        assertEquals(R.string.language_german, Languages.INSTANCE.languageForId(0).getStringId());
        assertEquals(R.string.language_estonian, Languages.INSTANCE.languageForId(19).getStringId());
        // Ids end at 19; 20 has no language and throws instead of returning null.
        assertThrows(NoSuchElementException.class, () -> Languages.INSTANCE.languageForId(20));

        // One label per UTC offset, west to east; the CTU's offset in minutes finds its label.
        TreeMap<String, TimeZone> zones = CalendarUtils.getSortedUtcTimeZones();
        assertEquals("UTC-12:00", zones.firstKey());
        assertEquals("UTC+14:00", zones.lastKey());
        // Offsets are passed in milliseconds: 60 minutes × 60000 = 3,600,000 finds "UTC+01:00".
        // Half-hour zones such as 330 minutes have their own label.
        assertEquals("UTC+01:00", CalendarUtils.getTimeZoneKeyByValue(zones, 60 * 60000L));
        assertEquals("UTC+05:30", CalendarUtils.getTimeZoneKeyByValue(zones, 330 * 60000L));
        assertEquals("UTC-05:00", CalendarUtils.getTimeZoneKeyByValue(zones, -300 * 60000L));
        // An offset that no zone has, 7 minutes, yields null rather than the nearest label.
        assertNull(CalendarUtils.getTimeZoneKeyByValue(zones, 7 * 60000L));
    }

    /**
     * Builds parameters from form-like input, with the range as text and the language as an index.
     * They are verified with the task a new PrinterProcess hands out, and any exception other than
     * FieldInputException fails the test.
     */
    private static String failedField(String range, String name, int language) throws Exception {
        PrinterParameters parameters = new PrinterParameters();
        parameters.setHoursRange(range);
        parameters.setName(name);
        parameters.setLanguage(language);
        PrinterConfigurationTask task = new PrinterProcess().getPrinterConfigurationTask();
        task.setPrinterParameters(parameters);
        try {
            task.verify();
            return null;
        } catch (FieldInputException e) {
            return e.getTag();
        }
    }
}
