package com.stepstone.stepper.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;

/**
 * Stand-in for material-stepper's AbstractFragmentStepAdapter: supplies the steps of a StepperLayout.
 * Each step must be a Fragment; it is created once and kept, so going back shows the same instance.
 */
public abstract class AbstractFragmentStepAdapter {

    protected final FragmentManager mFragmentManager;
    protected final Context context;

    private final SparseArray<Step> mSteps = new SparseArray<>();

    public AbstractFragmentStepAdapter(FragmentManager fm, Context context) {
        this.mFragmentManager = fm;
        this.context = context;
    }

    /**
     * Creates the step at the given position; it must be a Fragment.
     */
    public abstract Step createStep(int position);

    public abstract int getCount();

    /**
     * The step at the given position, created on first use.
     */
    public Step findStep(int position) {
        // Missing steps are created and cached; material-stepper only looks the fragment up by
        // tag, giving null before it's added.
        Step step = mSteps.get(position);
        if (step == null) {
            step = createStep(position);
            mSteps.put(position, step);
        }
        return step;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }
}
