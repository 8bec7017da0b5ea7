/*
 * Recycler adapter for the time table. Position 0 binds the caption row, and each later position
 * binds data row position - 1 from the shared TimeDataCollection. Every holder gets the same
 * layout initializer for its column widths. Captions come from setCaptions and stay null until it
 * is called.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.smarttrailer.driverapp.R;

import java.util.List;

class TimeTableViewAdapter extends RecyclerView.Adapter<TimeTableViewHolder>
{
    TimeDataCollection data;
    private String timeColumnCaption;
    private List<String> columnCaptions;
    private TimeTableLayoutInitializer timeTableLayoutInitializer;

    TimeTableViewAdapter(TimeDataCollection data, TimeTableLayoutInitializer timeTableLayoutInitializer) {
        this.data = data;
        this.timeTableLayoutInitializer = timeTableLayoutInitializer;
    }

    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View row = inflater.inflate(R.layout.time_table_data_row, parent, false);

        // Caption and data rows share one layout, so there is a single view type.
        return new TimeTableViewHolder(row, timeTableLayoutInitializer);
    }

    @Override
    public void onBindViewHolder(TimeTableViewHolder holder, int position) {
        // the first row shows the captions, data rows follow
        if (position == 0) {
            holder.setCaptions(timeColumnCaption, columnCaptions);
        }
        else {
            // Position 1 shows collection row 0; the caption row offsets every index by one.
            holder.setValues(data.getRow(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the caption row, so an empty collection still shows one row.
        return data.size() + 1;
    }

    /**
     * Stores the captions without notifying; they show up when row 0 is next bound.
     */
    void setCaptions(String timeColumnCaption, List<String> columnCaptions) {
        this.timeColumnCaption = timeColumnCaption;
        this.columnCaptions = columnCaptions;
    }
}
