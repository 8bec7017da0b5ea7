/*
 * Wires the printer configuration fragment's view fields to the views in its inflated layout by
 * resource id, and clears them again on unbind. Each lookup uses ButterKnife's `Utils` helper,
 * which throws if a view is missing or has the wrong type. The description string names the field
 * in that error.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps the fragment only until `unbind`; the `target` field is what marks whether the bindings
 * are still live.
 */
public class PrinterConfigurationFragment_ViewBinding implements Unbinder {
  private PrinterConfigurationFragment target;

  @UiThread
  public PrinterConfigurationFragment_ViewBinding(PrinterConfigurationFragment target,
      View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredView(source, R.id.containerView, "field 'contentContainer'");
    target.usernameLabel = Utils.findRequiredViewAsType(source, R.id.usernameLabel, "field 'usernameLabel'", TextInputLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.usernameInput, "field 'username'", TextInputEditText.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'language'", Spinner.class);
    target.timezones = Utils.findRequiredViewAsType(source, R.id.spinner_timezone, "field 'timezones'", Spinner.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.text_hours_range, "field 'range'", TextInputLayout.class);
    target.range_input = Utils.findRequiredViewAsType(source, R.id.hours_range_input, "field 'range_input'", TextInputEditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scrollPrinterConfiguration, "field 'scroll'", ScrollView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    target.currentTimeZone = Utils.findRequiredViewAsType(source, R.id.deviceTimeZone, "field 'currentTimeZone'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterConfigurationFragment target = this.target;
    // Unbinding is one-shot: the second call finds `target` null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after its view is destroyed.
    target.contentContainer = null;
    target.usernameLabel = null;
    target.username = null;
    target.language = null;
    target.timezones = null;
    target.range = null;
    target.range_input = null;
    target.scroll = null;
    target.buttonSave = null;
    target.currentTimeZone = null;
  }
}
