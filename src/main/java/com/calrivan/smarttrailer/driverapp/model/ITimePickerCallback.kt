/*
 * Declares the callback for a chosen time from a TimePicker.
 */
package com.calrivan.smarttrailer.driverapp.model

import android.widget.TimePicker

interface ITimePickerCallback {
    fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int)
}
