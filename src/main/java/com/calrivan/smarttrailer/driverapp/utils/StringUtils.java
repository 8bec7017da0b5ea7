package com.calrivan.smarttrailer.driverapp.utils;

import android.text.method.KeyListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtils {

    /**
     * Used by both the formatter and the key listener so display and input agree on precision.
     */
    private static final int NUMBER_FORMAT_FRACTION_DIGITS = 1; // One fraction digit after the decimal separator.


    public static boolean isEmpty(String text) {
        return (text == null || text.isEmpty());
    }

    /**
     * Returns a number formatter with default language and country parameters of the system.
     * @return a number formatter with default parameters of the system.
     */
    public static DecimalFormat getNumberFormatter() {
        // A new formatter is built on each call, so callers may change it without affecting
        // others.
        DecimalFormat numberFormatter = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());

        // Configure additional settings to the number format.
        DecimalFormatSymbols numberFormatterSymbols = numberFormatter.getDecimalFormatSymbols();
        // NaN is shown as dash, locale decimal separator, dash, for example "–.–" or "–,–",
        // instead of the platform NaN symbol.
        numberFormatterSymbols.setNaN("\u2013" + numberFormatterSymbols.getDecimalSeparator() + "\u2013");
        numberFormatter.setDecimalFormatSymbols(numberFormatterSymbols);
        numberFormatter.setMaximumFractionDigits(NUMBER_FORMAT_FRACTION_DIGITS);
        // Minimum equals maximum, so every number shows exactly one decimal, for example 5 as
        // "5.0" and 2.46 as "2.5".
        numberFormatter.setMinimumFractionDigits(NUMBER_FORMAT_FRACTION_DIGITS);

        return numberFormatter;
    }

    /**
     * A listener for numeric input fields. Filters out invalid user input.
     */
    public static KeyListener getDigitsKeyListener(boolean signed) {
        // Input allows a decimal separator and limits it to the same one fraction digit.
        return I18NDigitsKeyListener.getInstance(signed, true, NUMBER_FORMAT_FRACTION_DIGITS);
    }
}
