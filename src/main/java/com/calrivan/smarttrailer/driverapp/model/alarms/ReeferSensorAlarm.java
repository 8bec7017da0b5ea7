/*
 * Reefer unit alarm that reports the unit's active and passive error lists as one message, turning
 * each numeric code into English or German text. The translation table is static and shared by all
 * instances. It is rebuilt whenever the end-of-line data sensor reports a type-8 device whose
 * description ID differs from the static DEVICE_DESCR_ID, both at construction and on later
 * notifications. A rebuild reads three raw JSON resources, keeps only the codes listed under the
 * first entry that names that ID, then informs the registered update callback. Per-level AlarmType
 * settings decide which messages appear and whether the alarm counts as enabled at all.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.MappingException;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.protobuf.EolProtos;
import com.calrivan.smarttrailer.protobuf.ReeferErrorListProtos;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReeferSensorAlarm extends SensorAlarm<NominalValue> {

    /**
     * Keyed by reefer error code. It is filled only by readErrorCodes and read by every instance's
     * addErrorMessages, so one rebuild changes the text of all reefer alarms.
     */
    public final static SparseArray<ReeferAlarm> reeferAlarms = new SparseArray<>();
    public static final String ERROR_MESSAGE_SEPARATOR = "\n";

    private List<ReeferErrorListProtos.ReeferError> activeReeferErrors = new ArrayList<>();
    private List<ReeferErrorListProtos.ReeferError> passiveReeferErrors = new ArrayList<>();
    private SparseArray<AlarmType> alarmTypes = new SparseArray<>();
    /**
     * Starts at -1 so the first positive description ID always triggers a load; because it is
     * static, a second instance does not reload for the same ID.
     */
    public static int DEVICE_DESCR_ID = -1;

    private DefaultNotification sensorsCallback = new DefaultNotification() {
        @Override
        public void onSensorsUpdate(Map<Integer, Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal>> sensorValues,
                                    boolean noError, long timestamp) {
            // Only a received batch that contains the EOL_DATA sensor reaches applyDeviceID.
            if (noError) {
                Pair<SensorValProtos.SensorVal, SensorValProtos.SensorVal> sensorPair = sensorValues.get(ApplicationLayer.Sensors.CoolingUnit.EOL_DATA);
                if (sensorPair != null) {
                    applyDeviceID(sensorPair.second);
                }
            }
        }
    };


    public ReeferSensorAlarm(NominalValue value) {
        super(value);
        // Registers first, then reads the current value, so the mapping loads even when no update
        // notification follows.
        DriverApplication.getCommunicationManager().adviseForNotifications(sensorsCallback);
        Object[] objects = DriverApplication.getCommunicationManager().readSensorValue(ApplicationLayer.Sensors.CoolingUnit.EOL_DATA);
        if (objects != null && objects.length > 0)
            applyDeviceID((SensorValProtos.SensorVal) objects[0]);
    }

    /**
     * A blob that fails to parse only prints the stack trace and keeps the current mapping.
     */
    private void applyDeviceID(SensorValProtos.SensorVal sensorVal) {
        try {
            EolProtos.EolGeneric eol = EolProtos.EolGeneric.parseFrom(sensorVal.getBlob());
            int descrID;
            for (EolProtos.DeviceCfgGeneric devcfg : eol.getDevcfgsList()) {
                // Devices of other type IDs are skipped. A type-8 device with a non-positive ID,
                // or with the ID already loaded, is also passed over, and the loop stops after the
                // first reload.
                if (devcfg.getDeviceTypeId() != 8)
                    continue;
                descrID = devcfg.getDeviceDescrId();
                if (descrID > 0 && descrID != DEVICE_DESCR_ID) {
                    DEVICE_DESCR_ID = descrID;
                    readErrorCodes();
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    private void readErrorCodes() {
        // Clearing first means that an ID with no matching entry leaves an empty table, so every
        // error then shows its raw code. This file is read as UTF-8, while the message files use
        // ISO-8859-1.
        reeferAlarms.clear();
        try {
            JSONObject engMessages = readMessages(R.raw.error_messages_en);
            JSONObject gerMessages = readMessages(R.raw.error_messages_de);
            InputStream is = DriverApplication.getContext().getResources().openRawResource(R.raw.error_reefer);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            String json = "";
            while ((line = reader.readLine()) != null) {
                json += line;
            }
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keysIterator = jsonObject.keys();
            JSONObject error;
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                // Each top-level entry holds a DEVICE_DESC_ID array and a CODES array of objects
                // with errorCode, priority and errorKey; when several entries list the same ID,
                // the first one in key iteration order is used.
                error = jsonObject.getJSONObject(key);
                JSONArray deviceId = error.getJSONArray("DEVICE_DESC_ID");
                boolean exists = false;
                for (int i = 0; i < deviceId.length(); i++) {
                    if (deviceId.getInt(i) == DEVICE_DESCR_ID) {
                        exists = true;
                        break;
                    }
                }
                if (exists) {
                    JSONArray codes = error.getJSONArray("CODES");
                    for (int i = 0; i < codes.length(); i++) {
                        JSONObject codeData = codes.getJSONObject(i);
                        int errorCode = codeData.getInt("errorCode");
                        int level = codeData.getInt("priority");
                        String data = codeData.getString("errorKey");
                        // The priority becomes the ReeferAlarm type, which is later matched
                        // against alarmTypes. An errorKey missing from a message file is shown as
                        // the key itself, and a code repeated within CODES keeps its last entry.
                        reeferAlarms.put(errorCode,
                                new ReeferAlarm(level, engMessages.optString(data, data), gerMessages.optString(data, data)));
                    }
                    break;
                } else {
                    // Logged once for each entry examined before a match, not only when no entry
                    // matches.
                    Log.e("Cargo_app_log", "No reefer errors mapping for DEVICE_DESCR_ID = " + DEVICE_DESCR_ID);
                }
            }
            // During construction the callback is still null, so only loads triggered by later
            // notifications reach a listener.
            if (callback != null)
                callback.OnSensorAlarmUpdate(this);
        } catch (JSONException | IOException e) {
            // Unchecked, so a malformed resource propagates to whatever triggered the load,
            // including the constructor.
            throw new MappingException("Failed to map reefer errors", e);
        }
    }

    /**
     * Lines are joined without separators, which is fine for JSON whose strings do not span lines.
     */
    private JSONObject readMessages(int resID) throws JSONException, IOException {
        InputStream is = DriverApplication.getContext().getResources().openRawResource(resID);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
        String line;
        String json = "";
        while ((line = reader.readLine()) != null) {
            json += line;
        }
        return new JSONObject(json);
    }

    @Override
    public boolean hasAlarmCondition() {
        // Active errors come before passive ones. Example: active code 12 with a mapped text and
        // passive code 99 with no mapping give the quantity-2 reefer_alarm header, then the text
        // for 12, a newline and "99". Unlike the other sensor alarms, this ignores the error code
        // and the value status.
        List<String> errorMessages = new ArrayList<>();
        addErrorMessages(activeReeferErrors, errorMessages);
        addErrorMessages(passiveReeferErrors, errorMessages);
        if (errorMessages.size() > 0) {
            setErrorMessage(DriverApplication.getContext().getResources().getQuantityString(R.plurals.reefer_alarm,
                    errorMessages.size()) + TextUtils.join(ERROR_MESSAGE_SEPARATOR, errorMessages));
            return true;
        }
        return false;
    }

    private void addErrorMessages(List<ReeferErrorListProtos.ReeferError> errors, List<String> messages) {
        for (ReeferErrorListProtos.ReeferError e : errors) {
            String errorMessage;
            // Level used to look up the AlarmType: the mapping's priority when the code is known,
            // otherwise the level carried by the error itself.
            int letterType;

            ReeferSensorAlarm.ReeferAlarm reeferAlarm = ReeferSensorAlarm.reeferAlarms.get(e.getErrorCode());
            if (reeferAlarm == null) {
                errorMessage = Integer.toString(e.getErrorCode());
                letterType = e.getErrorLevel();
            } else {
                errorMessage = reeferAlarm.getMessage();
                letterType = reeferAlarm.getType();
            }

            AlarmType alarmType = alarmTypes.get(letterType);
            // A level with no AlarmType entry is still shown; only an entry that is present and
            // disabled hides the message.
            if (alarmType != null && !alarmType.isEnabled()) {
                continue;
            }
            messages.add(errorMessage);
        }
    }

    public void setActiveReeferErrors(List<ReeferErrorListProtos.ReeferError> activeReeferErrors) {
        this.activeReeferErrors = activeReeferErrors;
    }

    public void setPassiveReeferErrors(List<ReeferErrorListProtos.ReeferError> passiveReeferErrors) {
        this.passiveReeferErrors = passiveReeferErrors;
    }

    public void setAlarmTypes(SparseArray<AlarmType> alarmTypes) {
        this.alarmTypes = alarmTypes;
    }

    public SparseArray<AlarmType> getAlarmTypes() {
        return alarmTypes;
    }

    @Override
    public boolean isAlarmEnabled() {
        // Overrides the inherited flag: the alarm is enabled when at least one AlarmType is
        // enabled, so with no types at all it is disabled and isAlarmConditionCorrect returns
        // false.
        boolean enabled = false;
        for (int i = 0; i < alarmTypes.size(); i++) {
            if (alarmTypes.valueAt(i).isEnabled()) {
                enabled = true;
                break;
            }
        }
        return enabled;
    }

    class AlarmType {
        private String preference;
        private boolean enabled;

        public String getPreference() {
            return preference;
        }

        public void setPreference(String preference) {
            this.preference = preference;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private class ReeferAlarm {

        private String textEn;
        private String textDe;
        private int type;

        public ReeferAlarm(int type, String textEn, String textDe) {
            this.type = type;
            this.textEn = textEn;
            this.textDe = textDe;
        }

        public int getType() {
            return type;
        }

        /**
         * Chosen on each call from the default locale's language, so a locale change takes effect
         * without reloading the table.
         */
        public String getMessage() {
            return Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage()) ? textDe : textEn;
        }
    }

}
