/*
 * Shows a warning message set by the presenter, plus an optional action button. The widget model
 * decides whether the button is present and what its label is. The presenter supplies the button's
 * action through initActionButtonIfExists.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.WarningWidget;
import com.calrivan.smarttrailer.driverapp.presenter.WarningPresenter;
import com.calrivan.smarttrailer.driverapp.view.WarningView;

public class WarningWidgetView
    extends AbstractWidgetView<WarningView, WarningPresenter, WarningWidget>
    implements WarningView {

    @BindView(R.id.button_close) Button mActionButton;
    @BindView(R.id.warning_text) TextView mWarningText;

    public WarningWidgetView(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.widget_warning, parent, true);
    }

    @Override
    public WarningPresenter createPresenter() {
        return new WarningPresenter(widget);
    }

    @Override
    public void updateMessage(String message) {
        mWarningText.setText(message);
    }

    @Override
    public void initActionButtonIfExists(final Runnable r) {
        // When the button is disabled it is removed from the layout and gets no listener.
        // Otherwise it takes the model's label, and it gets a click listener only when the
        // runnable is not null.
        if (!widget.isActionButtonEnabled()) {
            mActionButton.setVisibility(GONE);
        } else {
            mActionButton.setText(widget.getButtonName());
            if (r != null) {
                mActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        r.run();
                    }
                });
            }
        }
    }

    @Override
    public int getColumnSpan() {
        // Reports a span of two columns to whatever arranges the widgets.
        return 2;
    }
}
