/*
 * Base alarm model for the actor and sensor alarms: it holds a title, a type, error and normal
 * messages, the owning widget ID and two enable flags. The title and both messages are stored as
 * given and resolved through ResourceHelper.getStringByName each time they are read.
 */
package com.calrivan.smarttrailer.driverapp.model.alarms;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.utils.Hannibal;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;

public class Alarm {

    private String title;
    private String type;
    private String errorMessage;
    private String normalMessage;
    private String widgetID;
    private boolean alarmEnabled = true;
    private boolean acousticAlarmEnabled = true;
    /**
     * Fixed for each instance at construction from Hannibal.getID(), and exposed as the
     * notification ID.
     */
    private final int notificationId = Hannibal.getID();

    public String getWidgetID() {
        return widgetID;
    }

    public void setWidgetID(String widgetID) {
        this.widgetID = widgetID;
    }

    public String getErrorMessage() {
        // The resolved text serves as a format pattern whose only argument is the resolved title,
        // so a stored message may carry a placeholder for the title.
        return String.format(ResourceHelper.getStringByName(DriverApplication.getContext(), errorMessage), getTitle());
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getNormalMessage() {
        return String.format(ResourceHelper.getStringByName(DriverApplication.getContext(), normalMessage),
                getTitle());
    }

    public void setNormalMessage(String normalMessage) {
        this.normalMessage = normalMessage;
    }

    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.alarmEnabled = alarmEnabled;
    }

    public boolean isAcousticAlarmEnabled() {
        return acousticAlarmEnabled;
    }

    public void setAcousticAlarmEnabled(boolean acousticAlarmEnabled) {
        this.acousticAlarmEnabled = acousticAlarmEnabled;
    }

    public String getTitle() {
        return ResourceHelper.getStringByName(DriverApplication.getContext(), title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * The base rule is just the enable flag; SensorAlarm also requires a valid value, and
     * ReeferSensorAlarm changes what counts as enabled.
     */
    public boolean isAlarmConditionCorrect() {
        return alarmEnabled;
    }
}
