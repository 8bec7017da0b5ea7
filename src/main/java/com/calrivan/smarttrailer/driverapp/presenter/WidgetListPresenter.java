/*
 * Loads the widgets of one named list from the shared WidgetManager and drives the list view's
 * content, empty-error, loading and move states. While a view is attached it is registered on the
 * default EventBus and reacts on the main thread to contextual-mode, refresh, move, Wi-Fi action
 * and connection events, using view names in the events to decide which list responds. Loading is
 * asynchronous: the manager's callback enters onWidgetsUpdated, which touches the view only if one
 * is still attached.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.EmptyListException;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ConnectToNetworkEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ConnectionCompleteEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ContextualModeEvent;
import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ShowDetailsEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetItemMovedEvent;
import com.calrivan.smarttrailer.driverapp.utils.PopupsUtils;
import com.calrivan.smarttrailer.driverapp.view.WidgetListView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WidgetListPresenter extends MvpBasePresenter<WidgetListView> {
    private final WidgetManager widgetManger = WidgetManager.getManager();
    private final String viewName;

    public WidgetListPresenter(String viewName) {
        this.viewName = viewName;
    }

    /**
     * Each load asks the manager for the widgets under viewName, and the result arrives later
     * through the callback.
     */
    public void loadWidgets(boolean pullToRefresh) {
        widgetManger.requestWidgetsForName(viewName, new WidgetManager.OnWidgetsLoadedCallback() {
            @Override
            public void onWidgetsLoaded(List<Widget> widgets) {
                onWidgetsUpdated(widgets);
            }
        });
    }

    /**
     * Returns the manager's result unchanged and does not touch the view; the view learns of moves
     * in onWidgetItemMovedEvent.
     */
    public boolean moveWidget(Widget widget, Widget overItem) {
        return widgetManger.moveWidget(widget, overItem);
    }

    private void onWidgetsUpdated(List<Widget> widgets) {
        if (isViewAttached()) {
            // An empty result is reported to the view as an EmptyListException error rather than
            // shown as an empty list.
            if (widgets.size() > 0) {
                getView().setData(widgets);
                getView().showContent();
            } else {
                getView().showError(new EmptyListException(), false);
            }
        }
    }

    private void onWidgetsMoved(int from, int to) {
        if (isViewAttached()) {
            getView().itemMoved(from, to);
            getView().showContent();
        }
    }

    @Override
    public void attachView(WidgetListView view) {
        super.attachView(view);
        // Registering here and unregistering in detachView limits event delivery to the time a
        // view is attached. EventBus throws if the same object is registered twice, so attach and
        // detach must alternate.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContextualModeEvent(ContextualModeEvent event) {
        if (isViewAttached() && event.ViewName.equals(viewName)) {
            loadWidgets(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWidgetListEvent(RefreshWidgetListEvent event) {
        // The status and function overview lists reload on every refresh event whatever its view
        // name, while other lists reload only on a matching name. For example, a refresh for "x"
        // reloads a list named "x" and both overview lists, but not "wifi_status".
        if (isViewAttached() && (viewName.equals("status_overview")
                                 || viewName.equals("function_overview")
                                 || viewName.equals(event.ViewName))) {
            loadWidgets(false);
        }
    }

    /**
     * Only the moved item is updated; nothing is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidgetItemMovedEvent(WidgetItemMovedEvent event) {
        if (isViewAttached() && event.ViewName.equals(viewName)) {
            onWidgetsMoved(event.From, event.To);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionItemSelectEvent(ActionItemSelectEvent event) {
        if (isViewAttached()) {
            Context context = DriverApplication.getContext();
            // Only the "wifi_status" list acts on these events, choosing the branch by the sending
            // widget's id.
            if (event.widgetID.equals("wifi_qr_scanner") && viewName.equals("wifi_status")) {
                getView().showQRCaptureView();
            }
            else if (event.widgetID.equals("wifi_network_list") && viewName.equals("wifi_status")) {
                // The chosen item is saved under ssid_pref before ShowDetailsEvent is posted, so
                // it is already stored when that event is handled.
                SharedPreferences prefs = context.getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ssid_pref", event.Item);
                editor.apply();
                EventBus.getDefault().post(new ShowDetailsEvent(this, event.widgetID));
            }
            else if (event.widgetID.equals("wifi_status_small") && viewName.equals("wifi_status")) {
                // The communication database is reset before the disconnect. If disconnect(true)
                // reports failure, a long toast tells the user to use the system settings.
                DriverApplication.getCommunicationManager().resetDatabase();
                if (!DriverApplication.getWiFiManager().disconnect(true)) {
                    PopupsUtils.showToast(DriverApplication.getContext(), context.getString(R.string.use_system_settings), Toast.LENGTH_LONG);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectToNetworkEvent(ConnectToNetworkEvent event) {
        if (isViewAttached()) {
            // A connection attempt puts the list into its loading state, and only a failed
            // ConnectionCompleteEvent switches it back to content.
            getView().showLoading(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionCompleteEvent(ConnectionCompleteEvent event) {
        if (isViewAttached()) {
            if (!event.Success) {
                getView().showContent();
            }
        }

    }
}
