// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend below the chart. It shows the entries given with setCustom; with word wrap on,
 * entries that do not fit the width go to the next row.
 */
public class Legend extends ComponentBase {

    private List<LegendEntry> entries = new ArrayList<>();
    private boolean wordWrapEnabled;

    public void setCustom(List<LegendEntry> entries) {
        this.entries = new ArrayList<>(entries);
    }

    /**
     * Returns the list itself; MPAndroidChart's Legend returns a LegendEntry array.
     */
    public List<LegendEntry> getEntries() {
        return entries;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean wordWrapEnabled) {
        this.wordWrapEnabled = wordWrapEnabled;
    }
}
