/*
 * Declares the callback for a chosen date from a DatePicker.
 */
package com.calrivan.smarttrailer.driverapp.model

import android.widget.DatePicker

interface IDatePickerCallback {
    fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int)
}
