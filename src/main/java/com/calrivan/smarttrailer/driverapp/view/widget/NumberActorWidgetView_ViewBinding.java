/*
 * Fills NumberActorWidgetView's six view fields from the inflated layout and nulls them again on
 * unbind, on top of the base binding.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class NumberActorWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private NumberActorWidgetView target;

  public NumberActorWidgetView_ViewBinding(NumberActorWidgetView target) {
    // The one-argument form searches the widget itself for the child views.
    this(target, target);
  }

  public NumberActorWidgetView_ViewBinding(NumberActorWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, naming the field in
    // the message.
    target.mValueSwitcher = Utils.findRequiredViewAsType(source, R.id.value_switcher, "field 'mValueSwitcher'", ViewSwitcher.class);
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
    target.mValueEdit = Utils.findRequiredViewAsType(source, R.id.value_edit, "field 'mValueEdit'", EditText.class);
    target.mBtnDecrease = Utils.findRequiredViewAsType(source, R.id.button_decrease, "field 'mBtnDecrease'", ImageButton.class);
    target.mBtnIncrease = Utils.findRequiredViewAsType(source, R.id.button_increase, "field 'mBtnIncrease'", ImageButton.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    NumberActorWidgetView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValueSwitcher = null;
    target.mValueText = null;
    target.mValueEdit = null;
    target.mBtnDecrease = null;
    target.mBtnIncrease = null;
    target.mBtnConfirm = null;

    // The base fields are cleared last, reversing the constructor's order.
    super.unbind();
  }
}
