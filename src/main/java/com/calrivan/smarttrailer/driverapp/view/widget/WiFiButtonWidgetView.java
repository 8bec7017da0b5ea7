/*
 * Shows a Wi-Fi button widget whose title, signal icon level and small alert marker are set by the
 * presenter; the title and icon views come from the base class.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.wifi.WiFiWidget;
import com.calrivan.smarttrailer.driverapp.presenter.WiFiButtonPresenter;
import com.calrivan.smarttrailer.driverapp.view.WifiView;

public class WiFiButtonWidgetView
    extends AbstractWidgetView<WifiView<WiFiWidget>, WiFiButtonPresenter<WiFiWidget>, WiFiWidget>
    implements WifiView<WiFiWidget> {

    public WiFiButtonWidgetView(Context context) {
        super(context);
    }

    @Override
    public WiFiButtonPresenter<WiFiWidget> createPresenter() {
        return new WiFiButtonPresenter<>(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.widget_button, parent, true);
    }

    @Override
    public void setTitle(String title) {
        // A null title means no network, so the not-connected string is shown instead.
        if (title == null) {
            mWidgetTitle.setText(R.string.ssid_not_connected);
        } else {
            mWidgetTitle.setText(title);
        }
    }

    @Override
    public void updateSignalLevel(int level) {
        // The icon may be absent, so the level is set only when the icon exists; the drawable
        // decides how each level is drawn.
        if (mWidgetIcon != null) {
            mWidgetIcon.setImageLevel(level);
        }
    }

    @Override
    public void setAlarmActivated(boolean isAlarm) {
        if (isAlarm) {
            // The alert view is looked up by id on each call, so it must exist in the inflated
            // layout.
            findViewById(R.id.alert_small).setVisibility(VISIBLE);
        } else  {
            findViewById(R.id.alert_small).setVisibility(GONE);
        }
    }
}
