/*
 * Generated binding for the nominal sensor tile. It assigns the value text view after the base
 * binding and clears it on unbind.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class NominalSensorWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private NominalSensorWidgetView target;

  public NominalSensorWidgetView_ViewBinding(NominalSensorWidgetView target) {
    this(target, target);
  }

  public NominalSensorWidgetView_ViewBinding(NominalSensorWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup, so a layout without value_text throws here, naming the field.
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
  }

  @Override
  public void unbind() {
    NominalSensorWidgetView target = this.target;
    // Unbind works once, and this field is cleared before the base binding clears the shared ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValueText = null;

    super.unbind();
  }
}
