/*
 * Finds the warning text and the action button by id in a source view and stores them in the
 * widget's fields after the base binding runs; unbind sets them back to null.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class WarningWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private WarningWidgetView target;

  public WarningWidgetView_ViewBinding(WarningWidgetView target) {
    // The widget itself is the view searched for the ids.
    this(target, target);
  }

  public WarningWidgetView_ViewBinding(WarningWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view fails here with the field named; the button is bound from
    // the close-button id.
    target.mWarningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'mWarningText'", TextView.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    WarningWidgetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than clear twice.
    this.target = null;

    target.mWarningText = null;
    target.mActionButton = null;

    super.unbind();
  }
}
