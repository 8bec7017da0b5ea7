package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ConfirmationEvent;
import com.calrivan.smarttrailer.driverapp.model.events.ConfirmationRequestEvent;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.FunctionDetailsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter class for the function details page,
 * which loads all relevant data into its view. The corresponding FunctionDetailsView interface
 * is
 * @see com.calrivan.smarttrailer.driverapp.view.FunctionDetailsView.
 * */
public class FunctionDetailsPresenter extends BasePresenter<FunctionDetailsView> {
    private Context context;
    private String functionId;

    @Override
    public void attachView(FunctionDetailsView view) {
        super.attachView(view);
        // The application context is read on each attach, so setCurrentPage can resolve titles
        // only after a view is attached.
        context = DriverApplication.getContext();
    }

    /**
     * Bookmarks the currently selected items when the contextual mode is active.
     * */
    public void bookmarkSelected(){
        if (widgetManager.isIsContextualModeActive())
            widgetManager.bookmarkSelected();
    }

    /**
     * Load the list of widgets of the specified function into the view.
     * @param widgetId
     *      ID of the function which detail page should be set to the view.
     * */
    public void setCurrentPage(String widgetId) {
        functionId = widgetId;
        // The list name is set even when no view is attached, so later events compare against the
        // new page.
        widgetManager.setCurrentWidgetListName(functionId);

        if (isViewAttached()) {
            Widget widget = widgetManager.getWidgetById(functionId);
            // getWidgetById is assumed to find the ID; a missing widget would throw here.
            String title = ResourceHelper.getStringByName(context, widget.getWidgetTitle());
            getView().setTitle(title);
        }
    }

    /**
     * Handles ConfirmationRequest events and shows the relevant dialog box.
     * @param event
     *      Received event object
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmationRequestEvent(ConfirmationRequestEvent event){
        // functionId is null until setCurrentPage runs, so a request arriving earlier throws;
        // requests from widgets under other parents are ignored.
        if (isViewAttached() && functionId.equals(event.requestingWidget.getParentWidgetId())){
            if (event.requiresPIN)
                getView().showPINDialog(event.requestingWidget.getWidgetTitle());
            else
                getView().showConformationDialog(event.requestingWidget.getWidgetTitle());
        }
    }

    /**
     * Handles ActionItemSelect events and shows the corresponding dialog box.
     * @param event
     *      Received event object
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionItemSelectEvent(ActionItemSelectEvent event){
        if (isViewAttached()) {
            // Only these four IDs are handled; any other ID is silently ignored.
            if (event.widgetID.equals("printer_parameters")) {
                getView().showPrinterParameters();
            }else if( event.widgetID.equals("history_temperature_printer")) {
                getView().printTemperatureReport();
            } else if( event.widgetID.equals("current_temperature_printer")) {
                getView().printCurrentTemperature();
            } else if(event.widgetID.equals("print_temperature_report")) {
                getView().showPrintTemperatureHistory();
            }
        }
    }

    /**
     * Posts an event that the user has canceled the request to confirm the action.
     * */
    public void cancelConfirmation() {
        // Each of these posts is picked up by ActorPresenter.onConfirmationEvent, which routes
        // cancel, PIN or plain confirm to the widget.
        EventBus.getDefault().post(new ConfirmationEvent(false));
    }

    /**
     * Posts an event that the user has confirmed the action with a PIN.
     * @param pin
     *      code to authorise the user.
     * */
    public void enterPin(String pin) {
        EventBus.getDefault().post(new ConfirmationEvent(true, pin));
    }

    public void confirm() {
        EventBus.getDefault().post(new ConfirmationEvent(true));
    }
}
