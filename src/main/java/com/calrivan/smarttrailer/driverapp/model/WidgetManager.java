/*
 * Loads widget definitions from JSON raw resources into one shared registry, keeps named, ordered
 * widget lists, and decides which widgets are available from the sensor ids reported by the
 * communication manager. initialize must run first. It parses the mapping, builds the full
 * function list, restores the saved overview lists from shared preferences, computes availability
 * and subscribes the available widgets for updates. Screens ask for a list by name and get it
 * filtered by availability, adjusted for the brake-lining component and the current alarm, and
 * delivered on the UI thread. A contextual editing mode works on a WidgetSelection copy that can
 * be reordered and selected, then saved to preferences or thrown away. Parsing goes through
 * per-type WidgetParser subclasses chosen by the JSON "type" name in WidgetType.
 */
package com.calrivan.smarttrailer.driverapp.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.communication.service.DefaultNotification;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.MappingException;
import com.calrivan.smarttrailer.driverapp.exception.UnsupportedTypeException;
import com.calrivan.smarttrailer.driverapp.model.actor.ActorWidget;
import com.calrivan.smarttrailer.driverapp.model.actor.BooleanActorWidget;
import com.calrivan.smarttrailer.driverapp.model.actor.DoorLockingActorWidget;
import com.calrivan.smarttrailer.driverapp.model.actor.NominalActorWidget;
import com.calrivan.smarttrailer.driverapp.model.actor.NumberActorWidget;
import com.calrivan.smarttrailer.driverapp.model.actor.ReeferPresetActorWidget;
import com.calrivan.smarttrailer.driverapp.model.events.RefreshWidgetListEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetDataChangeEvent;
import com.calrivan.smarttrailer.driverapp.model.events.WidgetItemMovedEvent;
import com.calrivan.smarttrailer.driverapp.model.sensor.CompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.DoorLockingSensorWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.NominalSensorWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.NumberSensorWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.ReeferPresetSensorWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.SensorWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.TimeTableWidget;
import com.calrivan.smarttrailer.driverapp.model.sensor.TwoValueWidget;
import com.calrivan.smarttrailer.driverapp.model.settings.SwitchListWidget;
import com.calrivan.smarttrailer.driverapp.model.settings.TargetValueWidget;
import com.calrivan.smarttrailer.driverapp.model.settings.ThresholdLimitWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.ChartSensor;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.GraphWidget;
import com.calrivan.smarttrailer.driverapp.model.temperaturegraph.Indicator;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;
import com.calrivan.smarttrailer.driverapp.model.value.SwitchWidgetValue;
import com.calrivan.smarttrailer.driverapp.model.wifi.ButtonWidget;
import com.calrivan.smarttrailer.driverapp.model.wifi.ConnectNetworkWidget;
import com.calrivan.smarttrailer.driverapp.model.wifi.FunctionWiFiWidget;
import com.calrivan.smarttrailer.driverapp.model.wifi.NetworksListWidget;
import com.calrivan.smarttrailer.driverapp.model.wifi.WiFiWidget;
import com.calrivan.smarttrailer.driverapp.utils.ArrayListUtils;
import com.calrivan.smarttrailer.driverapp.utils.JSONUtils;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.utils.ThreadUtils;
import com.calrivan.smarttrailer.driverapp.view.activity.SplashActivity;
import com.calrivan.smarttrailer.driverapp.view.graph.GraphWidgetView;
import com.calrivan.smarttrailer.driverapp.view.spreadsheet.TimeTableWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.ButtonWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.ConnectNetworkWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.DoorLockingWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.FunctionWiFiWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.GroupWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.NetworksListWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.NominalActorWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.NominalSensorWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.NumberActorWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.NumberSensorWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.SwitchListWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.TargetValueWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.ThresholdLimitWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.TwoButtonWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.TwoValueWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.WarningWidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.WiFiButtonWidgetView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetManager {

    /**
     * Name of the user-editable function list; the same string is the preferences key under which
     * its widget ids are saved as a JSON array.
     */
    public static final String FUNCTION_OVERVIEW = "function_overview";
    /**
     * Name of the status overview list, filled by bookmarkSelected and emptied by removeSelected;
     * unlike the function overview it stays empty when nothing is stored.
     */
    public static final String STATUS_OVERVIEW = "status_overview";
    /**
     * Widget id that checkBreakLiningAvailability keeps or drops on the brake pads screen,
     * depending on the reported lining component.
     */
    public static final String TYRE_LINING_STATUS = "tyre_lining_status";
    /**
     * Used both as a widget id, dropped from the function overview when no lining component is
     * reported, and as a screen name for the detail list filtered by checkBreakLiningAvailability.
     */
    public static final String BRAKE_PADS_STATUS = "brake_pads_status";
    private static final String TAG = WidgetManager.class.getSimpleName();
    /**
     * Internal list of every function from the mapping, reordered so the user's chosen functions
     * come first; it is never written to preferences.
     */
    private static final String FUNCTION_OVERVIEW_FULL = "function_overview_full";
    /**
     * Widget id of the shared warning widget that requestWidgetsForName fills with the alarm
     * message and inserts into or removes from a list.
     */
    private static final String WARNING = "warning";
    /**
     * Insertion position of the warning on screens other than wifi_status, clamped to the list
     * size when used.
     */
    private static final int WARNING_INDEX = 1;
    /**
     * Insertion position of the warning on the wifi_status screen, clamped to the list size when
     * used.
     */
    private static final int WIFI_WARNING_INDEX = 2;
    /**
     * Created eagerly, so getManager never returns null; it is only usable once initialize has
     * filled its maps.
     */
    private static final WidgetManager mInstance = new WidgetManager();
    private static final String WIDGET_PREFERENCES = "widget_preferences";
    /**
     * Holds the application context taken at initialize; every preferences access and the
     * UI-thread dispatch read it through getContext.
     */
    private WeakReference<Context> mContext;
    /**
     * Working copy for contextual mode, created lazily by requestWidgetsForName and dropped when
     * contextual mode is switched off.
     */
    private WidgetSelection mCurrentSelection;
    /**
     * Set by callers; isMainPage, setContextualModeActive and moveWidget call equals on it, so it
     * must be set before those run.
     */
    private String mCurrentWidgetListName;
    private Mapping mMapping;
    /**
     * Every parsed widget keyed by its id, across all mapping resources; detail lists, saved ids
     * and function ids all resolve through this map.
     */
    private final Map<String, Widget> mAllWidgets = new HashMap<>();
    /**
     * Subset of mAllWidgets whose sensors are currently reported, rebuilt from scratch on every
     * availability update and used to filter every list handed to a screen.
     */
    private final Map<String, Widget> mAvailableWidgets = new HashMap<>();
    /**
     * Named ordered lists: the two overview lists, the full function list, and one detail list per
     * widget whose detail references resolved, stored under that widget's id.
     */
    private final Map<String, List<Widget>> mFilteredWidgets = new HashMap<>();
    /**
     * Monitor shared by initialize and uninitialize so setup and teardown do not interleave.
     */
    private final Object lock = new Object();
    /**
     * Set only after parsing, restoring and callback registration have all finished.
     */
    private boolean setupCompleted = false;
    private boolean mIsContextualModeActive;
    /**
     * Registered with the communication manager during initialize. A new sensor list recomputes
     * availability over all widgets and asks both overview screens to refresh; loaded component
     * data refreshes only the function overview.
     */
    private DefaultNotification sensorCallback = new DefaultNotification() {

        @Override
        public void onSensorList(List<Integer> sensorIds) {
            // The sensor ids are copied into a HashSet so the many contains checks during the
            // availability pass are hash lookups.
            updateAvailableWidgets(mAllWidgets.values(), new HashSet<Integer>(sensorIds));
            // The event source is this anonymous callback object, not the WidgetManager.
            EventBus.getDefault().post(new RefreshWidgetListEvent(this, FUNCTION_OVERVIEW));
            EventBus.getDefault().post(new RefreshWidgetListEvent(this, STATUS_OVERVIEW));
        }

        @Override
        public void onComponentsDataLoaded() {
            EventBus.getDefault().post(new RefreshWidgetListEvent(this, FUNCTION_OVERVIEW));
        }
    };

    /**
     * Private so the eager mInstance is the only instance.
     */
    private WidgetManager() {
    }

    /**
     * The setup check only logs; the uninitialized instance is returned anyway, with empty maps
     * and no context yet.
     */
    public static WidgetManager getManager() {

        if (!mInstance.setupCompleted) {
            Log.e(TAG, "WidgetManager not yet initialized. Have you called WidgetManager.initialize(context)?");
        }

        return mInstance;
    }

    /**
     * Convenience method for initialization checking.
     *
     * @return true if WidgetManager is already initialized
     */
    public static boolean isInitialized() {
        return mInstance.setupCompleted;
    }

    /**
     * Can be called repeatedly: once setupCompleted is true, later calls skip setup and just
     * return the same instance.
     */
    public static WidgetManager initialize(Context context) {
        mInstance.initializeWidgetManager(context);
        return mInstance;
    }

    /**
     * Unsubscribes only the widgets that are currently available and clears the flag. The parsed
     * maps stay in place, so a later initialize parses the resources again and overwrites entries
     * by id.
     */
    public static void uninitialize() {

        synchronized (mInstance.lock) {
            mInstance.unsubscribeWidgetsFromUpdates();
            mInstance.setupCompleted = false;
        }
    }

    private void initializeWidgetManager(Context context) {
        // Locks on the shared lock object, which is the same monitor uninitialize takes, so the
        // two cannot run at the same time.
        synchronized (mInstance.lock) {
            if (!setupCompleted) {
                // Keeps the application context rather than the caller's, so an Activity passed in
                // is not held.
                mContext = new WeakReference<>(context.getApplicationContext());
                // One main mapping resource plus four extra ones; the "widgets" object of each is
                // merged into mAllWidgets, while only the main one supplies the "functions" list.
                mMapping = new Mapping(context, R.raw.widget_mapping, new int[]{
                        R.raw.cooling_machine_mapping, R.raw.tire_status_mapping,
                        R.raw.break_lining_mapping, R.raw.temperature_mapping});
                // Widgets are parsed before the sensor callback is registered, so a sensor
                // notification never runs its availability pass over an empty registry.
                initWidgets();
                DriverApplication.getCommunicationManager().adviseForNotifications(sensorCallback);
                // Set last, so isInitialized turns true only after widgets, lists and the callback
                // are all in place.
                setupCompleted = true;
            }
        }
    }

    private Context getContext() {
        return mContext.get();
    }

    private void initWidgets() {
        // Order matters: widgets and their detail lists come first, because parseFunctions
        // resolves ids through mAllWidgets and restore falls back to the full list.
        mMapping.parseWidgets();

        // extract the default full functions list
        List<Widget> fullFunctionsList = new ArrayList<>();
        // The parsed functions are copied into a new list stored under the internal full-list key.
        fullFunctionsList.addAll(mMapping.parseFunctions());
        mFilteredWidgets.put(FUNCTION_OVERVIEW_FULL, fullFunctionsList);

        // Restoring needs the full list for its fallback, and syncing the order needs the restored
        // function overview, so these two calls must keep this order.
        restoreWidgetsFromPreferences();
        syncFullFunctionsListOrder();

        // Availability is computed from whatever sensors the communication manager already knows;
        // with no manager the set is empty and only sensor-independent widgets become available.
        updateAvailableWidgets(mAllWidgets.values(), new HashSet<>(getSensors()));
    }

    /**
     * adjust the full list such moving first the present functions and later adding the rest
     */
    private void syncFullFunctionsListOrder() {
        // Starts from the user's function overview and appends the remaining full-list widgets in
        // their old order. Example: full [A,B,C,D] and overview [C,A] give [C,A,B,D]. contains
        // relies on Widget equality.
        List<Widget> fullFunctionsListOrdered = new ArrayList<>(mFilteredWidgets.get(FUNCTION_OVERVIEW));

        for (final Widget widget : mFilteredWidgets.get(FUNCTION_OVERVIEW_FULL)) {
            if (!fullFunctionsListOrdered.contains(widget)) {
                fullFunctionsListOrdered.add(widget);
            }
        }
        mFilteredWidgets.put(FUNCTION_OVERVIEW_FULL, fullFunctionsListOrdered);
    }

    /**
     * restore the widgets lists from the stored preferences
     */
    private void restoreWidgetsFromPreferences() {
        // The function overview falls back to a copy of the full list when nothing is stored or no
        // stored id still exists; the status overview is allowed to stay empty.
        final SharedPreferences preferences = getContext().getSharedPreferences(WIDGET_PREFERENCES, Context.MODE_PRIVATE);
        List<Widget> widgets = restoreWidgetsFromPreferences(preferences, FUNCTION_OVERVIEW);

        if (widgets.size() == 0) {
            // addAll copies the widgets into the restored list, so the overview and the full list
            // are separate list objects.
            widgets.addAll(mFilteredWidgets.get(FUNCTION_OVERVIEW_FULL));
        }
        mFilteredWidgets.put(FUNCTION_OVERVIEW, widgets);
        widgets = restoreWidgetsFromPreferences(preferences, STATUS_OVERVIEW);
        mFilteredWidgets.put(STATUS_OVERVIEW, widgets);
    }

    /**
     * store the widgets lists to local preferences
     *
     * @param prefList the id of the list to be stored: FUNCTION_OVERVIEW or STATUS_OVERVIEW
     */
    private void storeWidgetsToPreferences(String prefList) {

        // The list's name doubles as its preferences key, so each named list is stored under its
        // own entry.
        storeWidgetsToPreferences(
                getContext().getSharedPreferences(WIDGET_PREFERENCES, Context.MODE_PRIVATE),
                prefList, mFilteredWidgets.get(prefList));
    }

    /**
     * @param preferences - the local application preferences manager
     * @param prefList    the id of the list to be restored
     */
    private List<Widget> restoreWidgetsFromPreferences(final SharedPreferences preferences, final String prefList) {
        // Parses the stored JSON array of ids; ids that no longer exist in mAllWidgets are dropped
        // silently, and malformed JSON is logged and yields an empty list.
        List<Widget> list;
        try {
            // A missing entry reads as "[]", which gives an empty list rather than an error.
            final JSONArray array = new JSONArray(preferences.getString(prefList, "[]"));
            final List<String> widgetIds = Arrays.asList(JSONUtils.toStringArray(array));
            list = getWidgetsFromWidgetIds(widgetIds);
        } catch (final JSONException e) {
            Log.e(TAG, "unable to restore widgets from preferences.", e);
            list = new ArrayList<>();
        }
        return list;
    }

    private void storeWidgetsToPreferences(final SharedPreferences preferences, final String prefList, List<Widget> list) {
        // Only widget ids are persisted, in list order, so restoring depends on the same ids
        // existing in the mapping.
        final List<String> widgetIds = getWidgetIdsFromWidgets(list);
        final JSONArray array = new JSONArray(widgetIds);
        // apply commits asynchronously; the in-memory list is already updated, so callers do not
        // wait for the disk write.
        preferences.edit().putString(prefList, array.toString()).apply();
    }

    /**
     * convenience method to convert a list of widgets to list of widget ids
     */
    private List<String> getWidgetIdsFromWidgets(final List<Widget> widgets) {
        final List<String> result = new ArrayList<>();

        for (final Widget widget : widgets) {
            // Keeps list order and duplicates, one id per widget.
            result.add(widget.getWidgetId());
        }
        return result;
    }

    /**
     * Convenience method to convert a list of widget ids to a list of widgets
     */
    private List<Widget> getWidgetsFromWidgetIds(final List<String> widgetIds) {
        final List<Widget> result = new ArrayList<>();

        for (final String id : widgetIds) {
            // Unknown ids return null from the map and are skipped below, which is how widgets
            // removed from the mapping vanish from restored lists.
            final Widget widget = mAllWidgets.get(id);

            if (widget != null) {
                result.add(widget);
            }
        }
        return result;
    }

    /**
     * @return the id of the currently active widget list
     */
    public String getCurrentWidgetListName() {
        // Null until a caller sets it with setCurrentWidgetListName.
        return mCurrentWidgetListName;
    }

    public void setCurrentWidgetListName(String currentWidgetList) {
        this.mCurrentWidgetListName = currentWidgetList;
    }

    public void setContextualModeActive(boolean modeActive) {
        // Uses the same monitor as requestWidgetsForName and the commit methods, so a mode change
        // never interleaves with a list request or commit.
        synchronized (mFilteredWidgets) {

            mIsContextualModeActive = modeActive;

            // Leaving the mode throws away uncommitted edits. If the current main-page list was
            // changed and not saved, it is reloaded from preferences; the selection is then
            // discarded either way.
            if (!mIsContextualModeActive) {
                // restore the list as in preferences, if modified
                // discard function changes
                if (isMainPage() && mCurrentSelection != null && mCurrentSelection.dirty) {
                    // Reads the list named by getCurrentWidgetListName, which isMainPage has just
                    // shown to be one of the two overview lists.
                    List<Widget> widgets = restoreWidgetsFromPreferences(
                            getContext().getSharedPreferences(WIDGET_PREFERENCES, Context.MODE_PRIVATE),
                            getCurrentWidgetListName());
                    // Nothing stored yet: the function overview shows the full list, as at start-up.
                    if (widgets.isEmpty() && getCurrentWidgetListName().equals(FUNCTION_OVERVIEW)) {
                        widgets.addAll(mFilteredWidgets.get(FUNCTION_OVERVIEW_FULL));
                    }

                    mFilteredWidgets.put(getCurrentWidgetListName(), widgets);
                    // Cleared before the selection is dropped on the next statement.
                    mCurrentSelection.dirty = false;
                }
                // Entering the mode later creates a fresh selection on the next list request.
                mCurrentSelection = null;
            }
        }
    }

    public boolean isIsContextualModeActive() {
        return mIsContextualModeActive;
    }

    private boolean isValidSelection() {
        // Editing actions need both the mode flag and a selection; the selection only exists after
        // a list was requested while the mode was on.
        return mIsContextualModeActive && mCurrentSelection != null;
    }

    public boolean isMainPage() {
        // Only the two overview lists count as main pages; detail lists named by widget id do not.
        return getCurrentWidgetListName().equals(FUNCTION_OVERVIEW)
                || getCurrentWidgetListName().equals(STATUS_OVERVIEW);
    }

    /**
     * Reorders only the selection's working copy, then posts the old and new positions for the
     * current list. It returns false outside contextual mode, off the main pages, or when either
     * widget is not Selectable.
     */
    public boolean moveWidget(Widget widgetA, Widget widgetB) {
        boolean success = false;

        if (isValidSelection() && isMainPage()) {

            if (widgetA instanceof Selectable && widgetB instanceof Selectable) {
                Pair<Integer, Integer> result = mCurrentSelection.moveWidget(widgetA, widgetB);
                if (result != null) {
                    EventBus.getDefault().post(new WidgetItemMovedEvent(this,
                            getCurrentWidgetListName(), result.first, result.second));
                    success = true;
                }
            }
        }
        return success;
    }

    public boolean isWidgetSelected(Widget widget) {
        // False outside contextual mode, so screens show no selection marks then.
        return isValidSelection() && mCurrentSelection.isWidgetSelected(widget);
    }

    public void selectAllWidgets() {

        // Toggles between selecting and deselecting every Selectable widget in the working copy,
        // then asks screens to redraw.
        if (isValidSelection()) {
            mCurrentSelection.selectAllWidgets();
            EventBus.getDefault().post(new WidgetDataChangeEvent(this));
        }
    }

    /**
     * Toggles the widget selection.
     */
    public void selectWidget(Widget widget) {

        // Non-Selectable widgets are ignored without posting an event.
        if (isValidSelection() && widget instanceof Selectable) {
            mCurrentSelection.selectWidget(widget);
            EventBus.getDefault().post(new WidgetDataChangeEvent(this));
        }
    }

    /**
     * Replaces
     * FUNCTION_OVERVIEW with the list of currently
     * selected widgets. If no selection has been made,
     * no action is performed.
     *
     * @see #getCurrentWidgetListName()
     */
    public void filterSelected() {
        // The new function overview holds the selected widgets in the selection's current order;
        // it is saved, and the full list is reordered around it. Example: full [A,B,C,D],
        // selection order [B,A,C,D], selected {A,C} gives overview [A,C] and full list [A,C,B,D].
        if (isValidSelection()) {
            synchronized (mFilteredWidgets) {
                mFilteredWidgets.put(FUNCTION_OVERVIEW, mCurrentSelection.getSelectedWidgets());
                storeWidgetsToPreferences(FUNCTION_OVERVIEW);
                // Must follow the put above, because the full list's new order is built from the
                // updated overview.
                syncFullFunctionsListOrder();
                mCurrentSelection.dirty = false;
            }
        }
    }

    /**
     * Removes the currently selected widgets from the first (status overview) screen.
     */
    public void removeSelected() {
        if (isValidSelection()) {
            synchronized (mFilteredWidgets) {
                // Selected widgets come back in working-copy order; removeAll below drops every
                // occurrence of each one.
                final List<Widget> selected = mCurrentSelection.getSelectedWidgets();
                // Edits the stored status list in place, then persists it under its own key.
                mFilteredWidgets.get(STATUS_OVERVIEW).removeAll(selected);
                storeWidgetsToPreferences(STATUS_OVERVIEW);
                mCurrentSelection.dirty = false;
            }
        }
    }

    /**
     * Adds the currently selected widgets to the first (status overview) screen.
     */
    public void bookmarkSelected() {
        if (isValidSelection()) {
            synchronized (mFilteredWidgets) {
                // A LinkedHashSet keeps the existing order, appends new selections at the end and
                // drops duplicates. Example: status [X,Y] plus selected [Y,Z] gives [X,Y,Z].
                final LinkedHashSet<Widget> bookmarks = new LinkedHashSet<>(mFilteredWidgets.get(STATUS_OVERVIEW));
                bookmarks.addAll(mCurrentSelection.getSelectedWidgets());
                mFilteredWidgets.put(STATUS_OVERVIEW, new ArrayList<>(bookmarks));
                mCurrentSelection.dirty = false;
                storeWidgetsToPreferences(STATUS_OVERVIEW);
            }
        }
    }

    /**
     * Builds the list for a screen. In contextual mode it uses the selection's working copy;
     * otherwise it uses a freshly filtered copy of the named list. It then applies the
     * lining-component rules and the alarm warning, and hands the result to the callback on the UI
     * thread.
     */
    public void requestWidgetsForName(String name, final OnWidgetsLoadedCallback callback) {

        List<Widget> widgets;
        synchronized (mFilteredWidgets) {
            // In contextual mode the list returned is the selection's own list, so the lining
            // removals and the warning changes below apply to that list too.
            if (isIsContextualModeActive()) {
                if (mCurrentSelection == null) {
                    if (name.equals(FUNCTION_OVERVIEW)) {
                        // load all widgets
                        mCurrentSelection = new WidgetSelection(getFilteredAndCleanedWidgets(FUNCTION_OVERVIEW_FULL));
                        // On the function overview every available function is offered, and those
                        // already in the user's overview start selected.
                        mCurrentSelection.preselectWidgets(getFilteredAndCleanedWidgets(name));
                    } else {
                        // other screens simple normal selection
                        mCurrentSelection = new WidgetSelection(getFilteredAndCleanedWidgets(name));
                    }
                }
                // Later requests reuse the same selection until contextual mode is switched off,
                // so edits made on screen are kept between requests.
                widgets = mCurrentSelection.allWidgets;
            } else {
                // A fresh filtered copy, so changes below never touch the stored list.
                widgets = getFilteredAndCleanedWidgets(name);
            }
        }

        // Applied before the warning is placed, so the clamped warning position is counted on the
        // already-trimmed list.
        checkBreakLiningAvailability(name, widgets);

        // An empty message means no alarm for this screen name, and the else branch removes any
        // warning already in the list.
        final String alarmMessage = DriverApplication.getAlarmManager().getAlarmMessage(name);
        boolean warningPresented = false;

        if (!alarmMessage.isEmpty()) {
            // When the list already contains the warning widget, only its message is refreshed and
            // it keeps its position.
            for (Widget widget : widgets) {
                if (widget.getWidgetId().equals(WARNING)) {
                    ((WarningWidget) widget).setMessage(alarmMessage);
                    warningPresented = true;
                }
            }
            if (!warningPresented) {
                // The one shared warning instance from the registry, so its message, button and
                // action carry over to whichever screen shows it next.
                WarningWidget element = (WarningWidget) mAllWidgets.get(WARNING);
                element.setMessage(alarmMessage);

                // On the wifi_status screen the alarm text is replaced by a fixed
                // connection-interrupted message, and a close button is added.
                if (name.equals("wifi_status")) {
                    element.setMessage(DriverApplication.getContext().getResources().getString(R.string.connection_interrupted));
                    element.setActionButtonEnabled(true);
                    element.setButtonName(getContext().getResources().getString(R.string.action_close));
                    // The action runs when the warning's button is pressed and sends a CLOSE
                    // action to SplashActivity.
                    element.setAction(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the application context held by DriverApplication, which is why
                            // NEW_TASK is set below.
                            Context context = DriverApplication.getContext();
                            Intent notificationIntent = new Intent(context, SplashActivity.class);
                            notificationIntent.setAction("com.calrivan.smarttrailer.driverapp.action.CLOSE");
                            // NEW_TASK is needed to start an activity from a non-Activity context;
                            // CLEAR_TOP with SINGLE_TOP brings an existing SplashActivity to the
                            // front and delivers this intent to it rather than stacking a new one.
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(notificationIntent);
                        }
                    });
                    // Fixed insertion positions of 2 (wifi) or 1 (other). A shorter list gets
                    // the warning appended at its end.
                    widgets.add(Math.min(WIFI_WARNING_INDEX, widgets.size()), element);
                } else {
                    // Resets the button on the shared instance, which may still have it enabled
                    // from the wifi screen.
                    element.setActionButtonEnabled(false);
                    // Example: a list of 0 widgets gets the warning at 0, while a list of 3 gets
                    // it at 1.
                    widgets.add(Math.min(WARNING_INDEX, widgets.size()), element);
                }
            }
        } else {
            // No alarm: the first warning widget is taken out. The break is required, because
            // continuing a for-each after remove would throw ConcurrentModificationException.
            for (Widget widget : widgets) {
                if (widget.getWidgetId().equals(WARNING)) {
                    widgets.remove(widget);
                    break;
                }
            }
        }

        // Final copy for the anonymous Runnable. The list itself is passed on without copying, so
        // the callback sees the same list object.
        final List<Widget> loadedWidgets = widgets;
        // The callback runs later on the UI thread, outside the mFilteredWidgets lock.
        ThreadUtils.runOnUiThread(getContext(), new Runnable() {
            @Override
            public void run() {
                callback.onWidgetsLoaded(loadedWidgets);
            }
        });
    }

    /**
     * Does nothing when there is no communication manager. Only two screens are affected: the
     * function overview and the brake pads detail screen.
     */
    private void checkBreakLiningAvailability(final String name, final List<Widget> widgets) {
        if (DriverApplication.getCommunicationManager() != null){
            // The reported lining component decides which lining widgets make sense on these
            // screens.
            ApplicationLayer.TyreLiningComponent liningComponent = DriverApplication.getCommunicationManager().checkTyreLiningComponent();
            // Example: component NONE on the function overview removes the brake pads entry, so
            // the user cannot open an empty lining screen.
            if (name.equals(FUNCTION_OVERVIEW) && liningComponent.equals(ApplicationLayer.TyreLiningComponent.NONE)) {
                // Matches are collected first and removed afterwards, so the list is never changed
                // while it is being iterated.
                List<Widget> toRemove = new ArrayList<>();
                for (Widget widget : widgets) {
                    if (widget.getWidgetId().equals(BRAKE_PADS_STATUS)) {
                        toRemove.add(widget);
                        break;
                    }
                }
                widgets.removeAll(toRemove);
            } else if (name.equals(BRAKE_PADS_STATUS)) {
                List<Widget> toRemove = new ArrayList<>();
                // With the EBS_CAN wear control only the tyre lining status entry is kept; every
                // other detail widget is removed.
                if (liningComponent.equals(ApplicationLayer.TyreLiningComponent.BRAKE_PAD_WEAR_CONTROL_EBS_CAN)) {
                    for (Widget widget : widgets) {
                        if (!widget.getWidgetId().equals(TYRE_LINING_STATUS)) {
                            toRemove.add(widget);
                        }
                    }
                } else if (liningComponent.equals(ApplicationLayer.TyreLiningComponent.BRAKE_PAD_WEAR_CONTROL_SCHMITZ)) {
                    // With the other wear-control component only the tyre lining status entry is
                    // removed. Any other component leaves the list unchanged.
                    for (Widget widget : widgets) {
                        if (widget.getWidgetId().equals(TYRE_LINING_STATUS)) {
                            toRemove.add(widget);
                            break;
                        }
                    }
                }
                widgets.removeAll(toRemove);
            }
        }
    }

    public Widget getWidgetById(String id) {
        // Looks up the full registry, so the widget is returned even when it is currently
        // unavailable.
        return mAllWidgets.get(id);
    }

    private List<Integer> getSensors() {
        // A fresh list each time; it stays empty when the communication manager is absent.
        final List<Integer> sensors = new ArrayList<>();
        if (DriverApplication.getCommunicationManager() != null) {
            sensors.addAll(DriverApplication.getCommunicationManager().getSensorsList());
        }
        return sensors;
    }

    private void subscribeWidgetsForUpdates() {
        // Subscribes only available widgets; unavailable ones get no sensor updates.
        for (final Widget widget : mAvailableWidgets.values()) {
            widget.subscribeForUpdates();
        }
    }

    private void unsubscribeWidgetsFromUpdates() {
        // Iterates the availability map as it is now, so it reaches only the widgets available at
        // the time of the call.
        for (final Widget widget : mAvailableWidgets.values()) {
            widget.unsubscribeFromUpdates();
        }
    }

    /**
     * Unknown names, such as a widget id without resolved details, give an empty list instead of
     * null.
     */
    private List<Widget> getFilteredAndCleanedWidgets(String name) {
        List<Widget> filtered = mFilteredWidgets.get(name);
        if (filtered != null) {
            return removeUnavailableWidgets(filtered);
        } else {
            return new ArrayList<>();
        }
    }

    private List<Widget> removeUnavailableWidgets(List<Widget> widgets) {
        // Works on a copy, so the stored named list keeps its unavailable entries and they
        // reappear once their sensors are reported.
        List<Widget> filtered = new ArrayList<>(widgets);
        for (Iterator<Widget> it = filtered.iterator(); it.hasNext(); ) {
            Widget widget = it.next();
            if (!mAvailableWidgets.containsKey(widget.getWidgetId())) {
                it.remove();
            }
        }
        return filtered;
    }

    // re-adjust availability
    private void updateAvailableWidgets(Collection<Widget> newWidgets, Set<Integer> sensors) {
        // Rebuilt from empty, so widgets whose sensors disappeared are no longer available; the
        // recursive pass then refills the map, and the new available set is subscribed.
        mAvailableWidgets.clear();
        updateAvailableWidgets(newWidgets, new HashSet<String>(), sensors);
        subscribeWidgetsForUpdates();
    }

    /**
     * A widget's details are evaluated before the widget itself, so a group can look up its
     * details in mAvailableWidgets. The processed set stops a parent from being descended into
     * twice, which also ends cyclic detail references.
     */
    private void updateAvailableWidgets(Collection<Widget> newWidgets, HashSet<String> processed, Set<Integer> sensors) {

        for (Widget widget : newWidgets) {

            // A widget reachable both at top level and as a detail may be checked more than once;
            // put by id keeps the map unchanged in that case.
            if (widget.getDetailWidgets().size() > 0 && !processed.contains(widget.getWidgetId())) {
                processed.add(widget.getWidgetId());
                updateAvailableWidgets(widget.getDetailWidgets(), processed, sensors);
            }

            if (widget instanceof SensorWidget) {
                SensorWidget sensorWidget = (SensorWidget) widget;
                // A sensor widget whose parser found no "values" entry has a null value and is
                // never available.
                if (sensorWidget.getValue() != null
                        && sensors.contains(sensorWidget.getValue().getSensorId())) {
                    mAvailableWidgets.put(widget.getWidgetId(), widget);
                }
            } else if (widget instanceof ActorWidget) {
                ActorWidget actorWidget = (ActorWidget) widget;
                if (actorWidget.getValue() != null
                        && sensors.contains(actorWidget.getValue().getSensorId()) && DriverApplication.getWiFiManager().isConnected() != null) {
                    mAvailableWidgets.put(widget.getWidgetId(), widget);
                }
            } else if (widget instanceof CompoundValueWidget) {
                CompoundValueWidget compound = (CompoundValueWidget) widget;
                // Values whose sensors are missing are disabled first. The widget is available
                // when at least one value's sensor is reported, for example value sensors {10,11}
                // with reported {11}.
                compound.disableUnavailableValues(sensors);

                for (NumberValue value : compound.getValues()) {
                    if (sensors.contains(value.getSensorId())) {
                        // add it
                        mAvailableWidgets.put(widget.getWidgetId(), widget);
                        break;
                    }
                }
            } else if (widget instanceof GroupWidget) {
                // add it if it has content synced
                if (widget.getDetailWidgets().size() == 0 && sensors.size() > 0) {
                    // add it
                    mAvailableWidgets.put(widget.getWidgetId(), widget);
                } else {
                    // check any of the details
                    for (Widget detail : widget.getDetailWidgets()) {
                        // Works because the recursion above has already placed available details
                        // in mAvailableWidgets. A group whose details are all unavailable is left
                        // out.
                        if (mAvailableWidgets.containsKey(detail.getWidgetId())) {
                            // OK - add the group containing these values
                            mAvailableWidgets.put(widget.getWidgetId(), widget);
                            break;
                        }
                    }
                }
            } else if (widget instanceof ButtonWidget) {
                Sensor sensor = ((ButtonWidget) widget).getSensor();
                // A button without a sensor does not depend on the sensor list and is always
                // available.
                if (sensor == null) {
                    mAvailableWidgets.put(widget.getWidgetId(), widget);
                } else if (sensors.contains(sensor.getSensorId())) {
                    mAvailableWidgets.put(widget.getWidgetId(), widget);
                }
            } else {
                // widget does not depend on any sensor
                mAvailableWidgets.put(widget.getWidgetId(), widget);
            }
        }
    }

    /**
     * Requires "time_caption", a string resource name resolved through ResourceHelper, and a
     * "sensors" array of chart sensors.
     */
    private static class TimeTableWidgetParser extends WidgetParser {

        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            TimeTableWidget timeTableWidget = new TimeTableWidget(widgetId);
            String timeCaption = baseObj.getString("time_caption");
            timeTableWidget.setTimeCaption(
                    ResourceHelper.getStringByName(DriverApplication.getContext(), timeCaption));
            timeTableWidget.setChartSensors(parseSensorArray(baseObj.getJSONArray("sensors")));

            return timeTableWidget;
        }

        /**
         * Each entry needs "sensor", "caption" and "unit". A missing min or max becomes the full
         * double range; -Double.MAX_VALUE is the most negative finite double, while
         * Double.MIN_VALUE would be the smallest positive one.
         */
        List<ChartSensor> parseSensorArray(final JSONArray array) throws JSONException {
            final List<ChartSensor> sensors = new ArrayList<>();

            for (Integer i = 0; i < array.length(); i++) {
                final JSONObject obj = array.getJSONObject(i);
                final ChartSensor sensor =
                        new ChartSensor(parseSensor(obj.getJSONObject("sensor")));

                String caption = obj.getString("caption");
                sensor.setCaption(ResourceHelper.getStringByName(DriverApplication.getContext(), caption));
                sensor.setUnit(obj.getString("unit"));
                sensor.setMinValue(obj.optDouble("min", -Double.MAX_VALUE));
                sensor.setMaxValue(obj.optDouble("max", Double.MAX_VALUE));

                sensors.add(sensor);
            }

            return sensors;
        }
    }

    /**
     * Limits default to 0 and scaling to 1. The preference key and the default target value are
     * passed together to setDefaults.
     */
    private static class TargetValueParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            TargetValueWidget widget = new TargetValueWidget(widgetId);
            widget.setMin(baseObj.optDouble("min", 0d));
            widget.setMax(baseObj.optDouble("max", 0d));
            // With a null fallback, optString yields null for a missing key instead of an empty
            // string.
            widget.setUnit(baseObj.optString("unit", null));
            widget.setScaling(baseObj.optDouble("scaling", 1d));

            widget.setDefaults(baseObj.optString(
                    "targetValuePref", null),
                    baseObj.optDouble("targetValueDefault", 0d));

            return widget;
        }
    }

    /**
     * "switches" is required. In each switch, title and preference are optional and null when
     * absent, and the default value is true when absent.
     */
    private static class SwitchListParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            SwitchListWidget widget = new SwitchListWidget(widgetId);
            JSONArray switchesArray = baseObj.getJSONArray("switches");

            List<SwitchWidgetValue> switches = new ArrayList<>();

            for (int i = 0; i < switchesArray.length(); i++) {
                JSONObject switchObj = switchesArray.getJSONObject(i);
                String title = switchObj.optString("title", null);
                String preference = switchObj.optString("preference", null);
                // Missing defaultValue means the switch starts on.
                boolean defaultValue = switchObj.optBoolean("defaultValue", true);

                SwitchWidgetValue value = new SwitchWidgetValue(preference, defaultValue, title);
                switches.add(value);
            }
            widget.setSwitches(switches);
            return widget;
        }
    }

    /**
     * Both limits come with an optional preference key and a numeric default of 0; min, max and
     * scaling default to 0, 0 and 1.
     */
    private static class ThresholdLimitParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            ThresholdLimitWidget widget = new ThresholdLimitWidget(widgetId);
            widget.setMinimum(baseObj.optDouble("min", 0d));
            widget.setMaximum(baseObj.optDouble("max", 0d));
            widget.setScaling(baseObj.optDouble("scaling", 1d));
            widget.setUnit(baseObj.optString("unit", null));
            widget.setUpperLimitDefaults(
                    baseObj.optString("upperLimitPref", null),
                    baseObj.optDouble("upperLimit", 0d));
            widget.setLowerLimitDefaults(
                    baseObj.optString("lowerLimitPref", null),
                    baseObj.optDouble("lowerLimit", 0d));
            return widget;
        }
    }

    /**
     * The warning needs no type-specific fields; title and icons come from parseWidgetDefaults,
     * and the message is set at request time.
     */
    private static class WarningParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {

            return new WarningWidget(widgetId);
        }
    }

    /**
     * No type-specific JSON fields are read.
     */
    private static class NetworkConnectParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            return new ConnectNetworkWidget(widgetId);
        }
    }

    /**
     * The network list is seeded with the WiFi manager's networks at parse time, so the WiFi
     * manager must exist before initialize.
     */
    private static class NetworkListParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            NetworksListWidget widget = new NetworksListWidget(widgetId);
            widget.setLoadingMessage(baseObj.optString("loadingMessage", null));
            widget.updateData(DriverApplication.getWiFiManager().getNetworksList());
            return widget;
        }
    }

    /**
     * The "sensor" object is optional; without it the button is treated as always available by
     * updateAvailableWidgets.
     */
    private static class ButtonParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {

            ButtonWidget widget = new ButtonWidget(widgetId);
            JSONObject sensorJson = baseObj.optJSONObject("sensor");
            if (sensorJson != null) {
                widget.setSensor(parseSensor(sensorJson));
            } else {
                widget.setSensor(null);
            }

            return widget;
        }
    }

    /**
     * Only common fields apply; the object is built from its id alone.
     */
    private static class SmallWifiStatusParser extends WidgetParser {

        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            return new WiFiWidget(widgetId);
        }
    }

    /**
     * Only common fields apply; the object is built from its id alone.
     */
    private static class WifiStatusParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            return new FunctionWiFiWidget(widgetId);
        }
    }

    /**
     * Group contents come from the "details" references, which resolveDetails fills in after every
     * resource is parsed.
     */
    private static class GroupParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            return new GroupWidget(widgetId);
        }
    }

    /**
     * All three arrays are required, even if empty: temperature values, their set points, and
     * indicators.
     */
    private static class GraphWidgetParser extends WidgetParser {

        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            GraphWidget widget = new GraphWidget(widgetId);

            JSONArray tempValues = baseObj.getJSONArray("temperature_values");
            JSONArray tempSpValues = baseObj.getJSONArray("temperature_set_points_values");
            JSONArray indicatorValues = baseObj.getJSONArray("indicator_values");

            widget.setValues(parseSensorChartsArray(tempValues),
                    parseSensorChartsArray(tempSpValues), parseIndicatorsArray(indicatorValues));

            return widget;
        }

        /**
         * Same structure as the time-table sensors without "unit"; captions are resource names,
         * and missing min or max become the full double range.
         */
        private List<ChartSensor> parseSensorChartsArray(final JSONArray array) throws JSONException {
            final List<ChartSensor> sensors = new ArrayList<>();

            for (Integer i = 0; i < array.length(); i++) {
                final JSONObject obj = array.getJSONObject(i);
                final ChartSensor sensor =
                        new ChartSensor(parseSensor(obj.getJSONObject("sensor")));

                String caption = obj.getString("caption");
                sensor.setCaption(
                        ResourceHelper.getStringByName(DriverApplication.getContext(), caption));
                sensor.setMinValue(obj.optDouble("min", -Double.MAX_VALUE));
                sensor.setMaxValue(obj.optDouble("max", Double.MAX_VALUE));

                sensors.add(sensor);
            }

            return sensors;
        }

        /**
         * Each indicator records its position in the array as its index. Its caption is used as
         * given, not looked up as a resource.
         */
        private List<Indicator> parseIndicatorsArray(final JSONArray array) throws JSONException {
            final List<Indicator> indicators = new ArrayList<>();

            for (Integer i = 0; i < array.length(); i++) {
                final JSONObject obj = array.getJSONObject(i);
                final Indicator indicator =
                        new Indicator(parseSensor(obj.getJSONObject("sensor")));

                indicator.setCaption(obj.getString("caption"));
                // Read with getString and parsed with Float.valueOf, so a numeric JSON value or a
                // numeric string works; other text throws NumberFormatException.
                indicator.setVisibleValue(Float.valueOf(obj.getString("visible_value")));
                indicator.setIndex(i);
                indicator.setMinValue(obj.optDouble("min", -Double.MAX_VALUE));
                indicator.setMaxValue(obj.optDouble("max", Double.MAX_VALUE));

                indicators.add(indicator);
            }

            return indicators;
        }
    }

    /**
     * Only the first entry of "values" is used, and an empty array leaves the value null, which
     * makes the actor unavailable. A missing caption_sensor_id reads as 0.
     */
    private static class ReeferPresetActorParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);
                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                // A missing ttl defaults to 30, the same default every value parser in this file
                // uses.
                value.setTTL(obj.optInt("ttl", 30));
            }

            ReeferPresetActorWidget nominal = new ReeferPresetActorWidget(widgetId);
            nominal.setValue(value);
            nominal.setCaptionSensorID(baseObj.optInt("caption_sensor_id"));

            return parseActorDefaults(nominal, baseObj);
        }
    }

    /**
     * Like the nominal actor: the first value needs "sensor" and a "captions" array, which
     * JSONUtils turns into a map keyed by array index.
     */
    private static class BooleanActorParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;
            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);
                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));

                JSONArray arr = obj.getJSONArray("captions");
                value.setCaptions(JSONUtils.toIndexStringMap(arr));
            }

            BooleanActorWidget nominal = new BooleanActorWidget(widgetId);
            nominal.setValue(value);

            return parseActorDefaults(nominal, baseObj);
        }
    }

    /**
     * Only the first entry of "values" is used; it must carry a "captions" array, or getJSONArray
     * throws.
     */
    private static class NominalActorParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);

                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));

                JSONArray arr = obj.getJSONArray("captions");
                value.setCaptions(JSONUtils.toIndexStringMap(arr));
            }

            NominalActorWidget nominal = new NominalActorWidget(widgetId);
            nominal.setValue(value);

            return parseActorDefaults(nominal, baseObj);
        }
    }

    /**
     * The value's min and max limit the sensor reading, while the widget's own min, max and
     * scaling, defaulting to 0, 0 and 0, are read separately from the top-level object.
     */
    private static class NumberActorParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NumberValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);

                value = new NumberValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));
                value.setUnit(obj.optString("unit"));
                value.setMinValue(obj.optDouble("min", -Double.MAX_VALUE));
                value.setMaxValue(obj.optDouble("max", Double.MAX_VALUE));
            }

            NumberActorWidget widget = new NumberActorWidget(widgetId);
            widget.setValue(value);
            widget.setMin(baseObj.optDouble("min", 0d));
            widget.setMax(baseObj.optDouble("max", 0d));
            widget.setScaling(baseObj.optDouble("scaling", 0d));

            return parseActorDefaults(widget, baseObj);
        }
    }

    /**
     * Like the nominal actor, plus error_sensor_id, which reads as 0 when missing; actor defaults
     * are applied last.
     */
    private static class DoorLockingActorParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);

                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));

                JSONArray arr = obj.getJSONArray("captions");
                value.setCaptions(JSONUtils.toIndexStringMap(arr));
            }

            DoorLockingActorWidget widget = new DoorLockingActorWidget(widgetId);
            widget.setValue(value);
            widget.setErrorSensorID(baseObj.optInt("error_sensor_id"));

            return parseActorDefaults(widget, baseObj);
        }
    }

    /**
     * Same fields as the door-locking actor, but it builds a sensor widget and skips the actor
     * defaults (confirmation and pin sensor).
     */
    private static class DoorLockingValueParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);
                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));

                JSONArray arr = obj.getJSONArray("captions");
                value.setCaptions(JSONUtils.toIndexStringMap(arr));
            }
            DoorLockingSensorWidget nominal = new DoorLockingSensorWidget(widgetId);
            nominal.setValue(value);
            nominal.setErrorSensorID(baseObj.optInt("error_sensor_id"));

            return nominal;
        }
    }

    /**
     * Like the preset actor but as a sensor widget: only the first value is used, it has no
     * captions, and caption_sensor_id defaults to 0.
     */
    private static class ReeferPresetValueParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);
                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));
            }

            ReeferPresetSensorWidget nominal = new ReeferPresetSensorWidget(widgetId);
            nominal.setValue(value);
            nominal.setCaptionSensorID(baseObj.optInt("caption_sensor_id"));

            return nominal;
        }
    }

    /**
     * Only the first entry of "values" is used and must include "captions"; an empty array leaves
     * the widget without a value, so it is never available.
     */
    private static class NominalValueParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NominalValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);
                value = new NominalValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));

                JSONArray arr = obj.getJSONArray("captions");
                value.setCaptions(JSONUtils.toIndexStringMap(arr));
            }

            NominalSensorWidget nominal = new NominalSensorWidget(widgetId);
            nominal.setValue(value);

            return nominal;
        }
    }

    /**
     * Only the first value is used; icon and targetValuePref are null when absent, while a missing
     * unit reads as an empty string.
     */
    private static class NumberValueParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            JSONArray values = baseObj.getJSONArray("values");
            NumberValue value = null;

            if (values.length() > 0) {
                final JSONObject obj = values.getJSONObject(0);

                value = new NumberValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));
                value.setUnit(obj.optString("unit"));
                value.setValueIcon(obj.optString("icon", null));
                value.setTargetValuePref(obj.optString("targetValuePref", null));
                // "rounding" must exactly match a RoundingMode constant name such as HALF_UP or
                // DOWN. Any other text makes valueOf throw IllegalArgumentException, which the
                // JSONException handlers do not catch.
                value.setRoundingMode(
                        RoundingMode.valueOf(obj.optString("rounding", RoundingMode.HALF_UP.toString()))
                );
                value.setMinValue(obj.optDouble("min", -Double.MAX_VALUE));
                value.setMaxValue(obj.optDouble("max", Double.MAX_VALUE));
            }

            NumberSensorWidget nominal = new NumberSensorWidget(widgetId);
            nominal.setValue(value);

            return nominal;
        }
    }

    /**
     * Every entry of "values" becomes a NumberValue, in order; the count is not checked. A missing
     * icon reads as an empty string here.
     */
    private static class TwoValueParser extends WidgetParser {
        @Override
        public Widget parse(String widgetId, JSONObject baseObj) throws JSONException {
            final JSONArray values = baseObj.getJSONArray("values");
            final TwoValueWidget widget = new TwoValueWidget(widgetId);

            final List<NumberValue> parsed = new ArrayList<>();

            for (int i = 0; i < values.length(); i++) {
                final JSONObject obj = values.getJSONObject(i);
                final NumberValue value = new NumberValue();
                value.setSensor(parseSensor(obj.getJSONObject("sensor")));
                value.setTTL(obj.optInt("ttl", 30));
                value.setUnit(obj.optString("unit"));
                value.setValueIcon(obj.optString("icon"));
                value.setMinValue(obj.optDouble("min", -Double.MAX_VALUE));
                value.setMaxValue(obj.optDouble("max", Double.MAX_VALUE));
                parsed.add(value);
            }

            widget.setValues(parsed);

            return widget;
        }
    }

    /**
     * Subclasses build the type-specific widget in parse; parseInternal then adds the fields
     * shared by all types and records detail references for later resolution.
     */
    private abstract static class WidgetParser {
        public abstract Widget parse(String id, JSONObject baseObj) throws JSONException;

        Sensor parseSensor(final JSONObject sensorObj) throws JSONException {

            // "id" is required. The type defaults to the name of Sensor.Type.string, and an
            // unknown type name makes valueOf throw IllegalArgumentException.
            final int id = sensorObj.getInt("id");
            final Sensor.Type type = Sensor.Type.valueOf(
                    sensorObj.optString("type", Sensor.Type.string.name()));

            final Sensor sensor = new Sensor(id, type);
            sensor.setScaling(sensorObj.optDouble("scaling", 1d));

            return sensor;
        }

        /**
         * "title" is required, while icons and parent are optional and null when absent. A parse
         * error here is rethrown with a message naming the widget id.
         */
        private Widget parseWidgetDefaults(final Mapping mapping, final Widget widget,
                                           final JSONObject baseObj) throws JSONException {
            try {
                widget.setWidgetTitle(baseObj.getString("title"));
                widget.setIcon(baseObj.optString("icon", null));
                widget.setBackgroundIcon(baseObj.optString("backgroundIcon", null));
                widget.setParentWidgetId(baseObj.optString("parent", null));

                if (baseObj.has("details")) {
                    // Details are stored as ids for now, because the referenced widgets may appear
                    // later in the same or another resource.
                    loadReferences(mapping, widget.getWidgetId(), baseObj.getJSONArray("details"));
                }
            } catch (JSONException e) {
                throw new JSONException("unable to parse " + widget.getWidgetId());
            }

            return widget;
        }

        private void loadReferences(final Mapping mapping, final String id,
                                    final JSONArray array) throws JSONException {

            final List<String> list = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            // Keyed by the parent id; a later definition with the same id replaces the earlier
            // reference list.
            mapping.mUnresolvedReferences.put(id, list);
        }

        Widget parseInternal(Mapping mapping, String id, JSONObject baseObj) throws JSONException {
            // The type-specific parse runs first, because the shared defaults are applied to the
            // widget it returns.
            return parseWidgetDefaults(mapping, parse(id, baseObj), baseObj);
        }

        /**
         * Confirmation defaults to false, and pin_sensor to -1 when absent.
         */
        Widget parseActorDefaults(final ActorWidget widget, final JSONObject obj) throws JSONException {

            widget.setConfirmRequired(obj.optBoolean("confirmation", false));
            widget.setPinSensorID(obj.optInt("pin_sensor", -1));
            return widget;
        }
    }

    /**
     * A non-static inner class, so its parsing writes straight into the manager's mAllWidgets and
     * mFilteredWidgets.
     */
    private class Mapping {

        private final Context mContext;
        /**
         * Parent widget id to detail ids, filled while parsing and read once by resolveDetails.
         */
        private Map<String, List<String>> mUnresolvedReferences = new HashMap<>();
        private JSONObject mMapping;
        private JSONObject[] mWidgetsMapping;

        /**
         * Every resource is loaded eagerly in the constructor; later calls only parse the JSON
         * already held here.
         */
        private Mapping(Context context, int mappingResource, int[] widgetsMappingResource) {
            mContext = context;
            mMapping = JSONUtils.loadJSONFromResource(mappingResource, mContext);
            mWidgetsMapping = new JSONObject[widgetsMappingResource.length];

            for (int i = 0; i < widgetsMappingResource.length; i++) {
                mWidgetsMapping[i] = JSONUtils.loadJSONFromResource(widgetsMappingResource[i], mContext);
            }
        }

        /**
         * JSON errors are wrapped in MappingException, an unchecked exception, so a broken mapping
         * fails initialize.
         */
        private List<Widget> parseFunctions() {
            try {
                return parseFunctions(mMapping.getJSONArray("functions"));
            } catch (JSONException e) {
                throw new MappingException("Failed to map widgets", e);
            }
        }

        private void parseWidgets() {
            try {
                // The main resource is parsed first; a widget id repeated in a later resource
                // overwrites the earlier one in mAllWidgets.
                parseWidgets(mMapping.getJSONObject("widgets"));

                for (JSONObject widgetMapping : mWidgetsMapping) {
                    parseWidgets(widgetMapping.getJSONObject("widgets"));
                }

                // Resolution runs after all resources are parsed, so details can refer to widgets
                // defined in any of them.
                resolveDetails();
            } catch (JSONException e) {
                throw new MappingException("Failed to load widgets", e);
            }
        }

        private void parseWidgets(final JSONObject baseObj) throws JSONException {
            Iterator<String> iterator = baseObj.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                final JSONObject entry = baseObj.getJSONObject(key);

                String type = entry.getString("type");
                // Type names are matched exactly and case-sensitively against WidgetType names; a
                // name with no match aborts with UnsupportedTypeException.
                WidgetType widgetType = WidgetType.fromString(type);

                if (widgetType == null) {
                    throw new UnsupportedTypeException(type);
                }

                // The JSON key becomes the widget id.
                final Widget widget = widgetType.WidgetParser.parseInternal(this, key, entry);
                if (widget != null) {
                    mAllWidgets.put(widget.getWidgetId(), widget);
                }
            }
        }

        private void resolveDetails() {
            // Parents missing from mAllWidgets and references that do not resolve are skipped
            // silently.
            for (final String id : mUnresolvedReferences.keySet()) {

                if (mAllWidgets.containsKey(id)) {
                    Widget widget = mAllWidgets.get(id);

                    final List<Widget> details = new ArrayList<>();

                    for (final String refId : mUnresolvedReferences.get(id)) {

                        if (mAllWidgets.containsKey(refId)) {
                            details.add(mAllWidgets.get(refId));
                        }
                    }

                    // A widget with no resolvable details keeps none and gets no named list.
                    // Otherwise its detail list is also registered under its own id, so the detail
                    // screen can be requested by that id.
                    if (details.size() > 0) {
                        widget.setDetailWidgets(details);
                        mFilteredWidgets.put(id, details);
                    }
                }
            }
        }

        /**
         * Each function id must name a parsed widget; an unknown id throws MappingException and so
         * fails initialize.
         */
        private List<Widget> parseFunctions(final JSONArray array) throws JSONException {
            final List<Widget> result = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                final String id = array.getString(i);

                if (!mAllWidgets.containsKey(id)) {
                    throw new MappingException(id + " cannot be resolved.");
                } else {
                    result.add(mAllWidgets.get(id));
                }
            }
            return result;
        }
    }

    public interface OnWidgetsLoadedCallback {
        /**
         * Called on the UI thread with the widgets requested by name.
         */
        void onWidgetsLoaded(List<Widget> widgets);
    }

    /**
     * Each constant ties a JSON type name to a model class, a view class and a parser instance.
     * Several types share one view class, but each model class appears once, so fromClass finds
     * exactly one constant.
     */
    public enum WidgetType {
        TYPE_GROUP(
                "Group",
                GroupWidget.class, GroupWidgetView.class,
                new GroupParser()),
        TYPE_TWO_VALUE(
                "TwoValue",
                TwoValueWidget.class,
                TwoValueWidgetView.class,
                new TwoValueParser()),
        TYPE_NOMINAL(
                "NominalValue",
                NominalSensorWidget.class,
                NominalSensorWidgetView.class,
                new NominalValueParser()),
        TYPE_PRESET_NOMINAL(
                "ReeferPresetValue",
                ReeferPresetSensorWidget.class,
                NominalSensorWidgetView.class,
                new ReeferPresetValueParser()),
        TYPE_DOOR_LOCK_NOMINAL(
                "DoorLockingValue",
                DoorLockingSensorWidget.class,
                NominalSensorWidgetView.class,
                new DoorLockingValueParser()),
        TYPE_NUMBER(
                "NumberValue",
                NumberSensorWidget.class,
                NumberSensorWidgetView.class,
                new NumberValueParser()),
        TYPE_BOOLEAN_ACTOR(
                "BooleanActor",
                BooleanActorWidget.class,
                TwoButtonWidgetView.class,
                new BooleanActorParser()),
        TYPE_NUMBER_ACTOR(
                "NumberActor",
                NumberActorWidget.class,
                NumberActorWidgetView.class,
                new NumberActorParser()),
        TYPE_NOMINAL_ACTOR(
                "NominalActor",
                NominalActorWidget.class,
                NominalActorWidgetView.class,
                new NominalActorParser()),
        TYPE_PRESET_NOMINAL_ACTOR(
                "ReeferPresetActor",
                ReeferPresetActorWidget.class,
                NominalActorWidgetView.class,
                new ReeferPresetActorParser()),
        TYPE_DOOR_LOCK_ACTOR(
                "DoorLockingActor",
                DoorLockingActorWidget.class,
                DoorLockingWidgetView.class,
                new DoorLockingActorParser()),
        TYPE_BUTTON(
                "Button",
                ButtonWidget.class,
                ButtonWidgetView.class,
                new ButtonParser()),
        TYPE_WIFI_STATUS(
                "WifiStatus",
                FunctionWiFiWidget.class,
                FunctionWiFiWidgetView.class,
                new WifiStatusParser()),
        TYPE_WIFI_STATUS_SMALL(
                "WifiStatusSmall",
                WiFiWidget.class,
                WiFiButtonWidgetView.class,
                new SmallWifiStatusParser()),
        TYPE_NETWORK_LIST(
                "NetworkList",
                NetworksListWidget.class,
                NetworksListWidgetView.class,
                new NetworkListParser()),
        TYPE_NETWORK_CONNECT(
                "NetworkConnect",
                ConnectNetworkWidget.class,
                ConnectNetworkWidgetView.class,
                new NetworkConnectParser()),
        TYPE_WARNING("Warning",
                WarningWidget.class,
                WarningWidgetView.class,
                new WarningParser()),
        TYPE_THRESHOLD_LIMIT("ThresholdLimit",
                ThresholdLimitWidget.class,
                ThresholdLimitWidgetView.class,
                new ThresholdLimitParser()),
        TYPE_TWO_SWITCH("SwitchList",
                SwitchListWidget.class,
                SwitchListWidgetView.class,
                new SwitchListParser()),
        TYPE_TARGET("TargetValue",
                TargetValueWidget.class,
                TargetValueWidgetView.class,
                new TargetValueParser()),
        TYPE_TEMPERATURE_GRAPH("Graph",
                GraphWidget.class,
                GraphWidgetView.class,
                new GraphWidgetParser()),
        TYPE_SENSOR_TIME_TABLE("TimeTable",
                TimeTableWidget.class,
                TimeTableWidgetView.class,
                new TimeTableWidgetParser());

        private final String Name;
        /**
         * Comes from the enum's identity hashCode, so it is stable only within one process run and
         * should not be persisted.
         */
        private final int Id;
        private final WidgetParser WidgetParser;
        private final Class<? extends Widget> WidgetClass;
        private final Class<? extends AbstractWidgetView> WidgetViewClass;

        WidgetType(final String name,
                   final Class<? extends Widget> widgetClass,
                   final Class<? extends AbstractWidgetView> widgetViewClass,
                   final WidgetParser widgetParser) {
            this.Name = name;
            this.Id = this.hashCode();
            this.WidgetClass = widgetClass;
            this.WidgetViewClass = widgetViewClass;
            this.WidgetParser = widgetParser;
        }

        public String getName() {
            return Name;
        }

        public int getId() {
            return Id;
        }

        /**
         * The view class must have a public constructor taking a Context; any reflection failure
         * is wrapped in IllegalStateException.
         */
        public AbstractWidgetView createWidgetViewInstance(final Context ctx) {
            try {
                return WidgetViewClass.getConstructor(Context.class).newInstance(ctx);
            } catch (NoSuchMethodException | InvocationTargetException
                    | IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException(
                        "Cannot create an instance of " + WidgetViewClass.getSimpleName(), e);
            }
        }

        /**
         * Returns null when no name matches; parseWidgets turns that into
         * UnsupportedTypeException.
         */
        public static WidgetType fromString(String s) {
            for (WidgetType t : values()) {
                if (t.Name.equals(s)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * Matches the exact class via equals, so a subclass of a model class is not found and gets
         * IllegalArgumentException.
         */
        public static WidgetType fromClass(Class c) {
            for (WidgetType t : values()) {
                if (t.WidgetClass.equals(c)) {
                    return t;
                }
            }
            throw new IllegalArgumentException("Class " + c.getSimpleName() + "does not correspond to any known widget type ");
        }

        /**
         * Only ids produced by getId in the same process run can match.
         */
        public static WidgetType fromId(final int id) {
            for (WidgetType t : values()) {
                if (t.Id == id) {
                    return t;
                }
            }
            throw new IllegalArgumentException("Id " + id + "does not correspond to any known widget type ");
        }
    }

    /**
     * Working copy used in contextual mode. Reordering and selection change only this object until
     * filterSelected, removeSelected or bookmarkSelected writes a list back; dirty marks changes
     * that have not been saved.
     */
    private class WidgetSelection {
        private final List<Widget> allWidgets = new ArrayList<>();
        private final Set<Widget> selectedWidgets = new HashSet<>();
        private boolean dirty = false;
        /**
         * Starts true, so the first selectAllWidgets flips it to false and selects every
         * Selectable widget; the next call deselects them all.
         */
        private boolean selectAll = true;

        private WidgetSelection(final List<Widget> allWidgets) {
            this.allWidgets.clear();
            // Copies the given list, so reordering here leaves the list it came from unchanged.
            this.allWidgets.addAll(allWidgets);
        }

        /**
         * Marks the given widgets as selected.
         */
        void preselectWidgets(final List<Widget> selection) {
            // Preselected widgets not in allWidgets stay in the set but are left out by
            // getSelectedWidgets.
            selectedWidgets.addAll(selection);
        }

        /**
         * Returns the selected widgets in working-copy order, so moves made with moveWidget decide
         * the order that gets saved.
         */
        List<Widget> getSelectedWidgets() {
            final List<Widget> result = new ArrayList<>();

            for (Widget w : allWidgets) {
                if (selectedWidgets.contains(w)) {
                    result.add(w);
                }
            }
            return result;
        }

        boolean isWidgetSelected(Widget widget) {
            return selectedWidgets.contains(widget);
        }

        Pair<Integer, Integer> moveWidget(final Widget widgetA, final Widget widgetB) {

            // Repeats the Selectable check so the selection can be used on its own; null tells the
            // caller nothing moved.
            if (widgetA instanceof Selectable && widgetB instanceof Selectable) {
                int indexOfA = allWidgets.indexOf(widgetA);
                int indexOfB = allWidgets.indexOf(widgetB);
                Log.d(TAG, "Moving item from "+indexOfA+" to "+indexOfB);
                // Positions are captured before rearranging, and the moved event reports them as
                // old and new index.
                Pair<Integer, Integer> result = new Pair<>(indexOfA, indexOfB);
                ArrayListUtils.reArrange(allWidgets, indexOfA, indexOfB);
                dirty = true;
                return result;
            }
            return null;
        }

        void selectWidget(Widget widget) {

            if (widget instanceof Selectable) {

                if (!selectedWidgets.contains(widget)) {
                    selectedWidgets.add(widget);
                } else {
                    selectedWidgets.remove(widget);
                }
                // Any toggle marks the selection as changed, even one that returns to the original
                // state.
                dirty = true;
            }
        }

        void selectAllWidgets() {

            // XOR with true flips the flag; the loop then applies the new state to every
            // Selectable widget.
            selectAll ^= true;

            for (Widget widget : allWidgets) {

                if (widget instanceof Selectable) {

                    if (selectAll) {
                        selectedWidgets.remove(widget);
                    } else {
                        selectedWidgets.add(widget);
                    }
                }
            }
            dirty = true;
        }
    }
}
