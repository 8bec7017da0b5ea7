package com.calrivan.smarttrailer.driverapp.view.fragment

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.calrivan.smarttrailer.driverapp.model.ITimePickerCallback

import java.util.Calendar

// The system rebuilds a shown dialog with no callback (the screen turned); a pick there changes nothing.
class TimePickerDialogFragment(val callback: ITimePickerCallback? = null)  : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * When null, the current hour or minute is used; the caller sets these before show so the
     * dialog opens at the value being edited.
     */
    var selectedHour: Int? = null
    var selectedMinute: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        val hour = selectedHour ?: c.get(Calendar.HOUR_OF_DAY)
        val minute = selectedMinute ?: c.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        callback?.onTimeSet(view, hourOfDay, minute)
    }
}
