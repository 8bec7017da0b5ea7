package com.calrivan.smarttrailer.driverapp.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;

/**
 * Helpers for showing transient popups to the user.
 */
public class PopupsUtils {

    public static void showToast(Context context, CharSequence message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        ViewGroup toastViewGroup = (ViewGroup) toast.getView();
        // The toast view's first child is taken to be its text; without a view (text toasts from
        // Android 11 on) or children the toast keeps its default text size.
        if (toastViewGroup != null && toastViewGroup.getChildCount() > 0) {
            TextView v = (TextView) toastViewGroup.getChildAt(0);
            // getDimension returns pixels, so the unit must be PX or the size would be scaled
            // twice.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    DriverApplication.getContext().getResources().getDimension(R.dimen.text_size_toast));
        }
        toast.show();
    }
}
