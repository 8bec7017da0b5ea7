/*
 * Feeds a time-table view with temperature logger rows from the widget, either a history window
 * bounded by valuesFrom and valuesTo or live values. Attaching starts a Timer whose task posts to
 * a Handler every 30 seconds, so setCurrentValues runs on the Handler's thread rather than the
 * Timer thread, and detaching cancels it. Live values are shown only while valuesTo is null, and
 * attaching or a live refresh posts a RefreshWidgetListEvent for the parent widget.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.os.Handler;
import android.os.Message;

import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.sensor.TimeTableWidget;
import com.calrivan.smarttrailer.driverapp.view.TimeTableView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class TimeTablePresenter extends WidgetPresenter<TimeTableView, TimeTableWidget> {

    /**
     * Copied from the widget at construction. Null means an open bound, and a null end is what
     * lets the timer show live values.
     */
    private Long valuesFrom = null;
    private Long valuesTo = null;

    private Timer timer;

    private final Handler handler;


    public TimeTablePresenter(TimeTableWidget timeTableWidget) {
        super(timeTableWidget);

        // The no-argument Handler binds to the Looper of the constructing thread, so handleMessage
        // runs there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                setCurrentValues();
            }
        };

        valuesFrom = timeTableWidget.getFrom();
        valuesTo = timeTableWidget.getTo();

        // The widget's period is cleared once its bounds are copied, so from here on the presenter
        // holds them.
        timeTableWidget.resetPeriod();
    }

    private void startTimer() {
        timer = new Timer();

        // The timer runs while a view is attached. It starts with no delay, so the first refresh
        // is queued right away.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };

        // refresh the current values every 30 seconds
        timer.schedule(timerTask , 0, 30000L);
    }

    public void resetPeriod() {
        valuesFrom = null;
        valuesTo = null;
        widget.resetPeriod();
        // Both bounds are now null, so the history is requested for an unbounded period and the
        // timer's live refresh takes effect again.
        this.getView().setTemperatureLoggerValues(widget.getTemperatureLoggerHistoryValues(valuesFrom, valuesTo));
    }

    private void setCurrentValues() {
        if (isViewAttached() && valuesTo == null) {
            getView().setTemperatureLoggerValues(widget.getTemperatureLoggerValues());
            EventBus.getDefault().post(new RefreshWidgetListEvent(this, widget.getParentWidgetId()));
        }
    }
    @Override
    public void attachView(TimeTableView view) {
        super.attachView(view);

        if (timer == null) {
            startTimer();
        }

        if (isViewAttached()) {
            view.init(widget.getTimeCaption(), widget.getColumnCaptions());
            getView().setTemperatureLoggerValues(widget.getTemperatureLoggerHistoryValues(valuesFrom, valuesTo));
        }

        EventBus.getDefault().post(new RefreshWidgetListEvent(this, widget.getParentWidgetId()));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
