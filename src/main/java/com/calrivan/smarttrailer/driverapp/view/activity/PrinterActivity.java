/*
 * Runs one print job chosen by the mode extra: it sets the title and adds a single fragment to the
 * container. The history mode gets the period-choice fragment; every other mode gets the print-out
 * fragment with that mode. Each fragment gets its own new PrinterProcess. The presenter only
 * reaches this screen through messages, and the selection mode is ignored.
 */
package com.calrivan.smarttrailer.driverapp.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.presenter.PrinterPresenter;
import com.calrivan.smarttrailer.driverapp.view.PrinterView;
import com.calrivan.smarttrailer.driverapp.view.fragment.PrintTemperatureHistoryFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.PrinterPrintOutFragment;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby.mvp.MvpActivity;

/**
 * Hosts one print job: the period choice for the temperature history, or the print-out of the
 * current temperatures or the temperature report. The fragment closes the screen when done.
 */
public class PrinterActivity extends MvpActivity<PrinterView, PrinterPresenter> implements PrinterView {

    /**
     * The {@link PrinterParameters.PrinterMode} to print.
     */
    public static final String EXTRA_PRINTER_MODE = "printer_mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // A missing extra gives null, which is not PRINT_TEMPERATURE_HISTORY, so it takes the
        // print-out branch.
        PrinterParameters.PrinterMode mode =
                (PrinterParameters.PrinterMode) getIntent().getSerializableExtra(EXTRA_PRINTER_MODE);
        if (mode == PrinterParameters.PrinterMode.PRINT_TEMPERATURE_HISTORY) {
            setTitle(R.string.title_print_temperature_history);
        } else {
            setTitle(R.string.title_print_out);
        }

        // After a recreation the fragment manager restores the fragment; adding it again would
        // stack a second one on top.
        if (savedInstanceState == null) {
            Fragment fragment = mode == PrinterParameters.PrinterMode.PRINT_TEMPERATURE_HISTORY
                    ? PrintTemperatureHistoryFragment.newInstance(new PrinterProcess())
                    : PrinterPrintOutFragment.newInstance(new PrinterProcess(), mode);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public PrinterPresenter createPresenter() {
        // Each print screen has its own presenter.
        PrinterPresenter presenter = new PrinterPresenter();
        presenter.initWidgetManager(this);
        return presenter;
    }

    @Override
    public void toggleContextualMode(boolean show) {
        // This screen has no selection mode.
    }

    @Override
    public void showInfoMessage(String text, boolean isError, String widgetId) {
        // Every screen's presenter hears the message; only the screen in front shows it.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Snackbar.make(findViewById(android.R.id.content), text,
                    isError ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        }
    }
}
