/*
 * Step of a stepper flow that loads contacts for a process into a selectable RecyclerView list and
 * hands the selection to the presenter when Next is pressed. newInstance stores the process in the
 * arguments, onCreate reads it back, and createPresenter passes it to ContactListPresenter. Each
 * time the step is selected it starts a non-refresh load, and results arrive through setData and
 * the inherited loading, content and error states. On Next the presenter's callback either
 * advances the stepper or shows an error and flags the stepper's error state.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.UnknownServerResponseException;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.Contact;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ContactProcess;
import com.calrivan.smarttrailer.driverapp.presenter.ContactListPresenter;
import com.calrivan.smarttrailer.driverapp.view.ContactListView;
import com.calrivan.smarttrailer.driverapp.view.adapter.ContactListAdapter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.List;

public class ContactListFragment extends MvpLceFragment<RecyclerView, List<Contact>, ContactListView,
        ContactListPresenter> implements ContactListView, BlockingStep {

    private static final String TAG = "ContactListFragment";
    private static final String ARG_PROCESS = "process";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created with the fragment rather than with its view, so the same adapter instance is
     * attached to each new RecyclerView in onViewCreated.
     */
    private ContactListAdapter mAdapter = new ContactListAdapter(true);
    private Unbinder mUnbinder;
    /**
     * Null until onCreate reads the arguments, and stays null if no arguments were set.
     */
    private ContactProcess mProcess;

    @Override
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter(mProcess);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        Log.w(TAG, "Error", e);
        try {
            // Rethrowing lets the catch clauses pick a message by the exception's runtime type. An
            // UnknownServerResponseException gets its own text, and anything else falls to the
            // generic one.
            throw e;
        } catch (UnknownServerResponseException exception) {
            return getString(R.string.error_unknown_server_response);
        } catch (Throwable throwable) {
            return getString(R.string.error_unknown);
        }
    }

    /**
     * Creates a new instance of the {@link ContactListFragment}.
     *
     * @return the created fragment.
     */
    public static ContactListFragment newInstance(Process process) {
        ContactListFragment contactListFragment = new ContactListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROCESS, process);
        contactListFragment.setArguments(args);
        return contactListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The Process stored by newInstance is read back as a ContactProcess.
            mProcess = getArguments().getParcelable(ARG_PROCESS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_contact_list, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RecyclerView binding while the adapter field is kept.
        mUnbinder.unbind();
    }

    @Override
    public void setData(List<Contact> data) {
        mAdapter.setContacts(data);
        // Signals a full refresh, since the whole list was replaced.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        // The callback runs once the presenter finishes. Next only moves on in onSuccess;
        // otherwise the error view is shown and the stepper is marked as erroneous.
        getPresenter().selectContacts(getSelectedContacts(), new ContactListPresenter.OnContactsSelectedCallback() {
            @Override
            public void onSuccess() {
                showContent();
                callback.goToNextStep();
            }

            @Override
            public void onError(Throwable e) {
                showError(e, false);
                callback.getStepperLayout().updateErrorState(true);
            }
        });
    }

    /**
     * Cancels any pending loading and navigates to the previous step.
     * @param callback Callback for backward navigation in the step-by-step process.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        getPresenter().cancelLoading();
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        // Returning null reports no verification error, so the stepper goes on to onNextClicked,
        // where the real check happens.
        return null;
    }

    @Override
    public void onSelected() {
        // Reloads every time this step becomes the selected one, not only on first display.
        loadData(false);
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    private List<Contact> getSelectedContacts() {
        return mAdapter.getSelectedContacts();
    }

    /**
     * Empty: completing the flow from this step does nothing here.
     */
    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }
}
