/*
 * Extends the base LCE binding with the confirmation fragment's own text views, found by resource
 * id through ButterKnife's `Utils` helper. The constructor lets the superclass bind its fields
 * first. `unbind` clears this class's fields before delegating to the superclass. A second call
 * throws.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class PrinterConfirmationFragment_ViewBinding extends BasicLceFragment_ViewBinding {
  private PrinterConfirmationFragment target;

  @UiThread
  public PrinterConfirmationFragment_ViewBinding(PrinterConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentContainer = Utils.findRequiredView(source, R.id.containerView, "field 'contentContainer'");
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.hoursrange = Utils.findRequiredViewAsType(source, R.id.hoursRangeValue, "field 'hoursrange'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.languageValue, "field 'language'", TextView.class);
    target.timeZoneOffset = Utils.findRequiredViewAsType(source, R.id.timeZoneOffset, "field 'timeZoneOffset'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.username = null;
    target.hoursrange = null;
    target.language = null;
    target.timeZoneOffset = null;

    // Delegates last so that the base class clears its own bindings too.
    super.unbind();
  }
}
