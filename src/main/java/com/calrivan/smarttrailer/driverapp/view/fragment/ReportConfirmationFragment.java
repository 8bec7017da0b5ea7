/*
 * Shows the confirmation step of a stepper flow for a temperature report and creates the report
 * when the user completes the step. The step shows the selected template's name, file type and
 * duration, plus a contact list. The process arrives as a parcelable argument, is read in onCreate
 * and is handed to the presenter. Once onSelected starts a load, the presenter fills the view
 * through setReportTemplate and setContactList. The stepper moves forward only after the
 * presenter's callback reports success, and moves back only after loading has been cancelled.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.Contact;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplate;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.TemperatureReportProcess;
import com.calrivan.smarttrailer.driverapp.presenter.ReportConfirmationPresenter;
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.view.ReportConfirmationView;
import com.calrivan.smarttrailer.driverapp.view.adapter.ContactListAdapter;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.List;

public class ReportConfirmationFragment extends BasicLceFragment<ReportConfirmationView, ReportConfirmationPresenter>
        implements BlockingStep, ReportConfirmationView {

    private static final String ARG_PROCESS = "process";

    /**
     * Read from the arguments in onCreate and passed to the presenter; stays null if the fragment
     * was created without arguments.
     */
    private TemperatureReportProcess mProcess;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.templateName)
    TextView mTemplateName;

    @BindView(R.id.templateType)
    TextView mTemplateType;

    @BindView(R.id.templateDuration)
    TextView mTemplateDuration;

    @BindView(R.id.switcher)
    ViewSwitcher mListSwitcher;

    /**
     * One adapter per fragment instance; it is attached to the RecyclerView in onViewCreated and
     * refilled by setContactList.
     */
    private ContactListAdapter mAdapter = new ContactListAdapter(false);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_report_confirmation;
    }

    @Override
    protected String getErrorMessage(final Throwable e) {
        return null;
    }

    @Override
    public ReportConfirmationPresenter createPresenter() {
        // Uses mProcess as read in onCreate, so the presenter receives null if no argument was
        // passed.
        return new ReportConfirmationPresenter(mProcess);
    }

    /**
     * @param process the report process passed to the fragment
     * @return A new instance of fragment ReportConfirmationFragment.
     */
    public static ReportConfirmationFragment newInstance(final Process process) {
        final ReportConfirmationFragment fragment = new ReportConfirmationFragment();
        final Bundle args = new Bundle();
        // The process travels as a parcelable; onCreate reads it back under the same key.
        args.putParcelable(ARG_PROCESS, process);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The assignment fails here, not at newInstance, if the parceled process is not a
            // TemperatureReportProcess.
            mProcess = getArguments().getParcelable(ARG_PROCESS);
        }
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onSelected() {
        // The loading state is shown before the load starts, so the view reads as busy until the
        // presenter delivers the template and the contacts.
        showLoading();

        getPresenter().loadData();
    }

    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {

    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        // Creation is asynchronous; the stepper finishes only when onSuccess calls complete, and
        // on failure it stays on this step with its error state set.
        getPresenter().createReport(new ReportConfirmationPresenter.OnReportCreatedCallback() {
            @Override
            public void onSuccess() {
                showContent();
                callback.complete();
            }

            @Override
            public void onError(final Throwable e) {
                showError(e);

                callback.getStepperLayout().updateErrorState(true);
            }
        });
    }

    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        // Asks the presenter to stop any running load before the stepper moves back.
        getPresenter().cancelLoading();

        callback.goToPrevStep();
    }

    @Override
    public void onError(final VerificationError error) {

    }

    @Override
    public void setReportTemplate(final ReportTemplate template) {
        mTemplateName.setText(template.getName());
        mTemplateType.setText(template.getType().getFileType());
        // The duration text comes from CalendarUtils, built from the template's time span and time
        // unit.
        mTemplateDuration.setText(CalendarUtils
                .getLocalizedDurationString(getContext(), template.getTimeSpan(), template.getTimeUnit()));
    }

    @Override
    public void setContactList(final List<Contact> contactList) {
        // An empty list leaves the adapter's earlier contacts in place; they are only hidden by
        // switching to the empty state view.
        if (contactList.size() > 0) {
            mAdapter.setContacts(contactList);
            mAdapter.notifyDataSetChanged();

            //Switch list view
            if (R.id.recyclerView == mListSwitcher.getNextView().getId()) {
                mListSwitcher.showNext();
            }
        } else {
            //Switch empty state view
            if (R.id.empty_state == mListSwitcher.getNextView().getId()) {
                mListSwitcher.showNext();
            }
        }
    }
}
