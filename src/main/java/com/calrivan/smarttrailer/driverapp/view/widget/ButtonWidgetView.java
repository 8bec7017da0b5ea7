/*
 * A plain tile with a ButtonPresenter: it inflates the button layout and uses the base tile for
 * the title, icons and click handling.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.wifi.ButtonWidget;
import com.calrivan.smarttrailer.driverapp.presenter.ButtonPresenter;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;

public class ButtonWidgetView<W extends ButtonWidget> extends AbstractWidgetView<WidgetView<W>,ButtonPresenter<W>,W>  {

    public ButtonWidgetView(Context context) {
        super(context);
    }

    @Override
    public ButtonPresenter<W> createPresenter() {
        // Receives whatever widget is set when the presenter is created; bindWidget later passes
        // the current widget through setWidget.
        return new ButtonPresenter<>(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return  inflater.inflate(R.layout.widget_button,container,true);
    }

    @Override
    public void updateBackground() {
        setBackground(getContext().getDrawable(R.drawable.tile_background_clickable));
        if(mWidgetCornerIcon != null) {
            mWidgetCornerIcon.setVisibility(View.INVISIBLE);
        }
    }
}
