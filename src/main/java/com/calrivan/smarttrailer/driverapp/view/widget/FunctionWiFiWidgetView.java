/*
 * Shows a Wi-Fi tile. A FunctionWiFiPresenter built over the current widget pushes the network
 * name, VIN, licence plate, signal level and alarm state into this view through the
 * FunctionWiFiView callbacks. The layout is inflated straight into the container. The generated
 * binding fills the text fields, where the plate field is optional and the VIN field is required.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.wifi.FunctionWiFiWidget;
import com.calrivan.smarttrailer.driverapp.presenter.FunctionWiFiPresenter;
import com.calrivan.smarttrailer.driverapp.view.FunctionWiFiView;

public class FunctionWiFiWidgetView extends AbstractWidgetView<FunctionWiFiView, FunctionWiFiPresenter, FunctionWiFiWidget> implements FunctionWiFiView {

    @BindView(R.id.vin_text) TextView mVINText;
    @BindView(R.id.license_plate_text) TextView mLicensePlateText;

    public FunctionWiFiWidgetView(Context context) {
        super(context);
    }

    @Override
    public FunctionWiFiPresenter createPresenter() {
        return new FunctionWiFiPresenter(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_wifi, container, true);
    }

    @Override
    public void setTitle(String title) {
        // A null title stands for no connected network, so the fixed not-connected string is shown
        // instead of an empty title.
        if (title == null) {
            mWidgetTitle.setText(R.string.ssid_not_connected);
        } else {
            mWidgetTitle.setText(title);
        }
    }


    @Override
    public void updateVehicleLicense(String license) {
        // The plate view is bound as optional and stays null when the layout lacks it, so the
        // update is skipped in that case. The VIN view is required, which is why updateVehicleVIN
        // has no such check.
        if (mLicensePlateText != null) {
            if (license == null) {
                mLicensePlateText.setText(R.string.unknown_value);
            } else {
                mLicensePlateText.setText(license);
            }
        }
    }

    @Override
    public void updateVehicleVIN(String vin) {
        if (vin == null) {
            mVINText.setText(R.string.unknown_value);
        } else {
            mVINText.setText(vin);
        }
    }

    @Override
    public void updateSignalLevel(int level) {
        // The level selects a drawable state through setImageLevel. The range the presenter sends
        // is not checked here.
        if (mWidgetIcon != null) {
            mWidgetIcon.setImageLevel(level);
        }
    }

    @Override
    public void setAlarmActivated(boolean activated) {
        // The alert view is looked up on every call rather than bound, so the layout must contain
        // an R.id.alert view or this throws. GONE, not INVISIBLE, also frees its space.
        if (activated) {
            findViewById(R.id.alert).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.alert).setVisibility(GONE);
        }
    }

    @Override
    public int getColumnSpan() {
        // Reports a span of two columns to whatever lays the tiles out.
        return 2;
    }

}
