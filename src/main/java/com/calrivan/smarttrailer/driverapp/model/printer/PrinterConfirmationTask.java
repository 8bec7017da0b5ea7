/*
 * Writes changed printer settings to the trailer one at a time through the communication manager
 * and then issues the print command, moving a state machine forward only when the acknowledgement
 * for the pending write arrives. onSave picks the first write from the PrinterParameters of the
 * owning PrinterProcess, in the order hours range, language, timezone offset, customer name,
 * history start date, history end date, command. processEvent registers the static
 * setSensorsCallback and sends one sensor control. That callback unregisters itself and turns each
 * printer sensor result into a handler message. EventHandler checks the message against the
 * current state, sends the next write and stores the new state. The completion callback, callback
 * object and handler are static, so all instances share them and the most recently built task
 * receives the messages.
 */
package com.calrivan.smarttrailer.driverapp.model.printer;

import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.util.Pair;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PrinterConfirmationTask extends ProcessTask implements Parcelable {
    private static final String TAG = "Confirmation";

    // Control error messages by error code
    public static final Map<Integer, String> Errors = new HashMap<>();

    static {
        // Keys 0 to 3 hold the texts for device result codes 0 to 3. Key 4 holds the generic
        // set-error text, which the handler uses with the code appended for any other code. These
        // resource lookups run once, when the class is first loaded, through the application
        // context.
        Errors.put(0, DriverApplication.getContext().getString(R.string.error_0));
        Errors.put(1, DriverApplication.getContext().getString(R.string.error_1));
        Errors.put(2, DriverApplication.getContext().getString(R.string.error_2));
        Errors.put(3, DriverApplication.getContext().getString(R.string.error_3));
        Errors.put(4, DriverApplication.getContext().getString(R.string.error_set));
    }

    /**
     * Each sending state names the write whose acknowledgement is awaited. IDLE means no write is
     * pending, and the task also returns to IDLE after the command is acknowledged.
     */
    enum State {
        IDLE,
        SENDING_PRINTER_LANGUAGE,
        SENDING_PRINTER_HOURS_RANGE,
        SENDING_PRINTER_CUSTOMER_NAME,
        SENDING_PRINTER_TIMEZONE_OFFSET,
        SENDING_PRINTER_HISTORY_START_DATE,
        SENDING_PRINTER_HISTORY_END_DATE,
        SENDING_PRINTER_COMMAND
    }

    /**
     * Codes posted by setSensorsCallback to EventHandler, one per printer sensor.
     * isResponseValidForState pairs each code with exactly one sending state.
     */
    private static final int MSG_RANGE_HOURS_RESPONSE = 0;
    private static final int MSG_LANGUAGE_REPONSE = 1;
    private static final int MSG_NAME_REPONSE = 2;
    private static final int MSG_COMMAND_RESPONSE = 3;
    private static final int MSG_TIMEZONE_OFFSET_RESPONSE = 4;
    private static final int MSG_START_DATETIME_RESPONSE = 5;
    private static final int MSG_END_DATETIME_RESPONSE = 6;

    // Handler
    private static class EventHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the task reachable. handleMessage drops
         * the message once the task has been collected.
         */
        WeakReference<PrinterConfirmationTask> printerConfirmationTaskWeakReference;

        EventHandler(PrinterConfirmationTask printerConfirmationTask) {
            this.printerConfirmationTaskWeakReference = new WeakReference<>(printerConfirmationTask);
        }

        @Override
        public void handleMessage(Message msg) {
            PrinterConfirmationTask printerConfirmationTask = printerConfirmationTaskWeakReference.get();
            if (printerConfirmationTask == null)
                return;

            // Check if response id is valid
            if (!isResponseValidForState(printerConfirmationTask.state, msg.what)) {
                // This should never happen
                onProcessCompletedCallback.onError(new Throwable(DriverApplication.getContext().getString(R.string.error_6)));
                // The state is left unchanged, so a stray acknowledgement does not advance the
                // chain.
                return;
            }

            // -1 means the value was set without error
            int errorCode = (int) msg.obj;
            // msg.obj carries the sensor pair's second value boxed as an Integer. For example,
            // code 2 reports the error_2 text, while code 9 is not a key and reports the error_set
            // text followed by " (code = 9)". The state does not advance in either case.
            if (errorCode != -1) {
                onProcessCompletedCallback.onError(new Throwable(Errors.containsKey(errorCode) ? Errors.get(errorCode) : (Errors.get(4) + " (code = " + errorCode + ")")));
                return;
            }

            // newState starts as the current state, so a state with no case below keeps its value
            // at the end. IDLE has no case, so an IDLE message with code -1 passes validation and
            // changes nothing.
            State newState = printerConfirmationTask.state;

            // Proceed to next change
            switch (printerConfirmationTask.state) {
                // Each case picks the next pending write in the same order onSave uses and skips
                // the steps that come before the current one. For example, after the range with
                // only the name changed and no start date, the next write is the name.
                case SENDING_PRINTER_HOURS_RANGE:
                    // Check if language changed
                    if (printerConfirmationTask.printerParameters.isLanguageChanged()) {
                        newState = State.SENDING_PRINTER_LANGUAGE;
                    } else if (printerConfirmationTask.printerParameters.isTimezoneOffsetChanged()) {
                        newState = State.SENDING_PRINTER_TIMEZONE_OFFSET;
                    } else if (printerConfirmationTask.printerParameters.isNameChanged()) {
                        newState = State.SENDING_PRINTER_CUSTOMER_NAME;
                    } else if (printerConfirmationTask.printerParameters.getTemperatureHistoryStartDate() != null) {
                        newState = State.SENDING_PRINTER_HISTORY_START_DATE;
                    } else {
                        // Send printer command
                        newState = State.SENDING_PRINTER_COMMAND;
                    }

                    // A send result of ALREADY_IN_PROCESS has its own text, and any other failure
                    // is reported with the generic text. In every failure case the state still
                    // advances to newState.
                    int sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                    }
                    break;
                // Timezone is checked before name, as in the range branch.
                case SENDING_PRINTER_LANGUAGE:
                    if (printerConfirmationTask.printerParameters.isTimezoneOffsetChanged()) {
                        newState = State.SENDING_PRINTER_TIMEZONE_OFFSET;
                    } else if (printerConfirmationTask.printerParameters.isNameChanged()) {
                        newState = State.SENDING_PRINTER_CUSTOMER_NAME;
                    } else if (printerConfirmationTask.printerParameters.getTemperatureHistoryStartDate() != null) {
                        newState = State.SENDING_PRINTER_HISTORY_START_DATE;
                    } else {
                        // Send printer command
                        newState = State.SENDING_PRINTER_COMMAND;
                    }

                    sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                    }
                    break;
                case SENDING_PRINTER_CUSTOMER_NAME:
                    // The name is the last optional setting, so only the history range or the
                    // command can follow it.
                    if (printerConfirmationTask.printerParameters.getTemperatureHistoryStartDate() != null) {
                        newState = State.SENDING_PRINTER_HISTORY_START_DATE;
                    } else {
                        // Send printer command
                        newState = State.SENDING_PRINTER_COMMAND;
                    }

                    sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                    }
                    break;
                // The language, if changed, was written before the time zone.
                case SENDING_PRINTER_TIMEZONE_OFFSET:
                    // Check if name changed
                    if (printerConfirmationTask.printerParameters.isNameChanged()) {
                        newState = State.SENDING_PRINTER_CUSTOMER_NAME;
                    } else if (printerConfirmationTask.printerParameters.getTemperatureHistoryStartDate() != null) {
                        newState = State.SENDING_PRINTER_HISTORY_START_DATE;
                    } else {
                        // Send printer command
                        newState = State.SENDING_PRINTER_COMMAND;
                    }

                    sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                    }
                    break;
                // A start date is always followed by an end date, so this step needs no check.
                case SENDING_PRINTER_HISTORY_START_DATE:
                    // Send set end date
                    newState = State.SENDING_PRINTER_HISTORY_END_DATE;

                    sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                    }
                    break;
                case SENDING_PRINTER_HISTORY_END_DATE:
                    // Send printer command
                    newState = State.SENDING_PRINTER_COMMAND;

                    sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                    }
                    break;
                // processEvent(IDLE) matches no write case. It registers setSensorsCallback and
                // returns SUCCESS without sending, and onCompleted is then reported below.
                case SENDING_PRINTER_COMMAND:
                    Log.e(TAG, "Processing printer response");
                    newState = State.IDLE;

                    sendState = printerConfirmationTask.processEvent(newState);
                    if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
                        onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
                        // Returning here skips the state update at the end, so the task stays in
                        // SENDING_PRINTER_COMMAND.
                        return;
                    } else {
                        onProcessCompletedCallback.onCompleted();
                    }
                    break;
            }

            // Stored after the send returns. Handler messages are processed one at a time, so the
            // acknowledgement for this write is checked against the new state.
            printerConfirmationTask.state = newState;
        }

        /**
         * Every State value has a case, and each sending state accepts only its own message code.
         * IDLE accepts any code.
         */
        private boolean isResponseValidForState(State state, int msg) {
            switch (state) {
                case SENDING_PRINTER_HOURS_RANGE:
                    return msg == MSG_RANGE_HOURS_RESPONSE;
                case SENDING_PRINTER_LANGUAGE:
                    return msg == MSG_LANGUAGE_REPONSE;
                case SENDING_PRINTER_CUSTOMER_NAME:
                    return msg == MSG_NAME_REPONSE;
                case SENDING_PRINTER_TIMEZONE_OFFSET:
                    return msg == MSG_TIMEZONE_OFFSET_RESPONSE;
                case SENDING_PRINTER_HISTORY_START_DATE:
                    return msg == MSG_START_DATETIME_RESPONSE;
                case SENDING_PRINTER_HISTORY_END_DATE:
                    return msg == MSG_END_DATETIME_RESPONSE;
                case SENDING_PRINTER_COMMAND:
                    return msg == MSG_COMMAND_RESPONSE;
                case IDLE:
                    return true;
            }

            return false;
        }
    }

    // Event Handler
    private static EventHandler eventHandler;

    // Callback for process result
    private static OnProcessCompletedCallback onProcessCompletedCallback;

    // State set callback
    private static final DefaultNotification setSensorsCallback = new DefaultNotification() {
        // Called by the communication manager with the sensor results of a set request. When
        // received is false, the response timed out and the completion callback gets the error_5
        // text.
        @Override
        public void onSetSensorsResult(List<Pair<Integer, Integer>> sensors, boolean received) {
            Log.e(TAG, "Received set response");
            if (!received) {
                Log.e(TAG, "Set response timeout");
                onProcessCompletedCallback.onError(new Throwable(DriverApplication.getContext().getString(R.string.error_5)));
            }

            // Go through the sensors list and find printer sensors
            if (sensors == null) {
                // A null or empty list returns before the unadvise below, so the callback stays
                // registered.
                return;
            }

            if (sensors.isEmpty()) {
                return;
            }

            // Unregister from notifications before the handler hears of the result: the handler's
            // next write registers again, and the proxy handles both requests in the order given.
            DriverApplication.getCommunicationManager().unadviseFromNotifications(this);

            // Only sensors in the printer set are forwarded. Each one becomes its own handler
            // message, so a result holding several printer sensors posts several messages, each
            // validated against the state in turn.
            for (Pair<Integer, Integer> sensor : sensors) {
                if (!ApplicationLayer.Sensors.getPrinterSensors().contains(sensor.first)) {
                    continue;
                }

                // Send event to handler
                Message message = Message.obtain();

                // sensor.second is the device result code. It travels boxed in message.obj, and
                // the handler compares it with -1.
                switch (sensor.first) {
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_LANGUAGE_ID:
                        Log.v(TAG, "Received printer language response");
                        message.what = MSG_LANGUAGE_REPONSE;
                        message.obj = sensor.second;

                        // sendMessage only queues the message; the handling runs later on the
                        // handler's looper thread.
                        eventHandler.sendMessage(message);
                        break;
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS:
                        Log.v(TAG, "Received printer history range response");
                        message.what = MSG_RANGE_HOURS_RESPONSE;
                        message.obj = sensor.second;

                        eventHandler.sendMessage(message);
                        break;
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_CUSTOMER_NAME:
                        Log.v(TAG, "Received printer customer name response");
                        message.what = MSG_NAME_REPONSE;
                        message.obj = sensor.second;

                        eventHandler.sendMessage(message);
                        break;
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND:
                        Log.v(TAG, "Received printer command response");
                        message.what = MSG_COMMAND_RESPONSE;
                        message.obj = sensor.second;

                        eventHandler.sendMessage(message);
                        break;
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC:
                        Log.v(TAG, "Received printer timezone offset response");
                        message.what = MSG_TIMEZONE_OFFSET_RESPONSE;
                        message.obj = sensor.second;

                        eventHandler.sendMessage(message);
                        break;
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_START_DATETIME_UTC:
                        Log.v(TAG, "Received printer history set start date response");
                        message.what = MSG_START_DATETIME_RESPONSE;
                        message.obj = sensor.second;

                        eventHandler.sendMessage(message);
                        break;
                    case ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_END_DATETIME_UTC:
                        Log.v(TAG, "Received printer history set end date response");
                        message.what = MSG_END_DATETIME_RESPONSE;
                        message.obj = sensor.second;

                        eventHandler.sendMessage(message);
                        break;
                }
            }
        }
    };

    /**
     * Rebuilds the task through the Parcel constructor, which also repoints the shared static
     * handler at the new instance.
     */
    public static final Parcelable.Creator<PrinterConfirmationTask> CREATOR = new Parcelable.Creator<PrinterConfirmationTask>() {
        @Override
        public PrinterConfirmationTask createFromParcel(Parcel source) {
            return new PrinterConfirmationTask(source);
        }

        @Override
        public PrinterConfirmationTask[] newArray(int size) {
            return new PrinterConfirmationTask[size];
        }
    };

    // State
    private PrinterParameters printerParameters;
    /**
     * Starts at IDLE. onSave sets the first write, and EventHandler advances from there.
     */
    private State state = State.IDLE;

    /**
     * Only the ProcessTask part is read back, matching writeToParcel. printerParameters and state
     * are set again by the next onSave.
     */
    protected PrinterConfirmationTask(Parcel source) {
        super(source);

        eventHandler = new EventHandler(this);
    }

    protected PrinterConfirmationTask(com.calrivan.smarttrailer.driverapp.model.process.Process process) {
        super(process);

        // Each construction replaces the static eventHandler, so messages reach the most recently
        // built task.
        eventHandler = new EventHandler(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base class data. state and printerParameters are not parcelled.
        super.writeToParcel(dest, flags);
    }

    @Override
    protected void onSave(OnProcessCompletedCallback onProcessCompletedCallback) {
        // Kept in a static field because the static handler and the notification callback report
        // through it.
        PrinterConfirmationTask.onProcessCompletedCallback = onProcessCompletedCallback;

        // The owning process must be a PrinterProcess, or this cast fails.
        printerParameters = ((PrinterProcess) process).getPrinterParameters();

        // Each later check applies only while the state is still IDLE, so the first changed
        // setting in this order wins. For example, with both language and name changed, the
        // language is written first and the handler moves on to the name after its
        // acknowledgement.
        state = State.IDLE;
        if (printerParameters.isRangeChanged()) {
            state = State.SENDING_PRINTER_HOURS_RANGE;
        }

        if (printerParameters.isLanguageChanged() && state == State.IDLE) {
            state = State.SENDING_PRINTER_LANGUAGE;
        }

        if (printerParameters.isTimezoneOffsetChanged() && state == State.IDLE) {
            state = State.SENDING_PRINTER_TIMEZONE_OFFSET;
        }

        if (printerParameters.isNameChanged() && state == State.IDLE) {
            state = State.SENDING_PRINTER_CUSTOMER_NAME;
        }

        if (printerParameters.getTemperatureHistoryStartDate() != null && state == State.IDLE) {
            state = State.SENDING_PRINTER_HISTORY_START_DATE;
        }


        // With no setting to write, DO_NOT_PRINT completes at once, without sending anything or
        // registering for notifications.
        if (state == State.IDLE) {
            // Make sure we have command, otherwise call on complete
            if (printerParameters.getPrinterMode() == PrinterParameters.PrinterMode.DO_NOT_PRINT) {
                onProcessCompletedCallback.onCompleted();
                return;
            }

            // Send printer command
            state = State.SENDING_PRINTER_COMMAND;
        }

        // Starts the chain. Every later step is sent from EventHandler when the previous
        // acknowledgement arrives.
        int sendState = processEvent(state);
        if (sendState != Notification.SendCommandResultCodes.SUCCESS) {
            onProcessCompletedCallback.onError(new Throwable(sendState == Notification.SendCommandResultCodes.ALREADY_IN_PROCESS ? DriverApplication.getContext().getString(R.string.error_7) : DriverApplication.getContext().getString(R.string.error_6)));
        }
    }

    /**
     * Wraps one key and value in a Sensors message holding a single Sensor and returns the
     * communication manager's send result code. Integer values go out as u32, except the timezone
     * offset, which goes as s32. Long values go as u64, and any other value is cast to String.
     */
    private int sendControlCommand(int key, Object value) {
        SensorValProtos.Sensors.Builder sensorsBuilder = SensorValProtos.Sensors.newBuilder();

        // Inflate Sensor object
        SensorValProtos.Sensor.Builder sensorBuilder = SensorValProtos.Sensor.newBuilder();

        // Inflate SensorVal object
        SensorValProtos.SensorVal.Builder sensorValBuilder = SensorValProtos.SensorVal.newBuilder();

        if (value instanceof Integer) {
            // The timezone offset is sent as a signed value
            if (key == ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC) {
                sensorValBuilder.setS32Val((Integer) value);
            } else {
                sensorValBuilder.setU32Val((Integer) value);
            }
        } else if (value instanceof Long) {
            sensorValBuilder.setU64Val((Long) value);
        } else {
            sensorValBuilder.setStrVal((String) value);
        }

        // Build object
        sensorBuilder.setSensorID(key);
        sensorBuilder.setVal(sensorValBuilder.build());

        // Add to list of sensors and return set data result
        sensorsBuilder.addSensor(sensorBuilder.build());
        return DriverApplication.getCommunicationManager().sendSensorControl(sensorsBuilder.build());
    }

    /**
     * Registers setSensorsCallback and sends the write for the given state, returning a
     * SendCommandResultCodes value. A state with no write, such as IDLE, only registers and
     * returns SUCCESS.
     */
    private int processEvent(State state) {
        // DO_NOT_PRINT sends no command, so there is no acknowledgement to wait for: the chain
        // completes here.
        if (state == State.SENDING_PRINTER_COMMAND && printerParameters.getPrinterMode() == PrinterParameters.PrinterMode.DO_NOT_PRINT) {
            onProcessCompletedCallback.onCompleted();
            return Notification.SendCommandResultCodes.SUCCESS;
        }

        Log.v(TAG, "Sending printer " + state.name());

        // Register for notifications - one time
        DriverApplication.getCommunicationManager().adviseForNotifications(setSensorsCallback);

        // State machine
        switch (state) {
            // Each case sends its state's parameter to the matching printer sensor key. The Java
            // type returned by the getter decides the encoding in sendControlCommand.
            case SENDING_PRINTER_HOURS_RANGE:
                return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TEMP_HISTORY_RANGE_HOURS, printerParameters.getHoursRange());
            case SENDING_PRINTER_HISTORY_START_DATE:
                return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_START_DATETIME_UTC, printerParameters.getTemperatureHistoryStartDate());
            case SENDING_PRINTER_HISTORY_END_DATE:
                return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND_TEMP_HISTORY_END_DATETIME_UTC, printerParameters.getTemperatureHistoryEndDate());
            case SENDING_PRINTER_LANGUAGE:
                return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_LANGUAGE_ID, printerParameters.getLanguage());
            case SENDING_PRINTER_CUSTOMER_NAME:
                return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_CUSTOMER_NAME, printerParameters.getName());
            case SENDING_PRINTER_TIMEZONE_OFFSET:
                return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_TIME_OFFSET_UTC, printerParameters.getTimezoneOffset());
            case SENDING_PRINTER_COMMAND:
                // Print modes map to command values 0, 1 and 2 on sensor 149. Any other mode falls
                // through and returns SUCCESS without sending.
                switch (Objects.requireNonNull(printerParameters.getPrinterMode())) {
                    case PRINT_CURRENT_TEMPERATURES:
                        return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND, 0);
                    case PRINT_TEMPERATURE_REPORT:
                        return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND, 1);
                    case PRINT_TEMPERATURE_HISTORY:
                        return sendControlCommand(ApplicationLayer.Sensors.Printer.CALRIVAN_PRINTER_COMMAND, 2);
                }
        }

        // Reached for IDLE and for any print mode without a command value.
        return Notification.SendCommandResultCodes.SUCCESS;
    }

    @Override
    public int describeContents() {
        // The parcelled data holds no file descriptors or other special objects.
        return 0;
    }
}
