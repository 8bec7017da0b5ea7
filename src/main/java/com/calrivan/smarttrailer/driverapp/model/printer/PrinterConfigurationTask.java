/*
 * Reads the printer's current settings through the communication manager and checks new settings
 * before they are saved. onPrepare stores the completion callback, registers a shared listener and
 * sends one status request for five printer sensors. The listener copies whichever values arrive
 * into static fields and then signals completion. Because that state is static, all instances
 * share it, and the getters return the last values received rather than the instance's parameters.
 */
package com.calrivan.smarttrailer.driverapp.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.FieldInputException;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.calrivan.smarttrailer.protobuf.SensorIdsProtos;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrinterConfigurationTask extends ProcessTask
{
    private PrinterParameters parameters = new PrinterParameters();

    /**
     * Static cache of the last sensor reply. A value of -1 marks a number not yet received, the
     * name stays null until then, and languages is a single list that is cleared and refilled in
     * place.
     */
    private static List<Integer> languages = new ArrayList<>();
    private static int range = -1;
    private static int language = -1;
    private static int timezoneOffset = -1;
    private static String name;

    /**
     * Set by onPrepare and read by the static listener, so a later onPrepare replaces the callback
     * that an earlier one is waiting on.
     */
    private static OnProcessCompletedCallback onProcessCompletedCallback;

    /**
     * Reads the base task state and then the parameters, the same order writeToParcel uses; the
     * cached sensor values are not part of the parcel.
     */
    protected PrinterConfigurationTask(Parcel in)
    {
        super(in);
        parameters = in.readParcelable(PrinterParameters.class.getClassLoader());
    }

    protected PrinterConfigurationTask(com.calrivan.smarttrailer.driverapp.model.process.Process parent)
    {
        super(parent);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(parameters, flags);
    }

    public static final Parcelable.Creator<PrinterConfigurationTask> CREATOR = new Parcelable.Creator<PrinterConfigurationTask>()
    {
        @Override
        public PrinterConfigurationTask createFromParcel(Parcel in)
        {
            return new PrinterConfigurationTask(in);
        }

        @Override
        public PrinterConfigurationTask[] newArray(int size)
        {
            return new PrinterConfigurationTask[size];
        }
    };

    public void verify() throws Exception
    {
        // The range must lie in 1 to 168 inclusive, so 168 passes while 0 and 169 fail. Checking
        // stops at the first failing field, in the order range, name, language, where -1 means no
        // language was chosen.
        int range = parameters.getHoursRange();
        if(range > 168 || range <= 0)
            throw new FieldInputException("range");
        else if(StringUtils.isEmpty(parameters.getName()))
            throw new FieldInputException("name");
        else if(parameters.getLanguage() == -1)
            throw new FieldInputException("language");
    }

    public void setPrinterParameters(PrinterParameters parameters)
    {
        // Replaces the parameter object as a whole; verify and writeToParcel use whichever object
        // was set last.
        this.parameters = parameters;
    }

    private static final DefaultNotification sensorsCallback = new DefaultNotification()
    {
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> sensors, boolean noError, long timestamp)
        {
            boolean completed = false;
            // noError is true for a received batch of values and false when the request failed; a
            // failed request is reported as an error and ends handling before any value is read.
            if(!noError)
            {
                onProcessCompletedCallback.onError(new Throwable(DriverApplication.getContext().getString(R.string.error_4)));
                return;
            }
            Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> langSensor = sensors.get(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_SUPPORTED_LANGUAGE_IDS);
            if(langSensor != null)
            {
                // The supported languages arrive as one comma-separated string, for example "1,3"
                // becoming [1, 3]. Each entry must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                String[] langs = langSensor.second.getStrVal().split(",");
                languages.clear();
                for(int i = 0; i < langs.length; ++i)
                    languages.add(Integer.valueOf(langs[i]));
                // Each sensor that is present marks the reply as handled, so a batch holding any
                // one of the five completes the step even if the others are missing.
                completed = true;
            }

            Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> langValSensor = sensors.get(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_LANGUAGE_ID);
            if(langValSensor != null)
            {
                // Language and range are read from the unsigned 32-bit field, while the time
                // offset below uses the signed one.
                language = langValSensor.second.getU32Val();
                completed = true;
            }

            Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> rangeSensor = sensors.get(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS);
            if(rangeSensor != null)
            {
                range = rangeSensor.second.getU32Val();
                completed = true;
            }

            Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> nameSensor = sensors.get(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_CUSTOMER_NAME);
            if(nameSensor != null)
            {
                name = nameSensor.second.getStrVal();
                completed = true;
            }

            Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> timezoneSensor = sensors.get(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC);
            if(timezoneSensor != null)
            {
                timezoneOffset = timezoneSensor.second.getS32Val();
                completed = true;
            }

            // A batch holding none of the five sensors is ignored, and the step keeps waiting for
            // a later notification.
            if(onProcessCompletedCallback != null && completed)
                onProcessCompletedCallback.onCompleted();
        }
    };

    @Override
    protected void onPrepare(OnProcessCompletedCallback completedCallback)
    {
        // The callback is stored before the request goes out, because both the listener and the
        // error branches below read this field.
        onProcessCompletedCallback = completedCallback;
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorsCallback);

        // All five sensors go into one request, so a single reply can fill every cached value.
        SensorIdsProtos.SensorIds.Builder sensorsBuilder = SensorIdsProtos.SensorIds.newBuilder();
        sensorsBuilder.addSensorId(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_SUPPORTED_LANGUAGE_IDS);
        sensorsBuilder.addSensorId(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS);
        sensorsBuilder.addSensorId(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_CUSTOMER_NAME);
        sensorsBuilder.addSensorId(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_LANGUAGE_ID);
        sensorsBuilder.addSensorId(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC);

        // COMMUNICATION_ERROR and ALREADY_IN_PROCESS are reported as errors; any other value waits
        // for the sensor callback to complete.
        int status = DriverApplication.getCommunicationManager().sendStatusReqCTUData(sensorsBuilder.build());
        switch (status)
        {
            case Notification.SendCommandResultCodes.COMMUNICATION_ERROR:
                onProcessCompletedCallback.onError(new Throwable(DriverApplication.getContext().getString(R.string.error_6)));
                break;
            case Notification.SendCommandResultCodes.ALREADY_IN_PROCESS:
                onProcessCompletedCallback.onError(new Throwable(DriverApplication.getContext().getString(R.string.error_7)));
                break;
        }
    }

    /**
     * Returns the shared list itself, so a later sensor reply changes what a caller already holds.
     */
    public List<Integer> getLanguages()
    {
        return languages;
    }
    public int getTimeZoneOffset() {
        return timezoneOffset;
    }
    public int getRange()
    {
        return range;
    }
    public String getName()
    {
        return name;
    }
    public Integer getLanguage() {
        return language;
    }
}
