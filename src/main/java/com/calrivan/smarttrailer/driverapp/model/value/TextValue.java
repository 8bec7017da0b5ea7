/*
 * A sensor reading whose value is plain text, plus an optional icon for display.
 */
package com.calrivan.smarttrailer.driverapp.model.value;

public class TextValue extends Value<String> {

    private String mValueIcon;

    public String getValueIcon() {
        return mValueIcon;
    }

    public void setValueIcon(String valueIcon) {
        this.mValueIcon = valueIcon;
    }
}
