/*
 * A two-column tile for joining a network, where the title shows the SSID and an optional password
 * field controls the connect button. The base constructor inflates and binds the layout, so this
 * constructor can attach listeners to the bound views directly. A tap on connect, or the
 * keyboard's enter or done action, sends the title text and the typed password to the presenter's
 * connectToNetwork. setPasswordRequired shows or hides the password UI, and setSSID fills the
 * title.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.wifi.ConnectNetworkWidget;
import com.calrivan.smarttrailer.driverapp.presenter.ConnectNetworkPresenter;
import com.calrivan.smarttrailer.driverapp.view.ConnectNetworkView;
import com.google.android.material.textfield.TextInputLayout;

public class ConnectNetworkWidgetView extends AbstractWidgetView<ConnectNetworkView, ConnectNetworkPresenter, ConnectNetworkWidget> implements ConnectNetworkView {

    @BindView(R.id.pwd_input_text)
    EditText mPwdInputText;

    @BindView(R.id.enter_pwd_title)
    TextInputLayout mEnterPwdTitle;

    @BindView(R.id.connect_button)
    Button mConnectButton;

    public ConnectNetworkWidgetView(Context context) {
        super(context);

        mConnectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SSID is read back from the title view, which setSSID fills.
                getPresenter().connectToNetwork(mWidgetTitle.getText().toString(), mPwdInputText.getText().toString());
            }
        });

        mPwdInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps connect disabled while the password field is empty.
                if (s.length() > 0) {
                    mConnectButton.setEnabled(true);
                } else {
                    mConnectButton.setEnabled(false);
                }
            }
        });

        mPwdInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This reads as (a non-null enter key event) or (the done action); either one
                // presses connect through callOnClick, and returning false leaves the framework's
                // default handling in place.
                if (event != null&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER||actionId==EditorInfo.IME_ACTION_DONE) {
                    mConnectButton.callOnClick();
                }
                return false;
            }
        });

    }

    @Override
    public ConnectNetworkPresenter createPresenter() {
        return new ConnectNetworkPresenter(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_connect_to_network, container, true);
    }


    public void setPasswordRequired(boolean required) {
        // If no password is needed, the field and its label are GONE and connect is enabled at
        // once; if one is needed, connect starts disabled until the watcher sees text.
        final int visibility = required ? View.VISIBLE : View.GONE;
        mEnterPwdTitle.setVisibility(visibility);
        mPwdInputText.setVisibility(visibility);
        mConnectButton.setEnabled(!required);
    }

    public void setSSID(String SSID) {
        mWidgetTitle.setText(SSID);
    }

    @Override
    public int getColumnSpan() {
        return 2;
    }
}
