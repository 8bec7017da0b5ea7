/*
 * KeyListener for EditText number fields that keeps the text a well-formed decimal number, with an
 * optional sign. Each edit passes two stages. First, NumberKeyListener's filter drops characters
 * outside acceptedChars. Then isValid checks the whole text as it would read after the edit.
 * getInputType sets the soft keyboard flags to match sign and decimal.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number input for the default locale: digits, an optional leading minus, and one decimal
 * separator (the locale's, or '.') followed by at most the given number of fraction digits.
 * Input that would break this shape is refused.
 */
public class I18NDigitsKeyListener extends NumberKeyListener {

    private final boolean sign;
    private final boolean decimal;
    private final int fractionDigits;
    private final char[] acceptedChars;

    private I18NDigitsKeyListener(boolean sign, boolean decimal, int fractionDigits) {
        this.sign = sign;
        this.decimal = decimal;
        this.fractionDigits = fractionDigits;

        StringBuilder chars = new StringBuilder("0123456789");
        if (sign) {
            chars.append('-');
        }
        if (decimal) {
            // '.' is accepted alongside the locale's separator, so in a locale that uses ',' both
            // characters can be typed.
            chars.append('.');
            // The separator is read once here for acceptedChars, while isValid reads it again on
            // every check.
            if (decimalSeparator() != '.') {
                chars.append(decimalSeparator());
            }
        }
        acceptedChars = chars.toString().toCharArray();
    }

    public static KeyListener getInstance(boolean sign, boolean decimal, int fractionDigits) {
        return new I18NDigitsKeyListener(sign, decimal, fractionDigits);
    }

    /**
     * The decimal separator of the default locale, the one StringUtils' number formatter parses.
     */
    public static char decimalSeparator() {
        return DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        // These flags choose the soft keyboard; filter still enforces the shape for every input
        // source.
        int type = InputType.TYPE_CLASS_NUMBER;
        if (sign) {
            type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        if (decimal) {
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        return type;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // First drop characters that are not accepted at all, then check the shape of the result.
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        // super.filter returns null when it keeps the source unchanged, so null means all of
        // source[start, end) stays.
        CharSequence insert = filtered != null ? filtered : source.subSequence(start, end);

        // The text as it would read after the edit. For example, dest "1.2" with "5" typed at
        // position 3 gives "1.25".
        String result = dest.subSequence(0, dstart).toString() + insert
                + dest.subSequence(dend, dest.length()).toString();

        // On a valid result, the filtered text (or null, meaning unchanged) goes through.
        // Otherwise "" rejects the whole insertion and dest stays as it was.
        return isValid(result) ? filtered : "";
    }

    private boolean isValid(String text) {
        int separatorAt = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '-') {
                // A minus is valid only at index 0. With sign false, a minus never gets here,
                // because super.filter has already dropped it.
                if (i != 0) {
                    return false;
                }
            } else if (c == '.' || c == decimalSeparator()) {
                if (separatorAt >= 0) {
                    return false;
                }
                separatorAt = i;
            }
        }
        // Counts the digits after the separator. With fractionDigits 2, "3.14" gives 4 - 1 - 1 = 2
        // and is allowed, while "3.141" gives 3 and is refused.
        return separatorAt < 0 || text.length() - separatorAt - 1 <= fractionDigits;
    }
}
