/*
 * Runs one print job through PrinterPrintOutPresenter, using the Mosby loading, content and error
 * states to show progress until the presenter ends the screen. newInstance packs the process and
 * mode into the arguments, and onCreate must read them before createPresenter runs so the
 * presenter gets the process. mPrintSent survives recreation, so the job is sent once even when
 * the view is rebuilt. A back press cancels the pending load before leaving.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.presenter.PrinterPrintOutPresenter;
import com.calrivan.smarttrailer.driverapp.view.PrinterPrintOutView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

/**
 * Sends one print job (current temperatures or the temperature report) as soon as it is shown and
 * waits for it; the presenter closes the screen when the job is done.
 */
public class PrinterPrintOutFragment extends MvpLceFragment<View, Object[], PrinterPrintOutView, PrinterPrintOutPresenter> implements PrinterPrintOutView {

    private static final String ARG_PROCESS = "process";
    private static final String ARG_MODE = "mode";
    /**
     * This flag is saved in the instance state so that a recreated screen, for example after
     * rotation, does not print a second time.
     */
    private static final String STATE_PRINT_SENT = "print_sent";

    private PrinterProcess mProcess;
    private PrinterParameters.PrinterMode mMode;
    private boolean mPrintSent;

    public PrinterPrintOutFragment() {
        // Required empty public constructor
    }

    /**
     * @param process the printer process that carries the job
     * @param mode    what to print
     */
    public static PrinterPrintOutFragment newInstance(Process process, PrinterParameters.PrinterMode mode) {
        PrinterPrintOutFragment fragment = new PrinterPrintOutFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROCESS, process);
        args.putSerializable(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProcess = getArguments().getParcelable(ARG_PROCESS);
            mMode = (PrinterParameters.PrinterMode) getArguments().getSerializable(ARG_MODE);
        }
        if (savedInstanceState != null) {
            mPrintSent = savedInstanceState.getBoolean(STATE_PRINT_SENT);
        }

        // Leaving while the job is pending cancels it.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getPresenter().cancelLoading();
                // The callback is disabled first so that the forwarded back press goes to the next
                // handler instead of coming back here in a loop.
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    public PrinterPrintOutPresenter createPresenter() {
        // This relies on onCreate having already read the process from the arguments.
        return new PrinterPrintOutPresenter(mProcess);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_printer_print_out, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before loading so that a view rebuilt while the job runs does not start
        // it again.
        if (!mPrintSent) {
            mPrintSent = true;
            loadData(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PRINT_SENT, mPrintSent);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The print mode comes from this page's arguments, so it is set on every load.
        mProcess.getPrinterParameters().setPrinterMode(mMode);
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public void setData(Object[] data) {
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The exception's message is shown as is, and it can be null.
        return e.getMessage();
    }
}
