/*
 * Shows the report templates available for a temperature report process as one step of a stepper
 * flow. A RecyclerView sits inside Mosby's loading, content and error states. Each time the step
 * is selected the presenter loads the list and passes it to setData, while the adapter tracks
 * which template is chosen. Pressing next hands that template to the presenter, and the stepper
 * advances only when the presenter's callback reports success. Errors end in getErrorMessage,
 * which turns their type into a user message.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.ExceptionVerificationError;
import com.calrivan.smarttrailer.driverapp.exception.InvalidResourceException;
import com.calrivan.smarttrailer.driverapp.exception.ResourceNotFoundException;
import com.calrivan.smarttrailer.driverapp.exception.UnknownServerResponseException;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplate;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.TemperatureReportProcess;
import com.calrivan.smarttrailer.driverapp.presenter.ReportTemplateListPresenter;
import com.calrivan.smarttrailer.driverapp.view.ReportTemplateListView;
import com.calrivan.smarttrailer.driverapp.view.adapter.ReportTemplateListAdapter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.List;

public class ReportTemplateListFragment extends MvpLceFragment<RecyclerView, List<ReportTemplate>, ReportTemplateListView, ReportTemplateListPresenter> implements BlockingStep, ReportTemplateListView {
    /**
     * Kept at 23 characters, the longest log tag that older Android versions accept.
     */
    private static final String TAG = "ReportTemplateListFragm";

    private static final String ARG_PROCESS = "process";

    private TemperatureReportProcess mProcess;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Receives the fragment itself and is created together with it, before any view exists.
     */
    private ReportTemplateListAdapter mAdapter = new ReportTemplateListAdapter(this);

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    private Unbinder mUnbinder;

    public ReportTemplateListFragment() {
    }

    @Override
    public ReportTemplateListPresenter createPresenter() {
        // Uses mProcess as read in onCreate, so the presenter receives null if no argument was
        // passed.
        return new ReportTemplateListPresenter(mProcess);
    }

    @Override
    protected String getErrorMessage(final Throwable e, final boolean pullToRefresh) {
        Log.w(TAG, "Error", e);

        try {
            // Rethrowing lets the catch clauses pick a message by exception type; the first
            // matching clause wins, and Throwable takes whatever the others do not, such as a
            // plain Exception.
            throw e;

        } catch (final UnknownServerResponseException ex) {
            return getString(R.string.error_unknown_server_response);

        } catch (final ResourceNotFoundException ex) {
            // The message includes the resource carried by the exception.
            return getString(R.string.error_vehicle_not_found, ex.getResource());

        } catch (final InvalidResourceException ex) {
            return getString(R.string.error_vehicle_not_connected);

        } catch (final Throwable ex) {
            return getString(R.string.error_unknown);
        }
    }

    /**
     * @param process the report process passed to the fragment
     * @return A new instance of fragment ReportTemplateListFragment.
     */
    public static ReportTemplateListFragment newInstance(final Process process) {
        final ReportTemplateListFragment fragment = new ReportTemplateListFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_PROCESS, process);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProcess = getArguments().getParcelable(ARG_PROCESS);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_report_template_list, container, false);
        // Binding happens here, before onViewCreated uses mRecyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView once the view is gone; the fragment and its
        // adapter remain.
        mUnbinder.unbind();
    }

    @Override
    public void setData(final List<ReportTemplate> templates) {
        // The adapter's template list is replaced and the whole list is redrawn.
        mAdapter.setTemplates(templates);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(final boolean pullToRefresh) {
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        // With nothing selected the callback is not called, so the stepper stays on this step and
        // nothing is sent to the presenter.
        if (getSelectedTemplate() == null) {
            return;
        }

        // On failure, showError with false shows the full error view, and the stepper marks its
        // error state instead of advancing.
        getPresenter().selectTemplate(getSelectedTemplate(), new ReportTemplateListPresenter.OnTemplateSelectedCallback() {
            @Override
            public void onSuccess() {
                showContent();

                callback.goToNextStep();
            }

            @Override
            public void onError(final Throwable e) {
                showError(e, false);

                callback.getStepperLayout().updateErrorState(true);
            }
        });
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        // Asks the presenter to stop any running load before the stepper moves back.
        getPresenter().cancelLoading();

        callback.goToPrevStep();
    }

    @Override
    public void onSelected() {
        // Reloads every time the step becomes selected, not just the first time, as a normal load
        // rather than a pull-to-refresh.
        loadData(false);
    }

    @Override
    public void onError(final VerificationError error) {
        // Wrapped exceptions are unwrapped so getErrorMessage can match their type; any other
        // error becomes a plain Exception carrying its message, which getErrorMessage maps to the
        // unknown error text.
        if (error instanceof ExceptionVerificationError) {
            showError(((ExceptionVerificationError) error).getCause(), false);
        } else {
            showError(new Exception(error.getErrorMessage()), false);
        }
    }

    private ReportTemplate getSelectedTemplate() {
        // Reads the selection held by the adapter.
        return mAdapter.getSelectedTemplate();
    }

    public void proceed() {
        getPresenter().proceed();
    }
}
