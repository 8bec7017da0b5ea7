/*
 * Base view contract shared by the widget views, covering the widget model itself, its icons and
 * title, selection and activation state, and how its alarm shows.
 */
package com.calrivan.smarttrailer.driverapp.view;

import android.graphics.drawable.Drawable;

import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Widget view base interface.
 */
public interface WidgetView<W extends Widget> extends MvpView {

    void setWidget(W model);

    void setIcon(Drawable icon);

    void setBackgroundIcon(Drawable icon);

    void setSelected(boolean selected);

    void setActivated(boolean activated);

    void setTitle(String title);

    void setAlarmEnabled(boolean isAlarmEnabled);

    void setAlarmActivated(boolean isAlarmActivated);

    void hideAlarm();
}
