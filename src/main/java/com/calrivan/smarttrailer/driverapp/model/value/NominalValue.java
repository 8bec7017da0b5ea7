/*
 * Keeps an integer code for a sensor reading and maps it to a display caption through a sparse
 * table of captions keyed by code. A boolean is stored as 1 or 0, so on/off sensors use the same
 * table. The caption shown depends on the base status: the mapped text only while the value is
 * valid, and fixed resource strings otherwise. A reverse lookup turns a caption back into its
 * code.
 */
package com.calrivan.smarttrailer.driverapp.model.value;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;

public class NominalValue extends Value<Integer> {

    private SparseArray<String> mCaptions;
    private String[] mIcons;

    public NominalValue(){
        // Starts with an empty table, so every valid value falls back to the unknown caption until
        // captions are set; the status is still INVALID from the base class.
        this.mCaptions = new SparseArray<>();
        this.value = 0;
    }

    public void setValue(boolean boolValue, long lastUpdateTime) {
        setValue(boolValue ? 1 : 0, lastUpdateTime);
    }

    public String getCaption() {
        String result;
        switch (getStatus()){
            case VALID:
                // For example, with captions {0: "Closed", 1: "Open"} and value 1, this gives
                // "Open"; value 2 logs an error and falls through to the unknown caption.
                result = mCaptions.get(value);
                if(result == null){
                    Log.e("Cargo_app_log", "No caption for value = " + value + " sensorID = " + getSensorId() );
                    result = DriverApplication.getContext().getString(R.string.unknown_value);
                }
                break;
            case TEMPORARY_UNAVAILABLE:
                result = DriverApplication.getContext().getString(R.string.temp_not_available);
                break;
            default:
                result = DriverApplication.getContext().getString(R.string.unknown_value);
                break;
        }
        return result;
    }

    public Integer getKeyByCaption(String caption){
        Integer key = null;
        int index = -1;
        // Scans in index order, which for a SparseArray is ascending key order, so on a duplicate
        // caption the lowest key wins; no match returns null.
        for (int i = 0; i < mCaptions.size(); i++) {
            if (TextUtils.equals(mCaptions.valueAt(i), caption)) {
                index = i;
                break;
            }
        }
        if(index >= 0){
            key = mCaptions.keyAt(index);
        }
        return key;
    }

    public void setCaptions(SparseArray<String> captions) {
        this.mCaptions = captions;
    }

    public SparseArray<String> getCaptions() {
        return mCaptions;
    }
}
