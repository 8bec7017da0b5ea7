package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.wifi.NetworksListWidget;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.NetworksListView;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter class for
 * @see NetworksListWidget,
 * which loads all relevant data into its view. The corresponding view interface is
 * @see com.calrivan.smarttrailer.driverapp.view.NetworksListView.
 */
public class NetworksListPresenter extends WidgetPresenter<NetworksListView, NetworksListWidget> {

    /**
     * Creates a new instance of this presenter.
     * @param widget
     *      The NetworksListWidget model class that is used to load information from.
     * */
    public NetworksListPresenter(NetworksListWidget widget) {
        super(widget);
    }

    @Override
    public void load() {
        super.load();
        if (isViewAttached()) {
            // The loading message is a resource name resolved into text before showing.
            String message = ResourceHelper.getStringByName(context, widget.getLoadingMessage());
            getView().setLoadingMessage(message);
            getView().updateItemsList(widget.getItemsList());
        }
    }

    @Override
    public void attachView(NetworksListView view) {
        super.attachView(view);
        // A refresh is requested for the parent list on every attach, before subscribing to
        // updates.
        EventBus.getDefault().post(new RefreshWidgetListEvent(this, widget.getParentWidgetId()));
        widget.subscribeForUpdates();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribing on detach pairs with the subscription in attachView.
        widget.unsubscribeFromUpdates();
    }

    @Override
    public boolean hasDetails() {
        // This list never opens a details page, and selecting it does nothing.
        return false;
    }

    @Override
    public void select() {}

}
