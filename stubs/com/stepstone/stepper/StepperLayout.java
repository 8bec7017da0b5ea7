/*
 * Stands in for material-stepper's StepperLayout using one fragment container, where steps are
 * added once and then hidden or shown through the adapter's fragment manager. The library pages
 * its steps in a ViewPager instead, and this stub's plain "Step n of m" line replaces the
 * library's tabs, dots or progress-bar indicators.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

/**
 * Stand-in for material-stepper's StepperLayout: shows the adapter's step fragments one at a time
 * above a row of Back / Next / Complete buttons, with a "Step n of m" line that turns red in the
 * error state.
 */
public class StepperLayout extends LinearLayout {

    /**
     * Told about the stepper's progress, usually by the hosting activity.
     */
    public interface StepperListener {

        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    /**
     * Base of the callbacks handed to a BlockingStep.
     */
    public abstract class AbstractOnButtonClickedCallback {

        public StepperLayout getStepperLayout() {
            return StepperLayout.this;
        }
    }

    public class OnNextClickedCallback extends AbstractOnButtonClickedCallback {

        public void goToNextStep() {
            showStep(mCurrentStepPosition + 1);
        }
    }

    public class OnCompleteClickedCallback extends AbstractOnButtonClickedCallback {

        public void complete() {
            updateErrorState(false);
            if (mListener != null) {
                mListener.onCompleted(mCompleteButton);
            }
        }
    }

    public class OnBackClickedCallback extends AbstractOnButtonClickedCallback {

        public void goToPrevStep() {
            if (mCurrentStepPosition <= 0) {
                if (mListener != null) {
                    mListener.onReturn();
                }
            } else {
                showStep(mCurrentStepPosition - 1);
            }
        }
    }

    private final TextView mStepLabel;
    private final FrameLayout mStepContainer;
    private final Button mBackButton;
    private final Button mNextButton;
    private final Button mCompleteButton;

    private AbstractFragmentStepAdapter mAdapter;
    private StepperListener mListener;
    private int mCurrentStepPosition;
    private boolean mErrorState;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mStepLabel = new TextView(context);
        mStepLabel.setGravity(Gravity.CENTER);
        addView(mStepLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The fragment manager finds the container by id in the activity's views.
        mStepContainer = new FrameLayout(context);
        mStepContainer.setId(View.generateViewId());
        addView(mStepContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        mBackButton = new Button(context);
        mBackButton.setText("Back");
        mNextButton = new Button(context);
        mNextButton.setText("Next");
        mCompleteButton = new Button(context);
        mCompleteButton.setText("Complete");
        // The Back button stays visible on the first step, where pressing it reports onReturn;
        // material-stepper hides it there unless its show-back-button-on-first-step option is set.
        buttons.addView(mBackButton);
        buttons.addView(new View(context), new LayoutParams(0, 0, 1f));
        buttons.addView(mNextButton);
        buttons.addView(mCompleteButton);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBackButton.setOnClickListener(v -> onBackClicked());
        mNextButton.setOnClickListener(v -> proceed());
        mCompleteButton.setOnClickListener(v -> proceed());
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        mAdapter = adapter;
        showStep(0);
    }

    public void setListener(StepperListener listener) {
        mListener = listener;
    }

    /**
     * Shows the step at the given position, as if the user had gone there.
     */
    public void setCurrentStepPosition(int currentStepPosition) {
        showStep(currentStepPosition);
    }

    /**
     * Does what the Next button does, or the Complete button on the last step: verifies the current
     * step and, if it passes, lets it move on (a BlockingStep moves on through its callback).
     */
    public void proceed() {
        Step step = mAdapter.findStep(mCurrentStepPosition);
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            if (mListener != null) {
                mListener.onError(error);
            }
            updateErrorState(true);
            return;
        }
        if (isLastStep()) {
            OnCompleteClickedCallback callback = new OnCompleteClickedCallback();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onCompleteClicked(callback);
            } else {
                callback.complete();
            }
        } else {
            OnNextClickedCallback callback = new OnNextClickedCallback();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onNextClicked(callback);
            } else {
                callback.goToNextStep();
            }
        }
    }

    /**
     * Marks the current step as failed (red step line) or clears the mark.
     */
    public void updateErrorState(boolean hasError) {
        mErrorState = hasError;
        updateLabel();
    }

    private void onBackClicked() {
        Step step = mAdapter.findStep(mCurrentStepPosition);
        OnBackClickedCallback callback = new OnBackClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    private boolean isLastStep() {
        return mCurrentStepPosition == mAdapter.getCount() - 1;
    }

    private void showStep(int position) {
        mCurrentStepPosition = position;
        mErrorState = false;

        // Steps already shown are hidden, not removed, so they keep their views and input.
        Step step = mAdapter.findStep(position);
        Fragment shown = (Fragment) step;
        FragmentTransaction transaction = mAdapter.getFragmentManager().beginTransaction();
        for (Fragment fragment : mAdapter.getFragmentManager().getFragments()) {
            if (fragment != shown && fragment.getId() == mStepContainer.getId()) {
                transaction.hide(fragment);
            }
        }
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(mStepContainer.getId(), shown);
        }
        transaction.commitNow();

        mNextButton.setVisibility(isLastStep() ? GONE : VISIBLE);
        mCompleteButton.setVisibility(isLastStep() ? VISIBLE : GONE);
        updateLabel();

        // Posted, so the step's view exists (the adapter is usually set in the activity's onCreate).
        post(() -> {
            if (mCurrentStepPosition == position) {
                step.onSelected();
                if (mListener != null) {
                    mListener.onStepSelected(position);
                }
            }
        });
    }

    private void updateLabel() {
        String text = "Step " + (mCurrentStepPosition + 1) + " of " + mAdapter.getCount();
        // The red "failed" line always shows here; material-stepper shows the error state only
        // when its show-error-state option is on, which is off by default.
        mStepLabel.setText(mErrorState ? text + " - failed" : text);
        mStepLabel.setTextColor(mErrorState ? Color.RED : Color.DKGRAY);
    }
}
