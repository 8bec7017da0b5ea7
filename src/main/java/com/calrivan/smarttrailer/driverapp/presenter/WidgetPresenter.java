/*
 * Base presenter that binds one Widget to its view. On load it resolves the title and icon from
 * resources by name, shows the sensor alarm state from the application's AlarmManager and mirrors
 * contextual-mode selection. The context and WidgetManager are fetched in attachView, so load,
 * select, hasDetails and activateContextualMode depend on a prior attach. The presenter is
 * registered on the default EventBus while a view is attached, and a tap either opens details or
 * toggles selection depending on whether contextual mode is active.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Selectable;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.alarms.AlarmManager;
import com.calrivan.smarttrailer.driverapp.model.events.ContextualModeEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ShowDetailsEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WidgetPresenter<V extends WidgetView<W>, W extends Widget> extends MvpBasePresenter<V> {
    protected W widget;
    /**
     * Null until the first attachView, and not cleared on detach.
     */
    private WidgetManager manager;

    protected EventBus eventBus;
    protected Context context;

    protected WidgetPresenter(W widget) {
        this.widget = widget;
        this.eventBus = EventBus.getDefault();
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        eventBus.register(this);
        this.context = DriverApplication.getContext();
        manager = WidgetManager.getManager();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
        context = null;
    }

    public void setWidget(W widget) {
        this.widget = widget;
    }

    public void load() {
        if ((isViewAttached()) && (null != widget)) {
            String title = ResourceHelper.getStringByName(context, widget.getWidgetTitle());
            // With no icon set, the drawable is looked up by widget id; for example, id x gives
            // "@drawable/x".
            Drawable drawable = ResourceHelper.findDrawableByName(context, (widget.getIcon() != null ? widget.getIcon() : ("@drawable/" + widget.getWidgetId())));

            getView().setTitle(title);
            getView().setIcon(drawable);

            AlarmManager alarmManager = DriverApplication.getAlarmManager();
            // Widgets without a sensor alarm hide the alarm control, yet every widget still gets
            // its activated alarm state below.
            if (alarmManager.hasSensorAlarm(widget.getWidgetId())) {
                getView().setAlarmEnabled(alarmManager.isSensorAlarmEnabled(widget.getWidgetId()));
            }
            else {
                getView().hideAlarm();
            }
            getView().setAlarmActivated(alarmManager.isAlarmActive(widget.getWidgetId()));

            updateState();
        }
    }

    public void select() {
        if (!manager.isIsContextualModeActive()) {
            showDetails();
        } else {
            selectItem();
        }
    }

    public void showDetails() {
        if (hasDetails()) {
            eventBus.post(new ShowDetailsEvent(this, widget.getWidgetId()));
        }
    }

    public boolean hasDetails() {
        // False when this widget's id equals the current list name or when it has no detail
        // widgets.
        return !widget.getWidgetId().equals(manager.getCurrentWidgetListName()) && widget.getDetailWidgets().size() > 0;
    }

    private void updateState() {
        if (isViewAttached()) {
            getView().setActivated(manager.isIsContextualModeActive());

            // Only Selectable widgets can show as selected.
            getView().setSelected(widget instanceof Selectable && manager.isWidgetSelected(widget));
        }
    }

    private void selectItem() {
        if (manager.isIsContextualModeActive())
            manager.selectWidget(widget);
    }

    public void activateContextualMode() {
        // Contextual mode can be entered only from the main page, and only when it is not already
        // active.
        if (!manager.isIsContextualModeActive() && manager.isMainPage()) {
            eventBus.post(new ContextualModeEvent(this, manager.getCurrentWidgetListName(), true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidgetDataChangeEvent(WidgetDataChangeEvent event) {
        // Compares references: reloads when the event came from this exact widget instance, or
        // from the manager, which reaches every widget presenter.
        if (event.Sender == widget || event.Sender == WidgetManager.getManager()) {
            load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContextualModeEvent(ContextualModeEvent event) {
        if (isViewAttached()) {
            updateState();
        }
    }
}
