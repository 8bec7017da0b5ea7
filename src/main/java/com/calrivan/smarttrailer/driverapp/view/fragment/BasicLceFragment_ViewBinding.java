/*
 * Binds the three view fields of BasicLceFragment from an inflated layout and clears them again on
 * unbind.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class BasicLceFragment_ViewBinding implements Unbinder {
  private BasicLceFragment target;

  @UiThread
  public BasicLceFragment_ViewBinding(BasicLceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the TextView lookup also checks the view's
    // type.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicLceFragment target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.contentView = null;
    target.errorView = null;
  }
}
