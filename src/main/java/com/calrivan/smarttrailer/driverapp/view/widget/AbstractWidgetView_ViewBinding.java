/*
 * Binds the child-view fields of AbstractWidgetView by ID and clears them again on unbind. The
 * title lookup is required and throws an exception naming the field if the layout lacks it. The
 * other five are optional and stay null when absent, which is why the view checks them before use.
 * Subclass bindings extend this class and bind these base fields first through the super
 * constructor.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class AbstractWidgetView_ViewBinding implements Unbinder {
  private AbstractWidgetView target;

  public AbstractWidgetView_ViewBinding(AbstractWidgetView target) {
    // Searches the target view itself for the child IDs.
    this(target, target);
  }

  public AbstractWidgetView_ViewBinding(AbstractWidgetView target, View source) {
    this.target = target;

    target.mWidgetTitle = Utils.findRequiredViewAsType(source, R.id.widget_title, "field 'mWidgetTitle'", TextView.class);
    target.mWidgetIcon = Utils.findOptionalViewAsType(source, R.id.widget_icon, "field 'mWidgetIcon'", ImageView.class);
    target.mWidgetBackgroundIcon = Utils.findOptionalViewAsType(source, R.id.widget_background_icon, "field 'mWidgetBackgroundIcon'", ImageView.class);
    target.mSelectionButton = Utils.findOptionalViewAsType(source, R.id.widget_tick_button, "field 'mSelectionButton'", ImageView.class);
    target.mAlarmButton = Utils.findOptionalViewAsType(source, R.id.widget_alarm_button, "field 'mAlarmButton'", ImageView.class);
    target.mWidgetCornerIcon = Utils.findOptionalViewAsType(source, R.id.widget_corner_icon, "field 'mWidgetCornerIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbstractWidgetView target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields and so is
    // null on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetTitle = null;
    target.mWidgetIcon = null;
    target.mWidgetBackgroundIcon = null;
    target.mSelectionButton = null;
    target.mAlarmButton = null;
    target.mWidgetCornerIcon = null;
  }
}
