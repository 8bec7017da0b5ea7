package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;
import android.widget.Toast;

import com.calrivan.communication.service.WiFiManager;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ConnectionCompleteEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ContextualModeEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ShowDetailsEvent;
import com.calrivan.smarttrailer.driverapp.utils.PopupsUtils;
import com.calrivan.smarttrailer.driverapp.view.MainView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter class for
 * {@link com.calrivan.smarttrailer.driverapp.view.MainView}.
 * It loads the overview pages into the application window and shows the detail pages.
 * */
public class MainPresenter extends BasePresenter<MainView> {

	@Override
	public void attachView(MainView view) {
		super.attachView(view);
	}

	/**
	 * Load the list of overview pages into the view.
	 */
	public void loadOverviewPages(){
		if (isViewAttached()) {
			getView().showTabs(getPages());
		}
	}

	/**
	 * Changes the current interface page in the view.
	 * @param pageName
	 *          the interface page to set as the current
	 * */
	public void selectPage(String pageName) {
		// Contextual mode is switched off for the page being left, before the current list name
		// changes.
		if (widgetManager.isIsContextualModeActive())
			// Switch off the contextual mode
			EventBus.getDefault().post(new ContextualModeEvent(this, widgetManager.getCurrentWidgetListName(), false));
		widgetManager.setCurrentWidgetListName(pageName);
	}

	/**
	 * Filters the currently selected items when the contextual mode is active.
	 * */
	public void filterSelected(){
		if (widgetManager.isIsContextualModeActive())
			widgetManager.filterSelected();
	}

	/**
	 * Removes the currently selected items when the contextual mode is active.
	 * */
	public void removeSelected(){
		if (widgetManager.isIsContextualModeActive())
			widgetManager.removeSelected();
	}

	private List<String> getPages(){
		List<String> pages = new ArrayList<>();
		// Tab order follows list order: function overview first, then status overview.
		pages.add("function_overview");
		pages.add("status_overview");

		return pages;
	}

	/**
	 * Handles ShowDetails events and sets the specified page in the view.
	 * @param event
	 *      Received event object
	 * */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowDetailsEvent(ShowDetailsEvent event){
		// Ignores events this presenter posted itself and those for the page already shown, to
		// avoid reopening it.
		if (isViewAttached() && event.Sender != this && !event.WidgetID.equals(widgetManager.getCurrentWidgetListName()))
			getView().showDetailsView(event.WidgetID);
	}

	/**
	 * Handles ConnectionComplete events and sets the home view in the view,
	 * or shows the reason of a failed connection.
	 * @param event
	 *      Received event object
	 * */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onConnectionCompleteEvent(ConnectionCompleteEvent event){
		if (isViewAttached()) {
			if(event.Success)
				getView().showHomeView();
			else{
				Context ctx = DriverApplication.getContext();

				// An error code outside 1 to 9 leaves the message empty, so no toast is shown.
				String message = "";
				// The reason comes from the Wi-Fi manager's last error, not from the event itself.
				switch (DriverApplication.getWiFiManager().getLastError()){
					case WiFiManager.ConnectionError.SSID_NOT_SET: message = ctx.getString(R.string.failed_to_connect_ssid_not_set); break;
					case WiFiManager.ConnectionError.KEY_NOT_SET: message = ctx.getString(R.string.failed_to_connect_psk_not_set); break;
					case WiFiManager.ConnectionError.WIFI_DISABLED: message = ctx.getString(R.string.failed_to_connect_disabled_wifi); break;
					case WiFiManager.ConnectionError.WRONG_CREDENTIALS: message = ctx.getString(R.string.failed_to_connect_wrong_credentials); break;
					case WiFiManager.ConnectionError.NOT_IN_RANGE: message = ctx.getString(R.string.failed_to_connect_not_in_range); break;
					case WiFiManager.ConnectionError.UNKNOWN: message = ctx.getString(R.string.failed_to_connect); break;
					case WiFiManager.ConnectionError.NOT_CTU: message = ctx.getString(R.string.failed_to_connect_not_ctu); break;
					case WiFiManager.ConnectionError.NETWORK_ALREADY_CONNECTED: message = ctx.getString(R.string.failed_to_connect_already_connected); break;
					case WiFiManager.ConnectionError.CONNECTION_IN_PROCESS: message = ctx.getString(R.string.failed_to_connect_connection_in_progress); break;
				}
				if (!message.equals(""))
					PopupsUtils.showToast(ctx, message, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Handles ActionItemSelect events and shows the corresponding view.
	 * @param event
	 *      Received event object
	 * */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onActionItemSelectEvent(ActionItemSelectEvent event){
		if (isViewAttached()) {
			// Only the temperature report ID is handled here; other IDs are left to other
			// subscribers.
			if (event.widgetID.equals("temperature_report")) {
				getView().showTemperatureReport();
			}
		}
	}
}
