/*
 * Shows a lower and an upper limit within a value range, each as a seekbar, a tappable label and
 * an edit field that a ViewSwitcher swaps with the label. updateRange must run before
 * updateLimits, because it sets mMin, mMax and mSteps. convertToProgress and convertFromProgress
 * use those fields to map a value's offset from mMin to integer seekbar progress and back. Drag
 * releases, finished text edits and the restore button send values to the presenter. updateLimits
 * writes the limits it is given into the labels, fields and seekbars, and the listeners keep the
 * lower limit from rising above the upper one.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.settings.ThresholdLimitWidget;
import com.calrivan.smarttrailer.driverapp.presenter.ThresholdLimitPresenter;
import com.calrivan.smarttrailer.driverapp.utils.I18NDigitsKeyListener;
import com.calrivan.smarttrailer.driverapp.utils.PopupsUtils;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.calrivan.smarttrailer.driverapp.view.ThresholdLimitView;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Threshold limit widget view capable of showing sensor limits.
 * Limits can be altered by dragging or tapping numeric value and entering a new one.
 */
public class ThresholdLimitWidgetView extends AbstractWidgetView<ThresholdLimitView, ThresholdLimitPresenter,
        ThresholdLimitWidget> implements ThresholdLimitView {

    /**
     * Log tag used by the text watchers when the typed text cannot be parsed.
     */
    private static final String TAG = "ThresholdLimitWidgetVie";

    // UI
    @BindView(R.id.upper_limit_switcher)
    ViewSwitcher mUpperLimitSwitcher;
    /**
     * Each switcher flips between a value label and its edit field; a label click calls showNext
     * and the field's loss of focus calls showNext again, so the two calls must stay paired.
     */
    @BindView(R.id.lower_limit_switcher)
    ViewSwitcher mLowerLimitSwitcher;

    @BindView(R.id.upper_limit_value)
    TextView mUpperLimitValue;

    @BindView(R.id.lower_limit_value)
    TextView mLowerLimitValue;

    /**
     * The edit fields hold the bare number without the unit, formatted by
     * StringUtils.getNumberFormatter.
     */
    @BindView(R.id.upper_limit_edit)
    EditText mUpperLimitEdit;

    @BindView(R.id.lower_limit_edit)
    EditText mLowerLimitEdit;

    /**
     * Progress counts steps from mMin, so progress 0 means mMin and the maximum is (mMax - mMin) *
     * mSteps.
     */
    @BindView(R.id.upper_limit_seekbar)
    SeekBar mUpperLimitSeekbar;

    @BindView(R.id.lower_limit_seekbar)
    SeekBar mLowerLimitSeekbar;

    /**
     * The min and max labels are filled by updateRange without the unit.
     */
    @BindView(R.id.upper_limit_min)
    TextView mUpperLimitMin;

    @BindView(R.id.lower_limit_min)
    TextView mLowerLimitMin;

    @BindView(R.id.upper_limit_max)
    TextView mUpperLimitMax;

    @BindView(R.id.lower_limit_max)
    TextView mLowerLimitMax;

    @BindView(R.id.restore_button)
    ImageButton restoreButton;

    // Data
    private double mUpperLimit;
    /**
     * Current limits as last passed to updateLimits; drags and edits are clamped against them, and
     * edit fields revert to them on rejected input.
     */
    private double mLowerLimit;
    /**
     * Bounds set by updateRange; typed values outside them are rejected, and seekbar progress is
     * an offset from mMin.
     */
    private double mMin;
    private double mMax;
    /**
     * Appended after a space to the value labels only.
     */
    private String mUnit = "";
    /**
     * Progress units per value unit, derived in updateRange; a step of 0.1 gives 10.
     */
    private int mSteps;

    /**
     * The listeners below use the bound views as soon as super returns, so the superclass
     * constructor must already have inflated the layout and bound them.
     */
    public ThresholdLimitWidgetView(Context context) {
        super(context);

        // Setup listeners
        mUpperLimitSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DecimalFormat format = StringUtils.getNumberFormatter();
                // Programmatic changes, such as setProgress in updateLimits or the clamp below,
                // arrive with fromUser false and do not rewrite the text, so the clamp cannot
                // recurse.
                if(fromUser) {
                    // With mMin 0 and mSteps 10, progress 75 gives 7.5.
                    double newValue = convertFromProgress(progress) + mMin;
                    if(newValue < mLowerLimit) {
                        // Limit can't be lower than lower one
                        newValue = mLowerLimit;
                        // Moves the thumb back so it cannot pass the lower limit's position while
                        // dragging.
                        setProgress(mUpperLimitSeekbar, newValue - mMin);
                    }
                    String formattedValue = format.format(newValue);
                    mUpperLimitValue.setText(formattedValue + " " + mUnit);
                    // Setting the edit text also runs its text watcher, which recolours the field.
                    mUpperLimitEdit.setText(formattedValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Finish any text editing before dragging
                mUpperLimitEdit.clearFocus();
                mLowerLimitEdit.clearFocus();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The presenter is told only when the drag ends, using the final, possibly clamped
                // progress, so the value is truncated to whole steps.
                double newValue = convertFromProgress(seekBar.getProgress()) + mMin;
                presenter.updateUpperLimit(newValue);
            }
        });

        mLowerLimitSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DecimalFormat format = StringUtils.getNumberFormatter();
                if(fromUser) {
                    // Mirror of the upper seekbar: a drag past the upper limit is held at the
                    // upper limit.
                    double newValue = convertFromProgress(progress) + mMin;
                    if (newValue > mUpperLimit) {
                        // Limit can't be higher than upper one
                        newValue = mUpperLimit;
                        setProgress(mLowerLimitSeekbar, newValue - mMin);
                    }
                    String formattedValue = format.format(newValue);
                    mLowerLimitValue.setText( formattedValue + " " + mUnit);
                    mLowerLimitEdit.setText(formattedValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Finish any text editing before dragging
                mUpperLimitEdit.clearFocus();
                mLowerLimitEdit.clearFocus();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                double newValue = convertFromProgress(seekBar.getProgress()) + mMin;
                // Sends the released lower value to the presenter.
                presenter.updateLowerLimit(newValue);
            }
        });

        mUpperLimitValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the edit field in place of the label; focusing it opens the keyboard
                // through the focus listener below.
                mUpperLimitSwitcher.showNext();
                mUpperLimitEdit.requestFocus();
            }
        });

        mLowerLimitValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLowerLimitSwitcher.showNext();
                mLowerLimitEdit.requestFocus();
            }
        });

        // Clicking the widget background clears focus, which commits or reverts any open edit
        // through the focus listeners.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click outside the fields finishes editing
                mUpperLimitEdit.clearFocus();
                mLowerLimitEdit.clearFocus();
            }
        });

        mUpperLimitEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key only clears focus; the focus listener then does the parsing and the
                // commit.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mUpperLimitEdit.clearFocus();
                    return true;
                }
                return false;
            }
        });

        mLowerLimitEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mLowerLimitEdit.clearFocus();
                    return true;
                }
                return false;
            }
        });

        mUpperLimitEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DecimalFormat format = StringUtils.getNumberFormatter();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(hasFocus) {
                    // Places the caret after the existing text.
                    mUpperLimitEdit.setSelection(mUpperLimitEdit.getText().length());
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
                else {
                    // On losing focus, the keyboard is hidden before the typed text is checked.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    try {
                        // Each '.' is replaced by I18NDigitsKeyListener.decimalSeparator() before
                        // parsing; if that separator is ',', the text 7.5 becomes 7,5 and parses
                        // to 7.5.
                        double newValue = format.parse(mUpperLimitEdit.getText().toString()
                                .replace('.', I18NDigitsKeyListener.decimalSeparator())).doubleValue();
                        // New value must be in available bounds
                        if(newValue < mMin || newValue > mMax) {
                            // Out-of-range input shows a toast and puts the stored upper limit
                            // back into the field, without calling the presenter.
                            PopupsUtils.showToast(getContext(), DriverApplication.getContext().getString(R.string.value_not_in_range),
                                    Toast.LENGTH_SHORT);
                            mUpperLimitEdit.setText(String.valueOf(mUpperLimit));
                        }
                        else{
                            // An in-range value below the lower limit is raised to the lower limit
                            // before it is sent.
                            if(newValue < mLowerLimit) newValue = mLowerLimit;
                            presenter.updateUpperLimit(newValue);
                        }
                    }
                    catch (ParseException ex) {
                        // Revert to current limit
                        mUpperLimitEdit.setText(String.valueOf(mUpperLimit));
                    }
                    finally {
                        // This runs whether the value was accepted, rejected or unparseable, so
                        // the label always comes back after editing.
                        mUpperLimitSwitcher.showNext();
                    }
                }
            }
        });

        mLowerLimitEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DecimalFormat format = StringUtils.getNumberFormatter();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(hasFocus) {
                    mLowerLimitEdit.setSelection(mLowerLimitEdit.getText().length());
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
                else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    try {
                        // Same parse, range check and revert as the upper field, with the value
                        // clamped down to the upper limit instead.
                        double newValue = format.parse(mLowerLimitEdit.getText().toString()
                                .replace('.', I18NDigitsKeyListener.decimalSeparator())).doubleValue();
                        // New value must be in available bounds
                        if(newValue < mMin || newValue > mMax) {
                            PopupsUtils.showToast(getContext(), DriverApplication.getContext().getString(R.string.value_not_in_range),
                                    Toast.LENGTH_SHORT);
                            mLowerLimitEdit.setText(String.valueOf(mLowerLimit));
                        }
                        else{
                            if(newValue > mUpperLimit) newValue = mUpperLimit;
                            presenter.updateLowerLimit(newValue);
                        }
                    }
                    catch (ParseException ex) {
                        // Revert to current limit
                        mLowerLimitEdit.setText(String.valueOf(mLowerLimit));
                    }
                    finally {
                        // Always switches back to the lower label after editing ends.
                        mLowerLimitSwitcher.showNext();
                    }
                }
            }
        });

        mUpperLimitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called on every text change, including ones made by code, to colour the field
                // while the user types.
                DecimalFormat format = StringUtils.getNumberFormatter();
                try {
                    // Text that does not parse, such as an empty field, leaves the current colour
                    // unchanged and is only logged.
                    double newValue = format.parse(s.toString()
                            .replace('.', I18NDigitsKeyListener.decimalSeparator())).doubleValue();
                    // New value must be in available bounds
                    if(newValue < mMin || newValue > mMax) {
                        // Red marks a value outside [mMin, mMax] that the focus listener would
                        // reject.
                        mUpperLimitEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    }
                    else {
                        mUpperLimitEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                }
                catch (ParseException ex) {
                    Log.d(TAG, "Parsing failed", ex);
                }
            }
        });

        mLowerLimitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                DecimalFormat format = StringUtils.getNumberFormatter();
                try {
                    // Same live range colouring as the upper field.
                    double newValue = format.parse(s.toString()
                            .replace('.', I18NDigitsKeyListener.decimalSeparator())).doubleValue();
                    // New value must be in available bounds
                    if(newValue < mMin || newValue > mMax) {
                        mLowerLimitEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    }
                    else {
                        mLowerLimitEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                }
                catch (ParseException ex) {
                    Log.d(TAG, "Parsing failed", ex);
                }
            }
        });

        // The key listener from StringUtils.getDigitsKeyListener(true) governs which keys the
        // fields accept; updateRange sets it again.
        mUpperLimitEdit.setKeyListener(StringUtils.getDigitsKeyListener(true));
        mLowerLimitEdit.setKeyListener(StringUtils.getDigitsKeyListener(true));

        restoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel any editing
                mUpperLimitEdit.clearFocus();
                mLowerLimitEdit.clearFocus();
                presenter.restoreToDefaults();
            }
        });
    }

    /**
     * Helper setter that sets seekbar's progress value based on actual double value.
     * SeekBar widget accepts integer value, so the value is scaled by mSteps.
     * Any part of the value finer than 1/mSteps will be dropped.
     * @param seekBar SeekBar to which progress value should be applied.
     * @param value actual value to be expressed
     */
    private void setProgress(ProgressBar seekBar, double value) {
        seekBar.setProgress(convertToProgress(value));
    }

    /**
     * Helper setter that sets seekbar's maximum value based on actual double value.
     * @see ThresholdLimitWidgetView#setProgress(ProgressBar, double)
     * @param seekBar SeekBar to which maximum value should be applied.
     * @param value actual value to be expressed
     */
    private void setMax(ProgressBar seekBar, double value) {
        seekBar.setMax(convertToProgress(value));
    }

    /**
     * Helper that converts fake ranged progress value to actual double value.
     * @see ThresholdLimitWidgetView#setProgress(ProgressBar, double)
     * @param progress progress to be converted
     * @return double value representing value behind passed progress
     */
    private double convertFromProgress(int progress) {
        // Turns progress into a value offset from mMin; with mSteps 10, progress 75 gives 7.5, and
        // the callers add mMin.
        return ((double)progress / (double)mSteps);
    }

    /**
     * Helper that converts actual double value to fake ranged progress value.
     * @see ThresholdLimitWidgetView#setProgress(ProgressBar, double)
     * @param value double value to be converted
     * @return progress representing value behind passed value
     */
    private int convertToProgress(double value) {
        // The int cast truncates toward zero, so 7.56 with mSteps 10 gives 75.6, which becomes 75.
        return (int) (value * mSteps);
    }

    @Override
    public ThresholdLimitPresenter createPresenter() {
        // The presenter is built from the widget model held by the superclass.
        return new ThresholdLimitPresenter(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is true, so the layout is added to parent and inflate returns parent
        // itself.
        return inflater.inflate(R.layout.widget_threshold_limit, parent, true);
    }

    @Override
    public int getColumnSpan() {
        // Reports a span of two columns.
        return 2;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void updateRange(double min, double max, double step) {
        // Sets the bounds and the scale, then rebuilds both seekbars and the min/max labels from
        // them.
        DecimalFormat format = StringUtils.getNumberFormatter();
        mMin = min;
        mMax = max;
        // Number of progress units per value unit; a zero step falls back to 1
        mSteps = Math.max(1, (int)(1.0/(step == 0 ? 1 : step)));

        // With mMin -10, mMax 40 and mSteps 10, each seekbar's max becomes 500.
        setMax(mLowerLimitSeekbar, mMax - mMin);
        setMax(mUpperLimitSeekbar, mMax - mMin);

        String formattedMin = format.format(mMin);
        String formattedMax = format.format(mMax);

        mUpperLimitMin.setText(formattedMin);
        mLowerLimitMin.setText(formattedMin);

        mUpperLimitMax.setText(formattedMax);
        mLowerLimitMax.setText(formattedMax);

        mUpperLimitEdit.setKeyListener(StringUtils.getDigitsKeyListener(true));
        mLowerLimitEdit.setKeyListener(StringUtils.getDigitsKeyListener(true));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void updateLimits(double lowerLimit, double upperLimit, String unit) {
        DecimalFormat format = StringUtils.getNumberFormatter();
        mUnit = unit;
        mLowerLimit = lowerLimit;
        mUpperLimit = upperLimit;
        // The labels show the unit and the edit fields do not; setting the field text also runs
        // the colouring watchers.
        mLowerLimitValue.setText(format.format(mLowerLimit) + " " + mUnit);
        mUpperLimitValue.setText(format.format(mUpperLimit) + " " + mUnit);

        mLowerLimitEdit.setText(format.format(mLowerLimit));
        mUpperLimitEdit.setText(format.format(mUpperLimit));

        // These calls report fromUser false, so the seekbar listeners leave the freshly set text
        // alone.
        setProgress(mLowerLimitSeekbar, mLowerLimit - mMin);
        setProgress(mUpperLimitSeekbar, mUpperLimit - mMin);
    }

}
