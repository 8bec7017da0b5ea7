/*
 * Integer rounding to a step, computed in float; a step of 0 returns 0 instead of throwing.
 */
package com.calrivan.smarttrailer.driverapp.utils;

public class MathUtils {

    /**
     * Rounds value to the nearest multiple of step, halves up: round(58, 15) is 60, round(7, 5)
     * is 5.
     */
    public static int round(int value, int step) {
        return Math.round((float) value / step) * step;
    }
}
