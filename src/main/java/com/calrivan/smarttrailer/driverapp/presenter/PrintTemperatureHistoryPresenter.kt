/*
 * Runs the temperature-history print screen's presenter. It holds the confirmation and
 * configuration tasks taken from one printer process. It saves the confirmation task and passes
 * the result to the caller's callback, and it writes chosen printer parameters into both the
 * configuration task and the process. finishProcess closes the hosting activity, then posts a
 * success message on the default EventBus a second later.
 */
package com.calrivan.smarttrailer.driverapp.presenter

import android.os.Handler
import com.calrivan.smarttrailer.driverapp.DriverApplication
import com.calrivan.smarttrailer.driverapp.R
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationProcess
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfigurationTask
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterConfirmationTask
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask
import com.calrivan.smarttrailer.driverapp.view.IPrintTemperatureHistoryView
import com.calrivan.smarttrailer.driverapp.view.fragment.PrintTemperatureHistoryFragment
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import org.greenrobot.eventbus.EventBus

class PrintTemperatureHistoryPresenter(process: PrinterProcess) : MvpBasePresenter<IPrintTemperatureHistoryView>() {
    /**
     * The same object as the constructor's process, kept under its configuration-process type so
     * setPrinterParameters can update it.
     */
    private val printerConfigurationProcess: PrinterConfigurationProcess = process
    private val printerConfigurationTask: PrinterConfigurationTask = process.printerConfigurationTask
    private val mTask: PrinterConfirmationTask = process.printerConfirmationTask

    fun createPrinterTask(callback: PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback) {
        if (isViewAttached) {
            // false is Mosby's pullToRefresh flag, so a full loading view is asked for; nothing in
            // this method hides it again.
            view?.showLoading(false)
        }

        // The save outcome is relayed unchanged: completion becomes onSuccess and any Throwable
        // goes to onError.
        mTask.save(object : ProcessTask.OnProcessCompletedCallback {
            override fun onCompleted() {
                callback.onSuccess()
            }

            override fun onError(t: Throwable) {
                callback.onError(t)
            }
        })
    }

    fun setPrinterParameters(printerParameters: PrinterParameters) {
        // Both are set so the task and the owning process hold the same parameters.
        printerConfigurationTask.setPrinterParameters(printerParameters)
        printerConfigurationProcess.setPrinterParameters(printerParameters)
    }

    fun finishProcess() {
        // The attached view must be a PrintTemperatureHistoryFragment, or the cast below throws.
        if (isViewAttached) {
            (view as PrintTemperatureHistoryFragment).activity?.finish()
        }

        // Handler() uses the calling thread's Looper, so this must run on a thread that has one;
        // the message follows 1000 ms after finish is requested.
        Handler().postDelayed({
            val context = DriverApplication.getContext()
            EventBus.getDefault().post(MessageEvent(context.getString(R.string.printer_task_successfully_created), false, null))
        }, 1000)
    }
}
