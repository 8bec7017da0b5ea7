/*
 * Holds the printer parameters and two tasks, configuration first and confirmation second, as
 * listed by getTasks. The confirmation task reads the parameters back from this process on each
 * save. The object is parcelled as the base Process data, then the parameters, then both tasks,
 * and the Parcel constructor reads them back in that same order.
 */
package com.calrivan.smarttrailer.driverapp.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;

import java.util.Arrays;
import java.util.List;

public class PrinterProcess extends com.calrivan.smarttrailer.driverapp.model.process.Process implements Parcelable, PrinterConfigurationProcess {
    public static final Creator<PrinterProcess> CREATOR = new Creator<PrinterProcess>() {
        @Override
        public PrinterProcess createFromParcel(Parcel source) {
            return new PrinterProcess(source);
        }

        @Override
        public PrinterProcess[] newArray(int size) {
            return new PrinterProcess[size];
        }
    };

    private PrinterParameters printerParameters;
    /**
     * Both tasks get this process as their owner. Building the confirmation task also repoints its
     * static event handler.
     */
    private PrinterConfigurationTask printerConfigurationTask = new PrinterConfigurationTask(this);
    private PrinterConfirmationTask printerConfirmationTask = new PrinterConfirmationTask(this);

    public PrinterProcess() {
        this.printerParameters = new PrinterParameters();
    }

    /**
     * The field initialisers build both tasks first, and the parcelled tasks then replace them.
     * The read order must mirror writeToParcel.
     */
    public PrinterProcess(Parcel source) {
        super(source);

        this.printerParameters = source.readParcelable(PrinterParameters.class.getClassLoader());
        this.printerConfigurationTask = source.readParcelable(PrinterConfigurationTask.class.getClassLoader());
        this.printerConfirmationTask = source.readParcelable(PrinterConfirmationTask.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(printerParameters, flags);
        dest.writeParcelable(printerConfigurationTask, flags);
        dest.writeParcelable(printerConfirmationTask, flags);
    }

    @Override
    public PrinterConfigurationTask getPrinterConfigurationTask() {
        return printerConfigurationTask;
    }

    public PrinterConfirmationTask getPrinterConfirmationTask() {
        return printerConfirmationTask;
    }

    @Override
    public void setPrinterParameters(PrinterParameters printerParameters) {
        // The confirmation task reads the parameters at each onSave, so a replacement takes effect
        // from the next save.
        this.printerParameters = printerParameters;
    }

    @Override
    public PrinterParameters getPrinterParameters() {
        return printerParameters;
    }

    @Override
    protected List<ProcessTask> getTasks() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove tasks.
        return Arrays.asList(printerConfigurationTask, printerConfirmationTask);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
