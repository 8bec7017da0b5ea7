/*
 * Generated binding for the nominal actor tile. It assigns the list and the loading panel after
 * the base binding, and clears both on unbind.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class NominalActorWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private NominalActorWidgetView target;

  public NominalActorWidgetView_ViewBinding(NominalActorWidgetView target) {
    this(target, target);
  }

  public NominalActorWidgetView_ViewBinding(NominalActorWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout without either id throws here with the field name in
    // the message.
    target.mWidgetList = Utils.findRequiredViewAsType(source, R.id.widget_list, "field 'mWidgetList'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NominalActorWidgetView target = this.target;
    // A second unbind throws because the target was cleared by the first. These fields are nulled
    // before the base binding's own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetList = null;
    target.mLoadingView = null;

    super.unbind();
  }
}
