package com.calrivan.smarttrailer.driverapp.presenter;

import android.content.Context;

import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.model.events.ContextualModeEvent;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.view.BaseView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base class for all Presenters in the application.
 */
public abstract class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {
	/**
	 * Reference to the WidgetManager.
	 * */
	protected WidgetManager widgetManager;

	@Override
	public void attachView(V view) {
		super.attachView(view);
		// Registration follows super.attachView so that handlers firing on the main thread find
		// the view already attached.
		EventBus.getDefault().register(this);
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		// Unregistering here pairs with the register in attachView; attaching twice without a
		// detach in between would register the same subscriber again.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Must be called before the presenter is used. This creates an instance of the WidgetManager.
	 * @param context
	 * 		the Context to be used for initialization of the WidgetManager.
	 * */
	public void initWidgetManager(Context context) {
		// widgetManager stays null until this runs, so every method below that touches it fails
		// before initialization.
		widgetManager = WidgetManager.initialize(context);
	}

	/**
	 * Starts or stops the contextual mode in the app.
	 * @param activate
	 *      flag if the contextual mode is activated or deactivated
	 * */
	public void setContextualMode(boolean activate) {
		// The event carries the current list name so receivers know which list the mode applies
		// to.
		EventBus.getDefault().post(new ContextualModeEvent(this, widgetManager.getCurrentWidgetListName(), activate));
	}

	/**
	 * Selects all widgets in the current widget list when the contextual mode is activated.
	 * */
	public void toggleSelection() {
		// Outside contextual mode a selection toggle does nothing.
		if (widgetManager.isIsContextualModeActive())
			widgetManager.selectAllWidgets();
	}

	/**
	 * Event handler for MessageEvent events.
	 * @param event
	 *      the handled event
	 * */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (isViewAttached()) {
			// No action is offered when the message comes from the list already on screen;
			// otherwise the widget ID is passed so the view can link to it.
			String showAction = widgetManager.getCurrentWidgetListName().equals(event.WidgetID) ? null : event.WidgetID;
			Objects.requireNonNull(getView()).showInfoMessage(event.Message, event.isError, showAction);
		}
	}

	/**
	 * Event handler for ContextualModeEvent events.
	 * @param event
	 *      the handled event
	 * */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onContextualModeEvent(ContextualModeEvent event) {
		// The manager's flag is updated even without a view, so the state stays right for the next
		// attach.
		widgetManager.setContextualModeActive(event.Activated);
		if (isViewAttached())
			Objects.requireNonNull(getView()).toggleContextualMode(event.Activated);
	}
}
