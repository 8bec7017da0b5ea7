/*
 * Converts epoch milliseconds to and from the float X values of the chart, builds a sorted map of
 * UTC offsets to pick a time zone from, and words report periods in the device language. The float
 * conversion rests on one base fixed when the class loads, so a value from getShortMillsValue only
 * means something within the same process. The labels written by formatOffsetLabel are the keys
 * that both the map's comparator (through parseOffsetLabel) and getTimeZoneKeyByValue depend on.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.text.DateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class CalendarUtils {

    /**
     * Chart X values are floats, which hold only about 7 digits: epoch milliseconds are stored
     * relative to this base (7 days before the app started), so they stay positive and precise
     * to well under a second. Differences between short values are still milliseconds.
     */
    private static final long SHORT_MILLS_BASE =
            (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)) / 1000 * 1000;

    /**
     * parseOffsetLabel finds the sign and digits by offsets from this prefix's length, so changing
     * the prefix moves every index.
     */
    private static final String UTC_PREFIX = "UTC";

    /**
     * Epoch milliseconds as a chart X value.
     */
    public static float getShortMillsValue(long timeMillis) {
        // A float has a 24-bit mantissa. Seven days is 604,800,000 ms, which lies between 2^29 and
        // 2^30, so such values are rounded to steps of 64 ms. The step doubles again as the app
        // keeps running.
        return (float) (timeMillis - SHORT_MILLS_BASE);
    }

    /**
     * A chart X value back to epoch milliseconds.
     */
    public static long restoreLongValue(float shortValue) {
        // The cast truncates toward zero, so the result is off from the original millis by
        // whatever rounding getShortMillsValue caused.
        return SHORT_MILLS_BASE + (long) shortValue;
    }

    /**
     * The time of a chart X value in the default locale's medium time format, e.g. "14:05:30".
     */
    public static String getTimeString(Float shortValue) {
        // The argument is unboxed, so a null Float throws NullPointerException. The time is shown
        // in the default time zone.
        return DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date(restoreLongValue(shortValue)));
    }

    /**
     * One time zone per distinct UTC offset, keyed by labels like "UTC-05:00", "UTC+00:00",
     * "UTC+05:30", and ordered by offset, west to east.
     */
    public static TreeMap<String, TimeZone> getSortedUtcTimeZones() {
        // Orders keys by parsed offset in minutes rather than as text. As strings, every '+' label
        // would sort before every '-' label, and "UTC+10:00" would come before "UTC+02:00".
        TreeMap<String, TimeZone> zones = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Two labels with the same minute value compare as 0, so the TreeMap treats them
                // as one key.
                return Integer.compare(parseOffsetLabel(a), parseOffsetLabel(b));
            }
        });
        for (String id : TimeZone.getAvailableIDs()) {
            // The raw offset leaves out daylight saving, so each zone is filed under its standard
            // offset.
            int offset = TimeZone.getTimeZone(id).getRawOffset();
            String label = formatOffsetLabel(offset);
            // The first id seen for an offset wins and later ids with the same offset are skipped,
            // which leaves one entry per offset.
            if (!zones.containsKey(label)) {
                // A SimpleTimeZone has a fixed offset and no daylight rules. It stands in for the
                // named zone, with the label as its id.
                zones.put(label, new SimpleTimeZone(offset, label));
            }
        }
        return zones;
    }

    /**
     * The label of the zone whose offset is offsetMillis, or null if the map has none.
     */
    public static String getTimeZoneKeyByValue(TreeMap<String, TimeZone> zones, long offsetMillis) {
        for (Map.Entry<String, TimeZone> entry : zones.entrySet()) {
            // Linear scan in offset order; the int raw offset widens to long for the comparison.
            // Since offsets are unique per key, at most one entry matches.
            if (entry.getValue().getRawOffset() == offsetMillis) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static String getTimeZoneKeyByValue(TreeMap<String, TimeZone> zones, int offsetMillis) {
        // Widens and delegates, so both argument types reach the same scan.
        return getTimeZoneKeyByValue(zones, (long) offsetMillis);
    }

    /**
     * A period like "24 hours" or "1 week", in words of the context's language. timeUnit is one
     * of MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS (singular accepted too); any other unit is
     * shown as given.
     */
    public static String getLocalizedDurationString(Context context, int timeSpan, String timeUnit) {
        MeasureUnit unit = toMeasureUnit(timeUnit);
        if (unit == null) {
            // A null or unknown unit gives plain text. For example, (3, "FORTNIGHTS") gives "3
            // FORTNIGHTS" and (3, null) gives "3 " with a trailing space.
            return timeSpan + " " + (timeUnit != null ? timeUnit : "");
        }
        // Takes the first locale of the context's configuration, so the context's language picks
        // the wording, not Locale.getDefault.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // WIDE writes full words; in an English locale, 24 with HOUR reads "24 hours".
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE)
                .format(new Measure(timeSpan, unit));
    }

    private static MeasureUnit toMeasureUnit(String timeUnit) {
        if (timeUnit == null) {
            return null;
        }
        // Upper-cases with Locale.ROOT so the result does not depend on the default locale. In
        // Turkish, for example, 'i' would not become 'I' and "minutes" would not match.
        String name = timeUnit.trim().toUpperCase(Locale.ROOT);
        // Strips one trailing S so plural and singular match: "Hours" becomes "HOUR".
        if (name.endsWith("S")) {
            name = name.substring(0, name.length() - 1);
        }
        switch (name) {
            case "MINUTE":
                return MeasureUnit.MINUTE;
            case "HOUR":
                return MeasureUnit.HOUR;
            case "DAY":
                return MeasureUnit.DAY;
            case "WEEK":
                return MeasureUnit.WEEK;
            case "MONTH":
                return MeasureUnit.MONTH;
            case "YEAR":
                return MeasureUnit.YEAR;
            default:
                return null;
        }
    }

    private static String formatOffsetLabel(int offsetMillis) {
        // Takes the absolute value first so the sign is written only once. For example,
        // -19,800,000 ms is 330 minutes, which gives "UTC-05:30".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(offsetMillis));
        return String.format(Locale.ROOT, "%s%c%02d:%02d", UTC_PREFIX, offsetMillis < 0 ? '-' : '+',
                minutes / 60, minutes % 60);
    }

    private static int parseOffsetLabel(String label) {
        // Reads the fixed layout UTC±HH:MM: the sign is at index 3, the hours at 4 and 5, and the
        // minutes from 7. A key in any other shape throws StringIndexOutOfBoundsException or
        // NumberFormatException, including inside TreeMap lookups.
        int sign = label.charAt(UTC_PREFIX.length()) == '-' ? -1 : 1;
        int hours = Integer.parseInt(label.substring(UTC_PREFIX.length() + 1, UTC_PREFIX.length() + 3));
        int minutes = Integer.parseInt(label.substring(UTC_PREFIX.length() + 4));
        // "UTC-05:30" gives -(5 * 60 + 30) = -330 minutes.
        return sign * (hours * 60 + minutes);
    }
}
