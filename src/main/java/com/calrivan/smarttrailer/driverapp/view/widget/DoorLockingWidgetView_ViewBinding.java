/*
 * Binds both buttons after the base fields as required lookups that throw when a button is
 * missing, so the view's constructor can attach listeners directly. Unbind clears the buttons
 * first, then the base binding clears its own fields.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class DoorLockingWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private DoorLockingWidgetView target;

  public DoorLockingWidgetView_ViewBinding(DoorLockingWidgetView target) {
    this(target, target);
  }

  public DoorLockingWidgetView_ViewBinding(DoorLockingWidgetView target, View source) {
    super(target, source);

    this.target = target;

    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
  }

  @Override
  public void unbind() {
    DoorLockingWidgetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1 = null;
    target.button2 = null;

    super.unbind();
  }
}
