/*
 * Base for one step of a Process whose save and prepare work runs on a new background thread and
 * reports back on the UI thread. save and prepare each start a thread that calls the matching
 * onSave or onPrepare hook with a wrapped callback, so subclasses may call onCompleted or onError
 * from the worker while the caller's callback runs on the UI thread. cancel interrupts the most
 * recently started thread, and subclasses poll isInterrupted to stop early.
 */
package com.calrivan.smarttrailer.driverapp.model.process;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.utils.ThreadUtils;

public abstract class ProcessTask implements Parcelable {

    /**
     * Holds only the last thread started; a second save or prepare replaces it, so cancel and
     * isInterrupted see only that one.
     */
    private Thread runnerThread;
    protected Process process;

    protected ProcessTask(Process process) {
        this.process = process;
    }

    protected ProcessTask(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public void save(OnProcessCompletedCallback callback) {
        runnerThread = new Thread() {
            @Override
            public void run() {
                onSave(getWrapper(callback));
            }
        };
        runnerThread.start();
    }

    public void prepare(OnProcessCompletedCallback callback) {
        runnerThread = new Thread() {
            @Override
            public void run() {
                onPrepare(getWrapper(callback));
            }
        };
        runnerThread.start();
    }

    public void cancel() {
        if (runnerThread != null) {
            runnerThread.interrupt();
        }
    }

    /**
     * False before any save or prepare has been started.
     */
    protected boolean isInterrupted() {
        return runnerThread != null && runnerThread.isInterrupted();
    }

    /**
     * Each call is posted to the UI thread through the application context, so the hooks may
     * invoke it from any thread.
     */
    private OnProcessCompletedCallback getWrapper(OnProcessCompletedCallback callback) {
        return new OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                ThreadUtils.runOnUiThread(DriverApplication.getContext(), new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompleted();
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                ThreadUtils.runOnUiThread(DriverApplication.getContext(), new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(throwable);
                    }
                });
            }
        };
    }

    /**
     * The default completes at once, and the completion still reaches the caller on the UI thread.
     */
    protected void onSave(OnProcessCompletedCallback callback) {
        callback.onCompleted();
    }

    protected void onPrepare(OnProcessCompletedCallback callback) {
        callback.onCompleted();
    }

    public interface OnProcessCompletedCallback {
        void onCompleted();
        void onError(Throwable throwable);
    }
}
