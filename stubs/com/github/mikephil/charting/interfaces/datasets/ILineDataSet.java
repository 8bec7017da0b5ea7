// Stand-in for MPAndroidChart (not served by any registry): only what the app and LineChart use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A line's entries, kept in ascending x order, and how the line is drawn.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Inserts the entry after all entries with a smaller or equal x. */
    void addEntryOrdered(Entry entry);

    boolean removeEntry(Entry entry);

    /** The extremes of the entries; an empty set gives -Float.MAX_VALUE as max, Float.MAX_VALUE as min. */
    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    int getHighLightColor();
}
