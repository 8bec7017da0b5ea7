/*
 * Finds the up and down image buttons by id in a source view and stores them in the widget's
 * fields after the base binding runs; unbind clears them again.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class TwoButtonWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private TwoButtonWidgetView target;

  public TwoButtonWidgetView_ViewBinding(TwoButtonWidgetView target) {
    // The widget itself is the view searched for the ids.
    this(target, target);
  }

  public TwoButtonWidgetView_ViewBinding(TwoButtonWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view fails here, and the message names the field.
    target.buttonUp = Utils.findRequiredViewAsType(source, R.id.button_up, "field 'buttonUp'", ImageButton.class);
    target.buttonDown = Utils.findRequiredViewAsType(source, R.id.button_down, "field 'buttonDown'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TwoButtonWidgetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.buttonUp = null;
    target.buttonDown = null;

    super.unbind();
  }
}
