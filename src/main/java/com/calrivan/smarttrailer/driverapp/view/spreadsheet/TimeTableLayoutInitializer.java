/*
 * Splits a widget width into a time column and six equal value columns.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

class TimeTableLayoutInitializer {
    private int widgetWidth;
    private int timeColumnWidth;
    private float cellPaddindRight;

    TimeTableLayoutInitializer(int widgetWidth, float cellPaddindRight) {
        this.widgetWidth = widgetWidth;

        // Integer division happens before the 1.1 factor: width 700 gives 700/7 = 100, then 110.
        timeColumnWidth = (int)(widgetWidth / 7 * 1.1);

        this.cellPaddindRight = cellPaddindRight;
    }

    int getTimeColumnWidth() {
        return timeColumnWidth;
    }

    int getValueColumnWidth() {
        // Continuing the example: (700 - 110) / 6 = 98, truncated.
        return (widgetWidth - timeColumnWidth) / 6;
    }

    float getCellPadding() {
        return cellPaddindRight;
    }
}
