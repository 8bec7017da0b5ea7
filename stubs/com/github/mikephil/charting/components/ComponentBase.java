// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart component has: whether it is drawn, and its text colour.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
