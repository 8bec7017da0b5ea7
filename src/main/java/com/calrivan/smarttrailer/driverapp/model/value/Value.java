/*
 * Common base for sensor readings: a typed value, its last update time, the sensor it came from,
 * and a status. Setting a value marks it VALID. A time-to-live, once set, starts expiry checks on
 * one shared daemon timer, and each check either marks the value INVALID or schedules the next
 * check for when it would go stale. Status changes are pushed to registered callbacks, only when
 * the status actually differs, and possibly on the timer thread.
 */
package com.calrivan.smarttrailer.driverapp.model.value;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

public abstract class Value<T> extends Observable {

    private static final String TAG = "Value";

    /**
     * Shared by every Value, so all expiry checks run one after another on this one background
     * thread, which does not keep the process alive.
     */
    private static final Timer TTL_TIMER = new Timer("SensorValueTTLTimer", true);

    public enum Status {VALID, TEMPORARY_UNAVAILABLE, INVALID, DISABLED}

    public interface OnStatusChangedCallback {
        void onStatusChanged(Status newStatus, Status oldStatus);
    }

    private Sensor sensor;
    /**
     * Zero or less means no expiry.
     */
    private int ttl; //ttl in seconds
    private TimerTask ttlTimerTask;
    private Status status = Status.INVALID;
    private long lastUpdate;
    private List<OnStatusChangedCallback> callbacks = new ArrayList<>();

    protected T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value, long lastUpdateTime) {
        this.value = value;
        this.lastUpdate = lastUpdateTime;

        setStatus(Value.Status.VALID);
    }

    private void checkValueExpiration() {
        // For example, with a 10 s TTL and a last update 4 s ago, 6000 ms remain and the next
        // check runs in 6000 ms.
        long timeRemaining = lastUpdate + getTTLMillis() - new Date().getTime();

        // Needs the sensor to be set first, since its id is read here and in invalidate.
        Log.v(TAG, "--- Sensor " + sensor.getSensorId() + " updated" + " (" + this + ")" + " ---");
        Log.v(TAG, "Last update time: " + new Date(lastUpdate));
        Log.v(TAG, "TTL:              " + getTTLMillis());
        Log.v(TAG, "Remaining time:   " + timeRemaining);
        Log.v(TAG, "Status:           " + status.name());

        if (timeRemaining <= 0) { //value is no longer ok
            invalidate();
        } else { //value is fresh enough
            setStatus(Status.VALID);

            //reschedule task to check value expiration
            reschedule(timeRemaining);
        }
    }

    public long getLastUpdateTime() {
        return lastUpdate;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public int getSensorId() {
        return sensor.getSensorId();
    }


    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    public void setTTL(int ttl) {
        // A positive TTL runs a check at once, which may invalidate a stale value or start the
        // timer chain; zero or less cancels any pending check.
        this.ttl = ttl;
        if (hasTTL()) {
            checkValueExpiration();
        } else {
            if (ttlTimerTask != null) {
                ttlTimerTask.cancel();
            }
        }
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status newStatus) {
        Status oldStatus = this.status;
        this.status = newStatus;

        // Setting the same status again notifies no one, so callbacks see only real transitions.
        if (oldStatus != newStatus) {
            Log.d(TAG, "Notify status change from " + oldStatus.name() + " to " + newStatus.name());
            for (OnStatusChangedCallback c : callbacks) {
                c.onStatusChanged(newStatus, oldStatus);
            }
        }
    }

    public void addOnStatusChangedCallback(OnStatusChangedCallback callback) {
        // Adding the same callback twice still gives one call per change.
        if(!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    private boolean hasTTL() {
        return ttl > 0;
    }

    private long getTTLMillis() {
        return ttl * 1000;
    }

    private void invalidate() {
        Log.w(TAG, "Sensor " + sensor.getSensorId() + " expired!");
        setStatus(Status.INVALID);
    }

    private void reschedule(long delay) {
        // Only one pending check per value: the old task is cancelled before a new one replaces
        // it.
        if (ttlTimerTask != null) {
            ttlTimerTask.cancel();
        }
        ttlTimerTask = new TimerTask() {
            @Override
            public void run() {
                checkValueExpiration();
            }
        };
        TTL_TIMER.schedule(ttlTimerTask, delay);
    }


}
