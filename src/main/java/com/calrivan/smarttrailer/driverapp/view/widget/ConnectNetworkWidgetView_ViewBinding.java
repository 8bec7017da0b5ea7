/*
 * Binds the password field, the connect button and the password label after the base fields. All
 * three are required lookups that throw if the layout lacks them, so ConnectNetworkWidgetView uses
 * them without null checks. Unbind clears these three fields, then the base binding clears its
 * own.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class ConnectNetworkWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
  private ConnectNetworkWidgetView target;

  public ConnectNetworkWidgetView_ViewBinding(ConnectNetworkWidgetView target) {
    this(target, target);
  }

  public ConnectNetworkWidgetView_ViewBinding(ConnectNetworkWidgetView target, View source) {
    super(target, source);

    this.target = target;

    target.mPwdInputText = Utils.findRequiredViewAsType(source, R.id.pwd_input_text, "field 'mPwdInputText'", EditText.class);
    target.mConnectButton = Utils.findRequiredViewAsType(source, R.id.connect_button, "field 'mConnectButton'", Button.class);
    target.mEnterPwdTitle = Utils.findRequiredViewAsType(source, R.id.enter_pwd_title, "field 'mEnterPwdTitle'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ConnectNetworkWidgetView target = this.target;
    // This class keeps its own target reference, so a second unbind throws here before it reaches
    // the base.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwdInputText = null;
    target.mConnectButton = null;
    target.mEnterPwdTitle = null;

    super.unbind();
  }
}
