/*
 * Binds the form container, three input labels and three inputs of LoginFragment by id, on top of
 * the base loading, content and error bindings, and clears them all on unbind.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding extends BasicLceFragment_ViewBinding {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    // The base constructor runs first and binds the three views that BasicLceFragment declares.
    super(target, source);
    // This class keeps its own target reference, separate from the base class's private one, so
    // each level guards its own unbind.
    this.target = target;

    target.contentContainer = Utils.findRequiredView(source, R.id.containerView, "field 'contentContainer'");
    target.usernameLabel = Utils.findRequiredViewAsType(source, R.id.usernameLabel, "field 'usernameLabel'", TextInputLayout.class);
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.customerLabel, "field 'customerLabel'", TextInputLayout.class);
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.passwordLabel, "field 'passwordLabel'", TextInputLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.usernameInput, "field 'username'", TextInputEditText.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customerInput, "field 'customer'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'password'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw here before anything is cleared twice.
    this.target = null;

    target.contentContainer = null;
    target.usernameLabel = null;
    target.customerLabel = null;
    target.passwordLabel = null;
    target.username = null;
    target.customer = null;
    target.password = null;

    // Clears the base fields last; the base unbind has its own already-cleared check.
    super.unbind();
  }
}
