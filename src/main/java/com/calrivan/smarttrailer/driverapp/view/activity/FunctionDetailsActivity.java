/*
 * MVP screen that lists the tiles of one widget. onCreate places a WidgetListFragment for the id
 * from the intent, and the presenter drives the rest through the FunctionDetailsView methods.
 * Dialogs send the user's answer back to the presenter, and print requests start PrinterActivity
 * with a mode or open PrinterStepperActivity. The selection mode is shared state. The options menu
 * asks the presenter to turn it on, and toggleContextualMode opens or closes the ActionMode on the
 * resumed screen only. mActionMode both holds the mode and tells a close by code apart from a
 * close by the user.
 */
package com.calrivan.smarttrailer.driverapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.presenter.FunctionDetailsPresenter;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.FunctionDetailsView;
import com.calrivan.smarttrailer.driverapp.view.fragment.WidgetListFragment;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby.mvp.MvpActivity;

/**
 * Details page of one function or group: the list of its tiles. It asks for confirmation or a PIN
 * before actor commands, opens the printer screens and runs the selection mode that bookmarks tiles
 * to the status overview.
 */
public class FunctionDetailsActivity extends MvpActivity<FunctionDetailsView, FunctionDetailsPresenter> implements FunctionDetailsView {

    /**
     * Id of the widget whose details are shown.
     */
    public static final String EXTRA_WIDGET_ID = "widget_id";

    /**
     * Read before super.onCreate, so it is already set while the superclass runs its creation
     * steps.
     */
    private String mWidgetId;
    /**
     * Non-null only while this screen shows the selection mode. onDestroyActionMode relies on this
     * to tell a user close from a close by code.
     */
    private ActionMode mActionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mWidgetId = getIntent().getStringExtra(EXTRA_WIDGET_ID);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Target of the shared-element transition from the tile with the same id.
        findViewById(R.id.container).setTransitionName(mWidgetId);

        // Only on first creation: after a recreate the fragment manager restores the list itself,
        // and adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, WidgetListFragment.newInstance(mWidgetId))
                    .commit();
        }
    }

    @Override
    public FunctionDetailsPresenter createPresenter() {
        FunctionDetailsPresenter presenter = new FunctionDetailsPresenter();
        // The presenter gets this activity before Mosby attaches the view.
        presenter.initWidgetManager(this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after a details screen opened from this one has made its own id current.
        presenter.setCurrentPage(mWidgetId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_select) {
            // Only informs the presenter; this screen opens an action mode solely in
            // toggleContextualMode.
            presenter.setContextualMode(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void printTemperatureReport() {
        startPrinterActivity(PrinterParameters.PrinterMode.PRINT_TEMPERATURE_REPORT);
    }

    @Override
    public void printCurrentTemperature() {
        startPrinterActivity(PrinterParameters.PrinterMode.PRINT_CURRENT_TEMPERATURES);
    }

    @Override
    public void showPrintTemperatureHistory() {
        startPrinterActivity(PrinterParameters.PrinterMode.PRINT_TEMPERATURE_HISTORY);
    }

    @Override
    public void showPrinterParameters() {
        startActivity(new Intent(this, PrinterStepperActivity.class));
    }

    private void startPrinterActivity(PrinterParameters.PrinterMode mode) {
        Intent intent = new Intent(this, PrinterActivity.class);
        // The mode is an enum, so it travels as a Serializable extra.
        intent.putExtra(PrinterActivity.EXTRA_PRINTER_MODE, mode);
        startActivity(intent);
    }

    /**
     * @param title title of the actor whose command is to be confirmed
     */
    @Override
    public void showConformationDialog(String title) {
        // The title is a resource name resolved through ResourceHelper. Since the dialog is not
        // cancelable, back or an outside tap cannot close it; only OK or Cancel ends it, and each
        // reports to the presenter.
        new AlertDialog.Builder(this)
                .setTitle(ResourceHelper.getStringByName(this, title))
                .setMessage(R.string.dialog_confirm_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.confirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> presenter.cancelConfirmation())
                .show();
    }

    /**
     * @param title title of the actor whose command needs the PIN
     */
    @Override
    public void showPINDialog(String title) {
        final EditText pinInput = new EditText(this);
        // A number class with the password variation gives a numeric keypad and masks the digits.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the length at the pin_length resource. A shorter entry is not blocked and is still
        // passed on when OK is pressed.
        pinInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.pin_length))});
        pinInput.setHint(R.string.dialog_pin_hint);

        // On OK the raw text, which may be empty, goes to presenter.enterPin.
        new AlertDialog.Builder(this)
                .setTitle(ResourceHelper.getStringByName(this, title))
                .setMessage(R.string.dialog_pin_message)
                .setView(pinInput)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.enterPin(pinInput.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> presenter.cancelConfirmation())
                .show();
    }

    @Override
    public void toggleContextualMode(boolean show) {
        if (show) {
            // Every screen's presenter hears the event; only the screen in front shows the mode.
            if (mActionMode == null && isInFront()) {
                // Stored so a repeated show does nothing and a later hide can finish this mode.
                mActionMode = startSupportActionMode(new ContextualModeCallback());
            }
        } else if (mActionMode != null) {
            // Cleared before finish: finish runs onDestroyActionMode, which then sees null and
            // does not tell the presenter to leave the mode a second time.
            ActionMode mode = mActionMode;
            mActionMode = null;
            mode.finish();
        }
    }

    @Override
    public void showInfoMessage(String text, boolean isError, String widgetId) {
        // Every screen's presenter hears the message; only the screen in front shows it.
        if (!isInFront()) {
            return;
        }
        // Errors stay on screen for LENGTH_LONG, plain notices for LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text,
                isError ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        // With a widget id, the snackbar offers a jump to that widget's details, which opens
        // another instance of this activity.
        if (widgetId != null) {
            snackbar.setAction(R.string.action_show_details, v -> {
                Intent intent = new Intent(this, FunctionDetailsActivity.class);
                intent.putExtra(EXTRA_WIDGET_ID, widgetId);
                startActivity(intent);
            });
        }
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list asks for the camera through this activity; it handles the answer itself.
        Fragment list = getSupportFragmentManager().findFragmentById(R.id.container);
        // Null while the container holds no fragment.
        if (list != null) {
            list.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean isInFront() {
        // RESUMED holds from onResume until onPause, so a screen covered by another activity does
        // not count as in front.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Selection mode of a details page: bookmark the selected tiles to the status overview, or
     * select all. Leaving it ends the mode.
     */
    private class ContextualModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_details_contextual, menu);
            // Returning true lets the mode start.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // false: the menu needs no change after it is created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.action_select_all) {
                // Select all keeps the mode open.
                presenter.toggleSelection();
                return true;
            } else if (id == R.id.action_bookmark_selected) {
                presenter.bookmarkSelected();
                // finish runs onDestroyActionMode, which ends the selection mode through the
                // presenter.
                mode.finish();
                return true;
            }
            // Other items are left unhandled.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Closed by the user (not by toggleContextualMode): the mode ends for everyone.
            if (mActionMode != null) {
                // Cleared before calling the presenter, so a toggleContextualMode(false) that
                // reaches this screen in the meantime finds no mode to finish.
                mActionMode = null;
                presenter.setContextualMode(false);
            }
        }
    }
}
