/*
 * Finds the two reading text views by id in a source view and stores them in the widget's fields
 * after the base binding runs; unbind sets them back to null.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class TwoValueWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private TwoValueWidgetView target;

  public TwoValueWidgetView_ViewBinding(TwoValueWidgetView target) {
    // The widget itself is the view searched for the ids.
    this(target, target);
  }

  public TwoValueWidgetView_ViewBinding(TwoValueWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view fails here, and the message names the field.
    target.mValue1Text = Utils.findRequiredViewAsType(source, R.id.value1_text, "field 'mValue1Text'", TextView.class);
    target.mValue2Text = Utils.findRequiredViewAsType(source, R.id.value2_text, "field 'mValue2Text'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoValueWidgetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than clear twice.
    this.target = null;

    target.mValue1Text = null;
    target.mValue2Text = null;

    super.unbind();
  }
}
