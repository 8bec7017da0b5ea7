/*
 * Builds one table row from the row layout and sizes its cells once, from a
 * TimeTableLayoutInitializer. It then fills the row with either captions or a data row. Both fill
 * methods write all seven cells and blank any value cell that has no caption or value, so a reused
 * holder never shows text left from an earlier row.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrivan.smarttrailer.driverapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Row of the time table: the time column followed by six value columns. The same row layout shows
 * the captions (position 0) and the data rows.
 */
class TimeTableViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.sensor1)
    TextView sensor1;
    @BindView(R.id.sensor2)
    TextView sensor2;
    @BindView(R.id.sensor3)
    TextView sensor3;
    @BindView(R.id.sensor4)
    TextView sensor4;
    @BindView(R.id.sensor5)
    TextView sensor5;
    @BindView(R.id.sensor6)
    TextView sensor6;

    private final TextView[] valueViews;
    /**
     * With seconds, as the graph's time axis shows them, so the rows of one minute tell apart;
     * 24-hour, as the table spans a day.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("H:mm:ss", Locale.getDefault());

    TimeTableViewHolder(View itemView, TimeTableLayoutInitializer layoutInitializer) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This order fixes which column index goes to which view: index 0 goes to sensor1, and
        // index 5 to sensor6.
        valueViews = new TextView[]{sensor1, sensor2, sensor3, sensor4, sensor5, sensor6};

        // The padding is truncated to whole pixels, so 4.7 becomes 4.
        int padding = (int) layoutInitializer.getCellPadding();
        setCellLayout(timeView, layoutInitializer.getTimeColumnWidth(), padding);
        for (TextView view : valueViews) {
            setCellLayout(view, layoutInitializer.getValueColumnWidth(), padding);
        }
    }

    /**
     * A width of 0 (the initializer is built before the list is measured) keeps the row layout's
     * shares of the width.
     */
    private static void setCellLayout(TextView view, int width, int paddingRight) {
        if (width > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
        // Only the right padding changes; the other three sides keep the layout's values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), paddingRight, view.getPaddingBottom());
    }

    void setCaptions(String timeColumnCaption, List<String> columnCaptions) {
        timeView.setText(timeColumnCaption);
        for (int i = 0; i < valueViews.length; i++) {
            // A null or short caption list blanks the remaining columns; for example, three
            // captions leave sensor4 to sensor6 empty.
            boolean hasCaption = columnCaptions != null && i < columnCaptions.size();
            valueViews[i].setText(hasCaption ? columnCaptions.get(i) : "");
        }
    }

    void setValues(TimeTableDataRow row) {
        // The time is formatted in the default time zone, so 14:05:09 shows as "14:05:09" and
        // 09:05:09 as "9:05:09".
        timeView.setText(timeFormat.format(new Date(row.getTime())));
        List<String> values = row.getValues();
        for (int i = 0; i < valueViews.length; i++) {
            // Any values beyond the sixth are not shown.
            valueViews[i].setText(i < values.size() ? values.get(i) : "");
        }
    }
}
