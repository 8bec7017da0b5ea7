/*
 * Widget that shows sensor readings as a table. onViewCreated wires the restore button and builds
 * the row collection, column widths, adapter and a layout manager that does not scroll vertically.
 * The presenter then supplies captions through init and readings through
 * setTemperatureLoggerValues. Each batch of readings is merged into the collection, and the whole
 * list is refreshed. init and setTemperatureLoggerValues use the adapter and collection created in
 * onViewCreated, so that method must run first.
 */
package com.calrivan.smarttrailer.driverapp.view.spreadsheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.sensor.TimeTableWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.data.GraphData;
import com.calrivan.smarttrailer.driverapp.presenter.TimeTablePresenter;
import com.calrivan.smarttrailer.driverapp.view.TimeTableView;
import com.calrivan.smarttrailer.driverapp.view.graph.BaseChartWidgetView;

import java.util.List;

public class TimeTableWidgetView extends BaseChartWidgetView<TimeTableView, TimeTablePresenter, TimeTableWidget> implements TimeTableView {

    @BindView(R.id.rvSpreadsheet)
    RecyclerView recyclerView;

    @BindView(R.id.restore_button)
    ImageButton restoreButton;

    private TimeTableViewAdapter mAdapter;

    /**
     * Shared with the adapter by reference; the adapter reads rows from this same object.
     */
    TimeDataCollection data;

    public TimeTableWidgetView(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated(View parentView) {
        super.onViewCreated(parentView);

        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first matters because addData merges rows, so old rows would otherwise
                // remain. The list is redrawn when the next data arrives.
                data.clear();
                presenter.resetPeriod();
            }
        });

        recyclerView.setHasFixedSize(false);

        float cellPaddindRight =  getResources().getDimension(R.dimen.timetable_cell_padding_right);
        // Column widths are computed once, from the width the recycler view reports at this
        // moment; later size changes do not update them.
        TimeTableLayoutInitializer timeTableLayoutInitializer = new TimeTableLayoutInitializer(recyclerView.getWidth(), cellPaddindRight);

        data = new TimeDataCollection();
        mAdapter = new TimeTableViewAdapter(data, timeTableLayoutInitializer);

        recyclerView.setAdapter(mAdapter);

        // With vertical scrolling off, the list never scrolls itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public TimeTablePresenter createPresenter() {
        return new TimeTablePresenter(widget);
    }

    @Override
    public void setTemperatureLoggerValues(GraphData data) {
        this.data.addData(data);
        // Rebinds every row, including the caption row at position 0.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void init(String timeColumnCaption, List<String> columnCaptions) {
        // Only stores the captions; they appear on the next rebind, for example after data
        // arrives.
        mAdapter.setCaptions(timeColumnCaption, columnCaptions);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.widget_time_table;
    }
}
