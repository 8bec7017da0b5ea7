/*
 * Wraps the platform DatePickerDialog in a DialogFragment. Before the dialog is shown, a caller
 * may set a default date and optional min and max bounds. These are read once, when the dialog is
 * built, and each picked date is forwarded to the callback.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.calrivan.smarttrailer.driverapp.model.IDatePickerCallback
import java.util.Calendar
import java.util.Date

// The system rebuilds a shown dialog with no callback (the screen turned); a pick there changes nothing.
class DatePickerDialogFragment(val callback: IDatePickerCallback? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {
    var minSelection: Date? = null
    var maxSelection: Date? = null
    var defaultDateTime: Date? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Starts from the current date and time when no default is set.
        val date = Calendar.getInstance();
        if (defaultDateTime != null) {
            date.time = defaultDateTime!!;
        }
        val year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), the same form DatePickerDialog takes and
        // onDateSet gives back.
        val month = date.get(Calendar.MONTH);
        val day = date.get(Calendar.DAY_OF_MONTH);

        return if (context != null) {
            val dialog = DatePickerDialog(context!!, this, year, month, day)

            if (minSelection != null) {
                dialog.datePicker.minDate = minSelection!!.time
            }

            if (maxSelection != null) {
                dialog.datePicker.maxDate = maxSelection!!.time
            }
            dialog
        } else {
            // Without a context, the base DialogFragment dialog is returned, with no picker and no
            // bounds.
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        callback?.onDateSet(view, year, month, day)
    }
}
