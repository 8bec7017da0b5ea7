/*
 * Base model for a widget: a fixed id plus optional title, parent id, icon and background icon,
 * and a list of child detail widgets. The subscribe and unsubscribe hooks do nothing here;
 * subclasses override them to start and stop receiving updates.
 */
package com.calrivan.smarttrailer.driverapp.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Widget {

    private final String mWidgetId;
    private String mWidgetTitle;
    private String mParentWidgetId;
    private String mIcon;
    private String mBackgroundIcon;
    /**
     * The list is final and owned by the widget. getDetailWidgets returns the live list, so
     * changes made by callers alter the widget's children.
     */
    private final List<Widget> mDetailWidgets = new ArrayList<>();

    public Widget(String widgetId) {
        this.mWidgetId = widgetId;
    }

    public String getWidgetId() { return mWidgetId; }

    public String getParentWidgetId() {
        return mParentWidgetId;
    }

    public void setParentWidgetId(String parentWidgetId) {
        this.mParentWidgetId = parentWidgetId;
    }

    public String getWidgetTitle() {
        return mWidgetTitle;
    }

    public void setWidgetTitle(String title) {
        this.mWidgetTitle = title;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public String getBackgroundIcon() {
        return mBackgroundIcon;
    }

    public void setBackgroundIcon(String backgroundIcon) {
        this.mBackgroundIcon = backgroundIcon;
    }

    public List<Widget> getDetailWidgets(){
        return mDetailWidgets;
    }

    public void setDetailWidgets(List<Widget> detailWidgets){
        // Passing the widget's own list would otherwise clear it before addAll copies from it, so
        // all entries would be lost; for example, three children would become zero.
        if (detailWidgets == this.mDetailWidgets) {
            return;
        }
        this.mDetailWidgets.clear();
        this.mDetailWidgets.addAll(detailWidgets);
    }

    /**
     * Requests update of the object initial state and advising app layer to receive notifications.
     * */
    public void subscribeForUpdates() {

    }

    /**
     * Removes advising from app layer notifications.
     * */
    public void unsubscribeFromUpdates(){

    }
}
