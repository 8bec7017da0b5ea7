/*
 * Keeps one current Hannibal per process in a static field guarded by the class lock. It posts
 * alarms as notifications tagged with the widget id and remembers which notification ids it posted
 * for each widget. Those ids let cancel clear one widget's notifications and die clear them all.
 * The tag and id pair comes from the alarm, so each alarm owns one notification slot and reposting
 * it updates that slot. All access to the posted map happens under the instance lock.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.smarttrailer.driverapp.model.alarms.Alarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Leads the alarm elephants: shows alarms as system notifications and takes them away again.
 * One instance lives per link to the trailer: {@link #birth(Context)} starts it,
 * {@link #adPortas(Context)} finds it (or starts one), {@link #die()} ends it and removes the
 * notifications it posted.
 */
public class Hannibal {

    /**
     * The notification channel each kind of alarm is posted on.
     */
    public enum HannibalAlarmType {
        /**
         * Channel ids come from ApplicationLayer. On Android 8 and later, a notification posted to
         * a channel that was never created is not shown.
         */
        SENSOR_ALARM(ApplicationLayer.SENSOR_ALARM_NOTIFICATION_CHANNEL_ID),
        REEFER_ALARM(ApplicationLayer.REEFER_ALARM_NOTIFICATION_CHANNEL_ID),
        ACTOR_ALARM(ApplicationLayer.ACTOR_ALARM_NOTIFICATION_CHANNEL_ID);

        private final String channelId;

        HannibalAlarmType(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    /**
     * Notification ids start above the small ids the service uses for its foreground notice.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    /**
     * Read and written only under the class lock, by birth, adPortas and die.
     */
    private static Hannibal instance;

    private final Context context;
    /**
     * Notification ids posted per widget id; the widget id is also the notification tag.
     */
    private final Map<String, List<Integer>> posted = new HashMap<>();

    private Hannibal(Context context) {
        // Holds the application context, so the instance keeps no activity or service alive.
        this.context = context.getApplicationContext();
    }

    /**
     * A new notification id, unique within the process.
     */
    public static int getID() {
        // getAndIncrement is atomic, so concurrent callers never get the same id. The counter is
        // not reset by die or birth.
        return nextId.getAndIncrement();
    }

    /**
     * Starts a new instance, replacing the current one (which should have died first).
     */
    public static synchronized Hannibal birth(Context context) {
        // The replaced instance's map becomes unreachable through adPortas, so notifications it
        // still tracked can no longer be cancelled that way.
        instance = new Hannibal(context);
        return instance;
    }

    /**
     * The living instance; one is born if there is none.
     */
    public static synchronized Hannibal adPortas(Context context) {
        if (instance == null) {
            instance = new Hannibal(context);
        }
        return instance;
    }

    /**
     * Posts the alarm as a notification on the channel of its type: its title, its error
     * message, and sound and vibration if the alarm is acoustic. Posting the same alarm again
     * updates its notification.
     */
    public synchronized void spawnAlarmElephant(Alarm alarm, HannibalAlarmType type) {
        String message = alarm.getErrorMessage();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, type.getChannelId())
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(alarm.getTitle())
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (alarm.isAcousticAlarmEnabled()) {
            // Sound and vibration come from the system defaults; on Android 8 and later the
            // channel's own settings decide.
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        } else {
            // Non-acoustic alarms still appear at high priority, but without sound or vibration.
            builder.setSilent(true);
        }

        String widgetId = alarm.getWidgetID();
        // Tag and id together identify the notification, so the same alarm posted again replaces
        // its earlier notification instead of adding one.
        NotificationManagerCompat.from(context).notify(widgetId, alarm.getNotificationId(), builder.build());

        List<Integer> ids = posted.get(widgetId);
        if (ids == null) {
            ids = new ArrayList<>();
            posted.put(widgetId, ids);
        }
        // Skips ids already listed, so reposting an alarm does not grow the list.
        if (!ids.contains(alarm.getNotificationId())) {
            ids.add(alarm.getNotificationId());
        }
    }

    /**
     * Removes every notification posted for the widget.
     */
    public synchronized void cancel(String widgetId) {
        // remove returns and forgets the list in one step, so a second cancel for the same widget
        // does nothing.
        List<Integer> ids = posted.remove(widgetId);
        if (ids != null) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            for (Integer id : ids) {
                // Cancels with the same tag and id pair that notify used.
                manager.cancel(widgetId, id);
            }
        }
    }

    /**
     * Removes all notifications of this instance and ends it; the next adPortas starts a new one.
     */
    public void die() {
        synchronized (this) {
            // Iterates a copy of the keys because cancel removes entries from posted; iterating
            // keySet directly would throw ConcurrentModificationException. cancel is synchronized
            // on this too, which works here because Java monitors are reentrant.
            for (String widgetId : new ArrayList<>(posted.keySet())) {
                cancel(widgetId);
            }
        }
        // The class lock is taken only after the instance lock is released, so the two are never
        // held together.
        synchronized (Hannibal.class) {
            // Clears the field only if this is still the current instance, so dying after birth
            // has replaced it leaves the new instance in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
