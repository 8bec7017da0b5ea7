/*
 * Widget that stores a warning message and an optional action button, made of a name, an enabled
 * flag and a Runnable. Only storage happens here; nothing in it runs the action or checks the
 * flag.
 */
package com.calrivan.smarttrailer.driverapp.model;

public class WarningWidget extends Widget {

    private String mMessageText;
    /**
     * Until set, the button name is empty and the button is disabled, while the message and action
     * start null.
     */
    private String mButtonName = "";
    private boolean isActionButtonEnabled = false;
    private Runnable mAction;

    public WarningWidget(String widgetId) {
        super(widgetId);
    }

    public String getMessage() {
        return mMessageText;
    }

    public void setMessage(String message) {
        this.mMessageText = message;
    }

    public void setActionButtonEnabled(boolean enabled) {
        this.isActionButtonEnabled = enabled;
    }

    public boolean isActionButtonEnabled() {
        return isActionButtonEnabled;
    }

    public void setButtonName(String buttonName) {
        this.mButtonName = buttonName;
    }

    public String getButtonName() {
        return mButtonName;
    }

    public void setAction(Runnable mAction) {
        this.mAction = mAction;
    }

    public Runnable getAction() {
        return mAction;
    }
}
