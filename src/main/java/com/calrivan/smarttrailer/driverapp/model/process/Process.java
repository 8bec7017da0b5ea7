/*
 * Abstract ordered sequence of ProcessTask objects whose list comes from the subclass through
 * getTasks; it parcels that list and gives size and index access over it.
 */
package com.calrivan.smarttrailer.driverapp.model.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class Process implements Parcelable {

    public Process() {

    }

    protected Process(Parcel in) {
        in.readList(getTasks(), ProcessTask.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getTasks());
    }

    public int count() {
        return getTasks().size();
    }

    public ProcessTask getTask(int index) {
        return getTasks().get(index);
    }

    /**
     * Must return a non-null list, since the Parcel constructor reads into it.
     */
    protected abstract List<ProcessTask> getTasks();
}
