/*
 * Combines the alarm state of a group's detail widgets into a single indicator, and opens either
 * the group's detail page or, for an empty group, an action item.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.GroupWidget;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.alarms.AlarmManager;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;

public class GroupPresenter extends WidgetPresenter<WidgetView<GroupWidget>, GroupWidget> {
    public GroupPresenter(GroupWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();

        // Each flag is an OR across all detail widgets: one matching child is enough to set it.
        boolean hasAlarm = false;
        boolean isAlarmEnabled = false;
        boolean isAlarmActive = false;

        AlarmManager alarmManager = DriverApplication.getAlarmManager();
        // The loop variable hides the widget field, so the group itself is reached through
        // this.widget.
        for (Widget widget : this.widget.getDetailWidgets()) {
            if (alarmManager.isAlarmActive(widget.getWidgetId()))
                isAlarmActive = true;
            if (alarmManager.hasSensorAlarm(widget.getWidgetId()))
                hasAlarm = true;
            if (alarmManager.isSensorAlarmEnabled(widget.getWidgetId()))
                isAlarmEnabled = true;
        }

        // The flags are independent: with child A (has alarm, disabled) and child B (no alarm,
        // enabled), hasAlarm and isAlarmEnabled are both true, so the alarm shows as enabled.
        if (hasAlarm)
            getView().setAlarmEnabled(isAlarmEnabled);
        else
            getView().hideAlarm();

        // Set whether or not any child has a sensor alarm.
        getView().setAlarmActivated(isAlarmActive);
    }

    @Override
    public void showDetails() {
        // A group with no detail widgets posts an action-item selection with an empty third
        // argument instead of opening a detail page.
        if (widget.getDetailWidgets().size() == 0) {
            eventBus.post(new ActionItemSelectEvent(this, widget.getWidgetId(), ""));
        } else {
            super.showDetails();
        }
    }
}
