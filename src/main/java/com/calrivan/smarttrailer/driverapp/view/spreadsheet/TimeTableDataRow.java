/*
 * Holds one row's timestamp and cell texts for TimeTableViewHolder.setValues, which formats the
 * time and leaves cells past the end of the list blank.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import java.util.List;

/**
 * One row of the time table: a timestamp in milliseconds and one text cell per value column.
 */
class TimeTableDataRow {
    private final Long time;
    private final List<String> values;

    TimeTableDataRow(Long time, List<String> values) {
        this.time = time;
        this.values = values;
    }

    Long getTime() {
        return time;
    }

    /**
     * The list itself, so callers may change single cells in place.
     */
    List<String> getValues() {
        return values;
    }
}
