/*
 * Generated binding that assigns the Wi-Fi tile's two text fields after the base binding has
 * handled the shared ones, and clears them again on unbind.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class FunctionWiFiWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private FunctionWiFiWidgetView target;

  public FunctionWiFiWidgetView_ViewBinding(FunctionWiFiWidgetView target) {
    this(target, target);
  }

  public FunctionWiFiWidgetView_ViewBinding(FunctionWiFiWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // The optional lookup leaves the plate field null when the layout has no such view. The
    // required lookup for the VIN throws if that view is absent.
    target.mLicensePlateText = Utils.findOptionalViewAsType(source, R.id.license_plate_text, "field 'mLicensePlateText'", TextView.class);
    target.mVINText = Utils.findRequiredViewAsType(source, R.id.vin_text, "field 'mVINText'", TextView.class);
  }

  @Override
  public void unbind() {
    FunctionWiFiWidgetView target = this.target;
    // Unbind works once, because the target is cleared before its fields and a second call throws.
    // This class's fields are nulled before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLicensePlateText = null;
    target.mVINText = null;

    super.unbind();
  }
}
