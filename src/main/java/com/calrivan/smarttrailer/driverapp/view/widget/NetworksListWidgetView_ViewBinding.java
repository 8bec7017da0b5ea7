/*
 * Generated binding for the network list tile. After the base binding, it assigns the list, the
 * loading panel and the loading message to the view's fields, and unbind nulls them again.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class NetworksListWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private NetworksListWidgetView target;

  public NetworksListWidgetView_ViewBinding(NetworksListWidgetView target) {
    this(target, target);
  }

  public NetworksListWidgetView_ViewBinding(NetworksListWidgetView target, View source) {
    super(target, source);

    this.target = target;

    // All three lookups are required, so a layout missing any of these ids fails here with an
    // exception naming the field, rather than later through a null field.
    target.mWidgetList = Utils.findRequiredViewAsType(source, R.id.widget_list, "field 'mWidgetList'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
    target.mLoadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'mLoadingMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworksListWidgetView target = this.target;
    // Unbind works once, because the target is cleared before its fields and a second call throws.
    // These fields are cleared before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetList = null;
    target.mLoadingView = null;
    target.mLoadingMessage = null;

    super.unbind();
  }
}
