/*
 * Keeps the app's alarm state in one process-wide instance. It builds alarms from a JSON raw
 * resource, keeping only those whose sensors the communication manager reports, plus the Wi-Fi
 * alarms. Sensor notifications, network status changes and preference changes then update them.
 * Sensor and Wi-Fi alarms go through setAlarmActive, which maintains the shared activeAlarms set
 * and posts MessageEvent and RefreshWidgetListEvent on EventBus. Widgets then query that set by
 * widget ID. Actor alarms are tracked apart, keyed by sensor ID, and are only shown when their
 * value or a set-sensors error changes.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.calrivan.communication.service.ApplicationLayer.Sensors.ElectronicBrakeSystem;
import com.calrivan.communication.service.ApplicationLayer.TyreLiningComponent;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.communication.service.Notification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.MappingException;
import com.calrivan.smarttrailer.driverapp.exception.UnsupportedTypeException;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;
import com.calrivan.smarttrailer.driverapp.utils.Hannibal;
import com.calrivan.smarttrailer.driverapp.utils.Hannibal.HannibalAlarmType;
import com.calrivan.smarttrailer.driverapp.utils.PreferenceUtils;
import com.calrivan.smarttrailer.protobuf.ReeferErrorListProtos.ReeferErrorList;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmManager {
    /**
     * Created lazily by getAlarmManager and set back to null by uninitializeInternal, so the next
     * getAlarmManager call builds a fresh instance.
     */
    private static AlarmManager instance;

    /**
     * Rebuilt wholesale by initSensorAlarms. Copy-on-write lets the notification and preference
     * callbacks iterate it while a rebuild clears and refills it.
     */
    private final List<SensorAlarm> sensorAlarms = new CopyOnWriteArrayList<>();

    /**
     * Alarms whose alarm condition currently holds. Being a set, activating an alarm twice stores
     * it once, though setAlarmActive still posts a message each time.
     */
    private final Set<Alarm> activeAlarms = new CopyOnWriteArraySet<>();
    /**
     * Actor alarms keyed by the ID of the sensor they were parsed for. Parsing the same ID again
     * replaces the entry, and initSensorAlarms never clears this map.
     */
    private final Map<Integer, ActorAlarm> actorAlarms = new ConcurrentHashMap<>();

    /**
     * Both Wi-Fi alarms are assigned only by Mapping.parseWifiAlarm, from the entries whose widget
     * IDs are wifi_status and wifi_status_small.
     */
    private Alarm wifiAlarm;
    private Alarm wifiAlarmSmall;

    private Mapping mMapping;

    /**
     * Double-checked locking creates the instance once. The constructor both parses the mapping
     * and registers the callbacks, so the first call has those side effects.
     */
    public static AlarmManager getAlarmManager() {
        if (instance == null) {
            synchronized ( AlarmManager.class) {
                if (instance == null) {
                    instance = new AlarmManager();
                }
            }
        }

        return instance;
    }

    public static void uninitialize() {
        if (instance != null) {
            instance.uninitializeInternal();
        }
    }

    /**
     * Each sensor alarm is deactivated before the lists are cleared, so widgets receive the normal
     * message and refresh events while the alarms are still known.
     */
    private void uninitializeInternal() {
        for (SensorAlarm alarm : sensorAlarms) {
            setAlarmActive(false, alarm);
        }

        sensorAlarms.clear();
        activeAlarms.clear();
        actorAlarms.clear();

        // Unregisters the communication callback so a discarded instance stops reacting to sensor
        // and network notifications.
        DriverApplication.getCommunicationManager().unadviseFromNotifications(callback);

        instance = null;
    }

    private DefaultNotification callback = new DefaultNotification() {
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorVal, SensorVal>> sensor, boolean batchUpdate, long time) {

            // Only batch updates are handled; single updates are dropped here.
            if (!batchUpdate) {
                return;
            }

            // Each pair is read as previous value in first and new value in second.
            for (SensorAlarm alarm : sensorAlarms) {
                Pair<SensorVal, SensorVal> newValue = sensor.get(alarm.getSensor().getSensorId());
                if (newValue != null) {
                    // The value is passed to readValue on every batch update, even when unchanged,
                    // so the alarm gets the newest timestamp. Alarm state is recomputed only on an
                    // actual change.
                    readValue(alarm, newValue.second, time);

                    if (newValue.second != null && !newValue.second.equals(newValue.first)) {
                        //sensor value changed
                        setAlarmActive(alarm.hasAlarmCondition(), alarm);
                    }
                }
            }

            // Actor alarms watch their value sensor, which can differ from the sensor they are
            // keyed under.
            for (Map.Entry<Integer, ActorAlarm> alarmEntry : actorAlarms.entrySet()) {
                ActorAlarm alarm = alarmEntry.getValue();

                Pair<SensorVal, SensorVal> newValue = sensor.get(alarm.getValueSensorID());
                // Example: the first changed pair (5, 7) only marks the alarm initialized. A later
                // change (7, 9) applies the value-changed message and shows it. This means the
                // first observed change never raises an actor alarm.
                if (newValue != null && newValue.second != null && !newValue.second.equals(newValue.first)) {
                    //sensor value changed
                    if (alarm.isInitialized()) {
                        alarm.applyValueChangedMessage();
                        showActorAlarm(alarm);
                    }
                    else {
                        alarm.setInitialized(true);
                    }
                }
            }
        }

        // A new sensor list triggers a full rebuild of the sensor alarms against the current
        // mapping.
        @Override
        public void onSensorList(List<Integer> sensorList) {
            initSensorAlarms(sensorList);
        }

        @Override
        public void onComponentsDataLoaded() {
            // The list can still be null at this point, so the rebuild runs only once one exists.
            if (DriverApplication.getCommunicationManager().getSensorsList() != null) {
                initSensorAlarms(DriverApplication.getCommunicationManager().getSensorsList());
            }
        }

        @Override
        public void onNetworkStatusChanged(int type, int status) {
            // Only Wi-Fi is handled. CONNECTED clears both wifi alarms, the other three statuses
            // raise them, and any other status is ignored.
            if (type == ConnectivityManager.TYPE_WIFI) {
                switch (status) {
                    case Notification.NETWORK_STATUS_CONNECTED:
                        setAlarmActive(false, wifiAlarm);
                        setAlarmActive(false, wifiAlarmSmall);
                        break;
                    case Notification.NETWORK_STATUS_DISCONNECTED:
                    case Notification.NETWORK_STATUS_UNABLE_TO_CONNECT:
                    case Notification.NETWORK_STATUS_LOST_CONNECTION:
                        setAlarmActive(true, wifiAlarm);
                        setAlarmActive(true, wifiAlarmSmall);
                        break;
                }
            }
        }

        @Override
        public void onSetSensorsResult(List<Pair<Integer, Integer>> errors, boolean success) {
            // Each pair holds an actor sensor ID and its error code. Code -1 means no error,
            // matching the -1 that readValue stores for a clean value.
            if (success) {
                for (Pair<Integer, Integer> error : errors) {
                    // Errors are handled only for sensors that have a parsed actor alarm. Others
                    // are ignored.
                    if (error.second != -1 && actorAlarms.containsKey(error.first)) {
                        //Actor error occurred
                        ActorAlarm alarm = actorAlarms.get(error.first);
                        alarm.applyErrorCode(error.second);
                        showActorAlarm(alarm);
                    }
                }
            }
            else {
                    // A failed set-sensors call is reported as one generic timeout message with no
                    // widget ID, whatever the individual errors were.
                    String s = String.format(DriverApplication.getContext().getString(R.string.error_sensor_update),
                            DriverApplication.getContext().getString(R.string.timeout_error));
                    EventBus.getDefault().post(new MessageEvent(s, true, null));
            }
        }
    };

    /**
     * Mirrors readSettings for a single changed key. The key is checked against every alarm, so
     * one preference shared by several alarms updates all of them.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsCallback = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
            for (SensorAlarm alarm : sensorAlarms) {
                if (key.equals(alarm.getAlarmPref())) {
                    alarm.setAlarmEnabled(sharedPrefs.getBoolean(key, false));

                    // update isAlarmState in widget
                    setAlarmActive(alarm.hasAlarmCondition(), alarm);
                } else if (key.equals(alarm.getAcousticAlarmPref())) {
                    alarm.setAcousticAlarmEnabled(sharedPrefs.getBoolean(key, false));
                }

                // Limits apply only to number alarms. After a limit changes, the alarm condition
                // is re-evaluated so the widget's alarm state follows the new bound at once.
                if (alarm.getType().equals(Mapping.TYPE_NUMBER_SENSOR_ALARM)) {
                    NumberSensorAlarm numberAlarm = (NumberSensorAlarm) alarm;

                    if (key.equals(numberAlarm.getLowerLimitPref())) {
                        // This literal fallback is used when the key is absent. readSettings
                        // instead falls back to -Double.MAX_VALUE and Double.MAX_VALUE.
                        numberAlarm.setLowerLimit(PreferenceUtils.getDouble(sharedPrefs, key, -2.147483648E09));
                        // update isAlarmState in widget
                        setAlarmActive(alarm.hasAlarmCondition(), alarm);
                    }
                    else if (key.equals(numberAlarm.getUpperLimitPref())) {
                        numberAlarm.setUpperLimit(PreferenceUtils.getDouble(sharedPrefs, key, 2.147483647E09));
                        // update isAlarmState in widget
                        setAlarmActive(alarm.hasAlarmCondition(), alarm);
                    }
                }
                else if (alarm.getType().equals(Mapping.TYPE_REEFER_SENSOR_ALARM)) {
                    // Reefer alarms have one enable preference per alarm level, kept in the
                    // SparseArray built by parseReeferSensorAlarm.
                    SparseArray<ReeferSensorAlarm.AlarmType> alarmTypes = ((ReeferSensorAlarm) alarm).getAlarmTypes();

                    for (int i = 0; i < alarmTypes.size(); i++) {
                        ReeferSensorAlarm.AlarmType type = alarmTypes.valueAt(i);

                        if (key.equals(type.getPreference())) {
                            type.setEnabled(sharedPrefs.getBoolean(type.getPreference(), false));

                            // update isAlarmState in widget
                            setAlarmActive(alarm.hasAlarmCondition(), alarm);
                        }
                    }
                }
            }
        }
    };

    /**
     * Shared by every parsed sensor alarm, so an alarm can push its own state change, for example
     * when it re-evaluates itself, through the same setAlarmActive path.
     */
    private SensorAlarm.OnSensorAlarmUpdateCallback sensorAlarmCallback = new SensorAlarm.OnSensorAlarmUpdateCallback() {
        @Override
        public void OnSensorAlarmUpdate(SensorAlarm sensorAlarm) {
            setAlarmActive(sensorAlarm.hasAlarmCondition(), sensorAlarm);
        }
    };

    /**
     * Order matters here. The mapping must exist before initSensorAlarms calls
     * mMapping.parseAlarms. The callbacks are registered only after the first set of alarms is
     * built.
     */
    private AlarmManager() {
        List<Integer> sensors = DriverApplication.getCommunicationManager().getSensorsList();
        mMapping = new Mapping(DriverApplication.getContext(), R.raw.alarm_mapping);
        initSensorAlarms(sensors);

        DriverApplication.getCommunicationManager().adviseForNotifications(callback);
        // This is the same preferences file that readSettings reads, so changes made anywhere in
        // it reach prefsCallback.
        DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(prefsCallback);
    }

    /**
     * Returns true when at least one active alarm belongs to the widget. Only sensor and Wi-Fi
     * alarms enter activeAlarms, so actor alarms never count here.
     */
    public boolean isAlarmActive(String widget) {
        for (Alarm alarm : activeAlarms) {
            if (alarm.getWidgetID().equals(widget)) {
                return true;
            }
        }

        return false;
    }

    public String getAlarmMessage(String widget) {
        List<String> messages = new ArrayList<>();

        for (Alarm alarm : activeAlarms) {
            if (alarm.getWidgetID().equals(widget)) {
                messages.add(alarm.getErrorMessage());
            }
        }

        // Messages of every active alarm on the widget are joined one per line. With no active
        // alarm the result is an empty string.
        return TextUtils.join("\n", messages);
    }

    /**
     * Answers whether the widget has any alarm configured, active or not. The Wi-Fi check expects
     * both Wi-Fi alarms to have been parsed.
     */
    public boolean hasSensorAlarm(String widgetId) {
        boolean hasAlarm = false;
        for (SensorAlarm sensorAlarm : sensorAlarms) {
            if (widgetId.equals(sensorAlarm.getWidgetID())) {
                hasAlarm = true;
            }
        }
        if (widgetId.equals(wifiAlarm.getWidgetID()) || widgetId.equals(wifiAlarmSmall.getWidgetID())) {
            hasAlarm = true;
        }

        return hasAlarm;
    }

    /**
     * The first matching sensor alarm decides the result. Both Wi-Fi widgets report the enabled
     * flag of the main Wi-Fi alarm, which parseWifiAlarm sets to true.
     */
    public boolean isSensorAlarmEnabled(String widgetId) {

        boolean alarmEnabled = false;
        for (SensorAlarm sensorAlarm : sensorAlarms) {
            if (widgetId.equals(sensorAlarm.getWidgetID())) {
                alarmEnabled = sensorAlarm.isAlarmEnabled();
                break;
            }
        }
        if (widgetId.equals(wifiAlarm.getWidgetID()) || widgetId.equals(wifiAlarmSmall.getWidgetID())) {
            alarmEnabled = wifiAlarm.isAlarmEnabled();
        }

        return alarmEnabled;
    }

    /**
     * Rebuilds from scratch. Old alarms are deactivated first, so their widgets are refreshed
     * before the objects are dropped.
     */
    private void initSensorAlarms(List<Integer> sensorList) {
        //removing old alarms
        for (SensorAlarm sensorAlarm : sensorAlarms) {
            setAlarmActive(false, sensorAlarm);
        }
        sensorAlarms.clear();
        // Clearing activeAlarms also drops any active Wi-Fi alarm from the set, and parseAlarms
        // then replaces the Wi-Fi alarm objects.
        activeAlarms.clear();

        // Lining sensors are removed before parsing, so alarms for them are never created.
        sensorList = checkBrakeLiningComponents(sensorList);

        // parseAlarms fills sensorAlarms, actorAlarms and the Wi-Fi fields of this instance as a
        // side effect.
        mMapping.parseAlarms(sensorList);

        // Settings must be read before initValue, because initValue evaluates the alarm condition
        // with the enabled flags and limits in place.
        for (SensorAlarm alarm : sensorAlarms) {
            readSettings(alarm);
            //get value of sensor
            initValue(alarm);
        }
    }

    /**
     * Works on a copy, so the caller's list is never modified. Without a communication manager the
     * copy comes back unfiltered. Example: for [TYRE_LINING_17, TYRE_LINING_STATE, X] with
     * component NONE, the result is [X].
     */
    private List<Integer> checkBrakeLiningComponents(List<Integer> sensorList) {
        List<Integer> filteredSensorList = new ArrayList<>(sensorList);
        if (DriverApplication.getCommunicationManager() != null ) {
            TyreLiningComponent brakeLiningComponent = DriverApplication.getCommunicationManager().checkTyreLiningComponent();
            // With NONE, every lining sensor and the lining state are removed. The EBS CAN case
            // removes the per-wheel lining sensors and keeps the state. The remaining case keeps
            // the per-wheel sensors and drops only the state.
            switch (brakeLiningComponent) {
                case NONE: {
                    ArrayList<Integer> extraSensors = new ArrayList<>(Arrays.asList(ElectronicBrakeSystem.TYRE_LINING_17, ElectronicBrakeSystem.TYRE_LINING_19, ElectronicBrakeSystem.TYRE_LINING_27, ElectronicBrakeSystem.TYRE_LINING_29, ElectronicBrakeSystem.TYRE_LINING_37, ElectronicBrakeSystem.TYRE_LINING_39));
                    extraSensors.add(ElectronicBrakeSystem.TYRE_LINING_STATE);
                    filteredSensorList.removeAll(extraSensors);
                    break;
                }
                case BRAKE_PAD_WEAR_CONTROL_SCHMITZ: {
                    // Boxing with Integer.valueOf makes this remove(Object), which removes the
                    // first equal element. Passing a plain int would call remove(int) and remove
                    // by index instead.
                    filteredSensorList.remove(Integer.valueOf(ElectronicBrakeSystem.TYRE_LINING_STATE));
                    break;
                }
                case BRAKE_PAD_WEAR_CONTROL_EBS_CAN: {
                    filteredSensorList.removeAll(Arrays.asList(ElectronicBrakeSystem.TYRE_LINING_17, ElectronicBrakeSystem.TYRE_LINING_19, ElectronicBrakeSystem.TYRE_LINING_27, ElectronicBrakeSystem.TYRE_LINING_29, ElectronicBrakeSystem.TYRE_LINING_37, ElectronicBrakeSystem.TYRE_LINING_39));
                    break;
                }
            }
        }
        return filteredSensorList;
    }

    private void readSettings(SensorAlarm alarm) {
        SharedPreferences prefs = DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);

        //reading whether the alarm and its acoustic alarm are enabled
        alarm.setAlarmEnabled(prefs.getBoolean(alarm.getAlarmPref(), false));
        // Missing preferences leave alarms disabled, since both flags default to false.
        alarm.setAcousticAlarmEnabled(prefs.getBoolean(alarm.getAcousticAlarmPref(), false));

        if (alarm.getType().equals(Mapping.TYPE_NUMBER_SENSOR_ALARM)) {
            NumberSensorAlarm numberAlarm = (NumberSensorAlarm) alarm;
            // Absent limits fall back to the widest double range, so a limit is only as tight as a
            // stored preference makes it.
            numberAlarm.setUpperLimit(PreferenceUtils.getDouble(prefs, numberAlarm.getUpperLimitPref(), Double.MAX_VALUE));
            numberAlarm.setLowerLimit(PreferenceUtils.getDouble(prefs, numberAlarm.getLowerLimitPref(), -Double.MAX_VALUE));
        }
        else if (alarm.getType().equals(Mapping.TYPE_REEFER_SENSOR_ALARM)) {
            // Each reefer level is enabled only by its own preference, defaulting to false.
            SparseArray<ReeferSensorAlarm.AlarmType> alarmTypes = ((ReeferSensorAlarm) alarm).getAlarmTypes();
            for (int i = 0; i < alarmTypes.size(); i++) {
                ReeferSensorAlarm.AlarmType type = alarmTypes.valueAt(i);
                type.setEnabled(prefs.getBoolean(type.getPreference(), false));
            }
        }
    }

    /**
     * Seeds a new alarm with the last value the communication manager holds, so its state is
     * correct before the next batch update.
     */
    private void initValue(SensorAlarm alarm) {
        Object [] result = DriverApplication.getCommunicationManager().readSensorValue(alarm.getSensor().getSensorId());

        // Index 0 is expected to hold the SensorVal and index 2 a Date. The length check skips
        // results too short to hold both.
        if (result != null && result.length >= 3 ) {
            readValue(alarm, (SensorVal) result[0], ((Date)result[2]).getTime());

            setAlarmActive(alarm.hasAlarmCondition(), alarm);
        }
    }

    /**
     * A null value leaves the alarm unchanged. An error on the value replaces the reading, and
     * only a clean value updates the alarm's data.
     */
    private void readValue(SensorAlarm alarm, SensorVal val, long time) {
        if (val == null) {
            return;
        }

        if (val.hasError()) {
            alarm.setErrorCode(val.getError().getErrorCode());
        }
        else {
            // -1 marks the absence of an error code, clearing any error left from an earlier
            // reading.
            alarm.setErrorCode(-1);

            if (alarm.getType().equals(Mapping.TYPE_NUMBER_SENSOR_ALARM)) {
                double sensorValue = alarm.getSensor().asDouble(val);
                ((NumberSensorAlarm) alarm).setValue(sensorValue, time);
            }
            else if (alarm.getType().equals(Mapping.TYPE_BOOLEAN_SENSOR_ALARM)) {
                boolean sensorValue = alarm.getSensor().asBoolean(val);
                ((BooleanSensorAlarm) alarm).setValue(sensorValue, time);
            }
            else if (alarm.getType().equals(Mapping.TYPE_REEFER_SENSOR_ALARM)) {
                ReeferErrorList reeferErrorList = null;
                try {
                    // Reefer values arrive as a protobuf blob holding separate lists of active and
                    // passive errors.
                    reeferErrorList = ReeferErrorList.parseFrom(val.getBlob());
                    ((ReeferSensorAlarm) alarm).setActiveReeferErrors(reeferErrorList.getErrorListActiveList());
                    ((ReeferSensorAlarm) alarm).setPassiveReeferErrors(reeferErrorList.getErrorListPassiveList());
                } catch (InvalidProtocolBufferException e) {
                    // If parsing fails, the reefer lists keep their earlier contents while the
                    // error code has already been reset to -1.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Central point for sensor and Wi-Fi alarm state. Every call ends by posting a
     * RefreshWidgetListEvent for the alarm's widget, whether the alarm is raised or cleared.
     */
    private void setAlarmActive(boolean active, Alarm alarm) {
        if (active) {
            activeAlarms.add(alarm);

            // Messages for the small Wi-Fi widget are posted under the main Wi-Fi widget ID. This
            // line expects wifiAlarmSmall and wifiAlarm to have been parsed from the mapping.
            EventBus.getDefault().post(new MessageEvent(alarm.getErrorMessage(), true, alarm.getWidgetID().equals(wifiAlarmSmall.getWidgetID()) ? wifiAlarm.getWidgetID() : alarm.getWidgetID()));

            HannibalAlarmType alarmType;

            // Reefer alarms use their own type in the Hannibal.adPortas call. Every other alarm
            // passed here uses SENSOR_ALARM.
            if (alarm.getType().equals(Mapping.TYPE_REEFER_SENSOR_ALARM)) {
                alarmType = HannibalAlarmType.REEFER_ALARM;
            } else {
                alarmType = HannibalAlarmType.SENSOR_ALARM;
            }

            Hannibal.adPortas(DriverApplication.getContext()).spawnAlarmElephant(alarm, alarmType);
        } else {
            // The normal message is posted only when the alarm was active and its condition
            // reports correct. Clearing an inactive alarm therefore posts no message, though it
            // still calls cancel and refreshes the widget.
            if (alarm.isAlarmConditionCorrect() && activeAlarms.contains(alarm)) {
                EventBus.getDefault().post(new MessageEvent(alarm.getNormalMessage(), false, alarm.getWidgetID()));
            }
            activeAlarms.remove(alarm);

            Hannibal.adPortas(DriverApplication.getContext()).cancel(alarm.getWidgetID());
        }

        EventBus.getDefault().post(new RefreshWidgetListEvent(this, alarm.getWidgetID()));
    }

    /**
     * Actor alarms bypass activeAlarms. The message is always posted, and the Hannibal.adPortas
     * call is made only while the app is not in the foreground.
     */
    private void showActorAlarm(ActorAlarm actorAlarm) {
        EventBus.getDefault().post(new MessageEvent(actorAlarm.getErrorMessage(), true, actorAlarm.getWidgetID()));

        if (!isAppOnForeground()) {
            Hannibal.adPortas(DriverApplication.getContext()).spawnAlarmElephant(actorAlarm, HannibalAlarmType.ACTOR_ALARM);
        }
    }

    /**
     * The app counts as foreground only if a running process is named after the package and has
     * IMPORTANCE_FOREGROUND. A null process list counts as background.
     */
    private boolean isAppOnForeground() {
        Context context = DriverApplication.getContext();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if (appProcesses == null) {
            return false;
        }

        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inner, not static, so parsing can write straight into the outer instance's alarm collections
     * and Wi-Fi fields.
     */
    private class Mapping {
        private static final String TYPE_ACTOR_ALARM = "ActorAlarm";
        private static final String TYPE_NUMBER_SENSOR_ALARM = "NumberSensorAlarm";
        private static final String TYPE_BOOLEAN_SENSOR_ALARM = "BooleanSensorAlarm";
        private static final String TYPE_REEFER_SENSOR_ALARM = "ReeferSensorAlarm";
        private static final String TYPE_WIFI_ALARM = "WiFiAlarm";

        private final Context mContext;
        /**
         * The whole mapping document is held here after loading. parseAlarms reads its "alarms"
         * object on every rebuild.
         */
        private JSONObject mMapping;

        private Mapping(Context context, int mappingRes) {
            mContext = context;
            loadJSONFromResource(mappingRes);
        }

        /**
         * Lines are joined without separators, which is harmless for JSON. A read or syntax error
         * becomes a MappingException, which aborts construction of the outer instance.
         */
        private void loadJSONFromResource(int mappingRes) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getResources().openRawResource(mappingRes), "UTF-8"));
                String json = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    json += line;
                }

                mMapping = new JSONObject(json);
            } catch (JSONException | IOException e) {
                throw new MappingException("Failed to map alarms", e);
            }
        }

        /**
         * Each entry under "alarms" is dispatched on its "type". Wi-Fi alarms are always created,
         * while the other types are created only if their sensor ID is in sensorList.
         */
        private void parseAlarms(List<Integer> sensorList) {
            try{
                JSONObject alarms = mMapping.getJSONObject("alarms");
                Iterator keys = alarms.keys();
                while (keys.hasNext()) {
                    JSONObject alarm = alarms.getJSONObject((String) keys.next());
                    String type = alarm.getString("type");
                    if (TYPE_WIFI_ALARM.equals(type)) {
                        parseWifiAlarm(alarm);
                    } else if (TYPE_NUMBER_SENSOR_ALARM.equals(type)) {
                        Sensor sensor = parseSensor(alarm.getJSONObject("sensor"));
                        if (sensorList.contains(sensor.getSensorId())) {
                            parseNumberSensorAlarm(sensor, alarm);
                        }
                    } else if (TYPE_BOOLEAN_SENSOR_ALARM.equals(type)) {
                        Sensor sensor = parseSensor(alarm.getJSONObject("sensor"));
                        if (sensorList.contains(sensor.getSensorId())) {
                            parseBooleanSensorAlarm(sensor, alarm);
                        }
                    } else if (TYPE_REEFER_SENSOR_ALARM.equals(type)) {
                        Sensor sensor = parseSensor(alarm.getJSONObject("sensor"));
                        if (sensorList.contains(sensor.getSensorId())) {
                            parseReeferSensorAlarm(sensor, alarm);
                        }
                    } else if (TYPE_ACTOR_ALARM.equals(type)) {
                        Sensor sensor = parseSensor(alarm.getJSONObject("sensor"));
                        if (sensorList.contains(sensor.getSensorId())) {
                            parseActorAlarm(sensor, alarm);
                        }
                    } else {
                        // An unknown type stops the loop. Entries parsed before it stay in the
                        // collections, and those after it are never read.
                        throw new UnsupportedTypeException(type);
                    }
                }

            } catch (JSONException e) {
                // A missing required key in any entry is wrapped in a MappingException, with the
                // same partial result as an unknown type.
                throw new MappingException("Failed to load alarms", e);
            }
        }

        private Sensor parseSensor(JSONObject sensorJSON) throws JSONException {
            int id = sensorJSON.getInt("id");
            // The sensor type defaults to the string type's name. A name that matches no
            // Sensor.Type constant makes valueOf throw IllegalArgumentException.
            String type = sensorJSON.optString("type", Sensor.Type.string.name());
            Sensor sensor = new Sensor(id, Sensor.Type.valueOf(type));

            // Scaling defaults to 1, leaving values unscaled unless the mapping sets it.
            sensor.setScaling(sensorJSON.optDouble("scaling", 1));

            return sensor;
        }

        /**
         * Fills the fields every alarm kind shares and returns the same object, typed as passed
         * in, so callers can keep configuring their subclass.
         */
        private <T extends Alarm> T parseAlarmDefaults(T alarm, JSONObject json) throws JSONException {
            alarm.setType(json.getString("type"));
            alarm.setWidgetID(json.getString("widgetId"));
            alarm.setTitle(json.getString("title"));

            return alarm;
        }

        private void parseWifiAlarm(JSONObject json) throws JSONException {
            Alarm alarm = parseAlarmDefaults(new Alarm(), json);
            // Wi-Fi alarms have no preference and are enabled unconditionally.
            alarm.setAlarmEnabled(true);
            alarm.setErrorMessage(json.getString("error_message"));
            alarm.setNormalMessage(json.getString("normal_message"));

            // Only these two widget IDs are kept. A Wi-Fi entry with any other ID is parsed and
            // then dropped.
            if (alarm.getWidgetID().equals("wifi_status")) {
                wifiAlarm = alarm;
            }
            else if (alarm.getWidgetID().equals("wifi_status_small")) {
                wifiAlarmSmall = alarm;
            }
        }

        private void parseNumberSensorAlarm(Sensor sensor, JSONObject json) throws JSONException {
            NumberValue sensorValue = new NumberValue();
            sensorValue.setSensor(sensor);
            // Without an explicit ttl, values get 30, and min and max default to the full double
            // range.
            sensorValue.setTTL(json.optInt("ttl", 30));
            sensorValue.setMinValue(json.optDouble("min", -Double.MAX_VALUE));
            sensorValue.setMaxValue(json.optDouble("max", Double.MAX_VALUE));
            // Only number alarms read separate limit preferences. No error_message is read for
            // them here.
            NumberSensorAlarm alarm = parseAlarmDefaults(new NumberSensorAlarm(sensorValue), json);
            alarm.setOnSensorAlarmUpdateCallback(sensorAlarmCallback);
            alarm.setUpperLimitPref(json.getString("upperLimitPref"));
            alarm.setLowerLimitPref(json.getString("lowerLimitPref"));
            alarm.setAlarmPref(json.getString("alarm"));
            alarm.setAcousticAlarmPref(json.getString("acousticAlarm"));
            alarm.setNormalMessage(json.getString("normal_message"));

            sensorAlarms.add(alarm);
        }

        private void parseBooleanSensorAlarm(Sensor sensor, JSONObject json) throws JSONException {
            NominalValue sensorValue = new NominalValue();
            sensorValue.setSensor(sensor);
            sensorValue.setTTL(json.optInt("ttl", 30));
            BooleanSensorAlarm alarm = parseAlarmDefaults(new BooleanSensorAlarm(sensorValue), json);
            alarm.setOnSensorAlarmUpdateCallback(sensorAlarmCallback);
            alarm.setAlarmPref(json.getString("alarm"));
            alarm.setAcousticAlarmPref(json.getString("acousticAlarm"));
            alarm.setErrorMessage(json.getString("error_message"));
            alarm.setNormalMessage(json.getString("normal_message"));

            sensorAlarms.add(alarm);
        }

        private void parseReeferSensorAlarm(Sensor sensor, JSONObject json) throws JSONException {
            NominalValue sensorValue = new NominalValue();
            sensorValue.setSensor(sensor);
            sensorValue.setTTL(json.optInt("ttl", 30));
            ReeferSensorAlarm alarm = parseAlarmDefaults(new ReeferSensorAlarm(sensorValue), json);
            alarm.setOnSensorAlarmUpdateCallback(sensorAlarmCallback);
            alarm.setAcousticAlarmPref(json.getString("acousticAlarm"));
            alarm.setNormalMessage(json.getString("normal_message"));

            // Each entry maps a level number to its enable preference. A missing level becomes 0,
            // and a repeated level overwrites the earlier entry.
            JSONArray alarmTypes = json.getJSONArray("alarmTypes");

            SparseArray<ReeferSensorAlarm.AlarmType> alarmTypeMap = new SparseArray<>();
            for (int i = 0; i < alarmTypes.length(); i++) {
                JSONObject alarmTypeJson = alarmTypes.getJSONObject(i);
                ReeferSensorAlarm.AlarmType alarmType = alarm.new AlarmType();
                int level = alarmTypeJson.optInt("level");
                alarmType.setPreference(alarmTypeJson.optString("preference"));
                alarmTypeMap.put(level, alarmType);
            }
            alarm.setAlarmTypes(alarmTypeMap);

            sensorAlarms.add(alarm);
        }

        /**
         * Actor alarms get no update callback and no preferences. They are driven only from the
         * notification callback.
         */
        private void parseActorAlarm(Sensor sensor, JSONObject json) throws JSONException {
            ActorAlarm alarm = parseAlarmDefaults(new ActorAlarm(sensor), json);
            alarm.setErrorTitle(json.getString("error_title"));
            // By default the alarm watches its own sensor. value_sensor_id lets it watch a
            // different one for value changes.
            alarm.setValueSensorID(json.optInt("value_sensor_id", sensor.getSensorId()));

            JSONArray errorCodes = json.getJSONArray("errorCodes");

            SparseArray<String> errorCodeMap = new SparseArray<>();
            for (int i = 0; i < errorCodes.length(); i++) {
                JSONObject errorCodeJson = errorCodes.getJSONObject(i);
                // Error codes map to messages. A repeated code keeps the last message.
                errorCodeMap.put(errorCodeJson.getInt("code"), errorCodeJson.getString("message"));
            }
            alarm.setErrorCodes(errorCodeMap);

            // The alarm is keyed by its own sensor ID, which set-sensors errors are matched
            // against, not by the value sensor ID.
            actorAlarms.put(sensor.getSensorId(), alarm);
        }
    }

    /**
     * Static state means one timer at a time across all callers.
     */
    private static class Scheduler {
        private static Timer timer;
        private static boolean isRunning;

        /**
         * A call is ignored while isRunning is true. Otherwise a new Timer runs the task once
         * after delay milliseconds.
         */
        public static void start(TimerTask task, long delay) {
            if(!isRunning) {
                timer = new Timer();
                timer.schedule(task, delay);
                isRunning = true;
                Log.i("TIMER", "TIMER IS ON");
            }
        }

        /**
         * Cancels and purges the current timer and clears the flag, so the next start creates a
         * new Timer.
         */
        static void stop() {
            if(isRunning) {
                timer.cancel();
                timer.purge();
                isRunning = false;
            }
        }
    }

}
