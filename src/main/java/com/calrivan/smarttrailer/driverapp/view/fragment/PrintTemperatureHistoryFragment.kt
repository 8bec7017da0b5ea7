/*
 * Lets the driver choose a from/until date-time range and send a temperature-history print request
 * for the process passed in through the fragment arguments. onCreate reads that process, and
 * createPresenter hands it to the presenter. Tapping either date field opens a date picker and
 * then a time picker; the result goes through updateDate into setData, which replaces
 * selectedDateTime, rewrites the labels and flashes whichever end changed. The print button turns
 * the current selectedDateTime into PrinterParameters and asks the presenter to create the printer
 * task.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrivan.smarttrailer.driverapp.R
import com.calrivan.smarttrailer.driverapp.model.IDatePickerCallback
import com.calrivan.smarttrailer.driverapp.model.ITimePickerCallback
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess
import com.calrivan.smarttrailer.driverapp.model.printer.TemperatureHistoryConfig
import com.calrivan.smarttrailer.driverapp.model.process.Process
import com.calrivan.smarttrailer.driverapp.presenter.PrintTemperatureHistoryPresenter
import com.calrivan.smarttrailer.driverapp.presenter.PrinterConfirmationPresenter
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils
import com.calrivan.smarttrailer.driverapp.utils.FlashingAnimator
import com.calrivan.smarttrailer.driverapp.view.IPrintTemperatureHistoryView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

import org.greenrobot.eventbus.EventBus

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PrintTemperatureHistoryFragment
    : MvpLceFragment<ConstraintLayout, TemperatureHistoryConfig, IPrintTemperatureHistoryView, PrintTemperatureHistoryPresenter>(),
        IPrintTemperatureHistoryView {

    private lateinit var mProcess: PrinterProcess

    // The range shown first is whatever the no-argument TemperatureHistoryConfig holds; only
    // setData replaces it afterwards.
    private var selectedDateTime = TemperatureHistoryConfig()

    enum class DateRangeValueType {
        FROM,
        UNTIL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getParcelable<PrinterProcess>(ARG_PROCESS)?.let { process ->
                mProcess = process
            }
        }
        // createPresenter reads mProcess, so a fragment built without the process argument fails
        // here with an IllegalArgumentException instead of later on an uninitialized property.
        require(this::mProcess.isInitialized) { "Printer process must be initialized" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_print_temperature_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData does nothing, so this is the only call that switches the LCE layout to its
        // content view.
        showContent()

        // Renders the initial range; setData compares against the same object, so neither field
        // flashes here.
        setData(selectedDateTime)
        setClickListener()

        loadData(false)
    }

    companion object {
        private const val ARG_PROCESS = "process"

        @JvmStatic
        fun newInstance(process: Process) = PrintTemperatureHistoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PROCESS, process)
            }
        }
    }

    // There is nothing to load; the range lives only in selectedDateTime.
    override fun loadData(pullToRefresh: Boolean) {}

    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String = ""

    override fun createPresenter() = PrintTemperatureHistoryPresenter(mProcess)

    // The old range is kept so each end can be compared with the new one; picking a new FROM
    // leaves until untouched (updateDate copies it), so only the from field flashes.
    override fun setData(newDateTime: TemperatureHistoryConfig) {
        val oldDateTime = selectedDateTime
        selectedDateTime = newDateTime

        requireView().findViewById<TextView>(R.id.from_date_time).text =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(selectedDateTime.from.time)
        requireView().findViewById<TextView>(R.id.until_date_time).text =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(selectedDateTime.until.time)

        // Date equality compares milliseconds, so choosing the same minute again can still flash
        // when the seconds carried over from the picker differ.
        if(oldDateTime.until != selectedDateTime.until){
            FlashingAnimator.playHighlightAnimation(requireView().findViewById(R.id.until_date_time))
        }

        if(oldDateTime.from != selectedDateTime.from){
            FlashingAnimator.playHighlightAnimation(requireView().findViewById(R.id.from_date_time))
        }

        val utcTimeZones = CalendarUtils.getSortedUtcTimeZones()
        val currentTimeZone = TimeZone.getDefault()

        // The label is looked up by the default zone's offset in milliseconds at the current
        // instant, so a daylight-saving shift changes which key is found.
        requireView().findViewById<TextView>(R.id.current_time_zone).text =
            CalendarUtils.getTimeZoneKeyByValue(utcTimeZones, currentTimeZone.getOffset(Calendar.getInstance().time.time))
    }

    private fun setClickListener() {
        requireView().findViewById<TextView>(R.id.from_date_time).setOnClickListener(
            DateTimeClickListener(DateRangeValueType.FROM)
        )

        requireView().findViewById<TextView>(R.id.until_date_time).setOnClickListener(
            DateTimeClickListener(DateRangeValueType.UNTIL)
        )

        requireView().findViewById<Button>(R.id.button_print).setOnClickListener {
            val parameters = PrinterParameters()
            parameters.printerMode = PrinterParameters.PrinterMode.PRINT_TEMPERATURE_HISTORY
            // The range is read when the button is pressed, so the last completed pick is the one
            // printed.
            parameters.setTemperatureHistoryRange(selectedDateTime)
            presenter.setPrinterParameters(parameters)

            // On success the presenter finishes the process; on failure the form is shown again
            // and the error message goes out on the EventBus.
            presenter.createPrinterTask(
                object : PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback {
                    override fun onSuccess() {
                        presenter.finishProcess()
                    }

                    override fun onError(t: Throwable) {
                        showContent()
                        // The no-argument Handler posts to the looper of the thread running
                        // onError, 1000 ms later.
                        Handler().postDelayed({
                            EventBus.getDefault().post(MessageEvent(t.message, true, null))
                        }, 1000L)
                    }
                }
            )
        }
    }

    // Opens a date picker followed by a time picker for the given range value
    inner class DateTimeClickListener : View.OnClickListener {

        /**
         * Fixed per listener; decides which end of the range a completed pick replaces.
         */
        val valueType: DateRangeValueType

        constructor(valueType: DateRangeValueType) : super() {
            this.valueType = valueType
        }

        override fun onClick(view: View) {

            // Only year, month, day, hour and minute are overwritten, so seconds and milliseconds
            // stay those of this moment: picking 10:30 at 14:05:42.700 yields 10:30:42.700.
            val pickedDateTime = Calendar.getInstance()

            DatePickerDialogFragment(
                    object : IDatePickerCallback {
                        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {

                            // Calendar.MONTH is zero-based, the same as the month the DatePicker
                            // reports.
                            pickedDateTime.set(Calendar.YEAR, year)
                            pickedDateTime.set(Calendar.MONTH, month)
                            pickedDateTime.set(Calendar.DAY_OF_MONTH, day)
                            //time picker
                            TimePickerDialogFragment(
                                    object : ITimePickerCallback {
                                        override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {

                                            pickedDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                                            pickedDateTime.set(Calendar.MINUTE, minute)

                                            // Reached only after both dialogs complete; cancelling
                                            // the time picker leaves the range unchanged.
                                            updateDate(pickedDateTime.time, valueType)
                                        }
                                    }).apply {

                                // The time picker starts at the hour and minute of the end being
                                // edited, not at the time of day now.
                                var defaultDataTime = when (valueType) {
                                    DateRangeValueType.FROM -> selectedDateTime.from
                                    DateRangeValueType.UNTIL -> selectedDateTime.until
                                }

                                val calendar = Calendar.getInstance()
                                calendar.time = defaultDataTime
                                selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
                                selectedMinute = calendar.get(Calendar.MINUTE)
                                // When the fragment is detached there is no manager, no dialog is
                                // shown, and the chosen date is dropped.
                                this@PrintTemperatureHistoryFragment.fragmentManager?.let {
                                    show(it, "time_picker")
                                }
                            }
                        }
                    }).apply {

                var defaultDataTime = when (valueType) {
                    DateRangeValueType.FROM -> selectedDateTime.from
                    DateRangeValueType.UNTIL -> selectedDateTime.until
                }

                // The date picker opens on the current value of the end being edited.
                defaultDateTime = defaultDataTime

                val calendar = Calendar.getInstance()
                calendar.time = defaultDataTime
                // The earliest selectable date is one calendar year before that end's current
                // value, so each reopening can reach up to another year further back.
                calendar.add(Calendar.YEAR, -1)
                minSelection = calendar.time

                val now = Calendar.getInstance()
                // The latest selectable date is the moment the picker opens.
                maxSelection = now.time

                this@PrintTemperatureHistoryFragment.fragmentManager?.let {
                    show(it, "date_picker")
                }
            }
        }
    }

    // Builds a fresh config instead of mutating selectedDateTime; editing in place would make
    // setData compare the object with itself, and no field would flash.
    fun updateDate(dateTime: Date, valueType: DateRangeValueType) {

        val newRange = TemperatureHistoryConfig().apply {
            from = selectedDateTime.from
            until = selectedDateTime.until
        }

        when (valueType) {
            DateRangeValueType.FROM -> newRange.from = dateTime
            DateRangeValueType.UNTIL -> newRange.until = dateTime
        }

        setData(newRange)
    }
}
