/*
 * Shows one numeric target value as a label, an editable text field and a seek bar, and keeps the
 * three in step. The presenter pushes a range through updateRange and a value through
 * updateTargetValue. User input goes back through presenter.updateTargetValue either when a drag
 * ends or when the text field loses focus. The seek bar works in integer progress units, so each
 * value is shifted by mMin and scaled by mSteps before it reaches the bar. The ViewSwitcher flips
 * between the label and the text field: tapping the label enters edit mode and losing focus leaves
 * it.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.settings.TargetValueWidget;
import com.calrivan.smarttrailer.driverapp.presenter.TargetValuePresenter;
import com.calrivan.smarttrailer.driverapp.utils.I18NDigitsKeyListener;
import com.calrivan.smarttrailer.driverapp.utils.PopupsUtils;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.calrivan.smarttrailer.driverapp.view.TargetValueView;

import java.text.DecimalFormat;
import java.text.ParseException;

public class TargetValueWidgetView extends AbstractWidgetView<TargetValueView, TargetValuePresenter, TargetValueWidget> implements TargetValueView {

    private static final String TAG = "TargetValueWidgetView";
    @BindView(R.id.value_switcher)
    ViewSwitcher mValueSwitcher;
    @BindView(R.id.value_text)
    TextView mValueText;
    @BindView(R.id.value_edit)
    EditText mValueEdit;
    @BindView(R.id.value_seekbar)
    SeekBar mValueSeekbar;
    @BindView(R.id.value_min)
    TextView mValueMin;
    @BindView(R.id.value_max)
    TextView mValueMax;
    /**
     * Unit suffix for the label, taken from the last updateTargetValue call; empty until then.
     */
    private String mUnit = "";
    private double mMin;
    private double mMax;
    /**
     * Last value received from the presenter; an edit that is out of range or cannot be parsed is
     * replaced by this value.
     */
    private double mValue;
    // Seekbar progress units per value unit
    private int mSteps = 1;

    public TargetValueWidgetView(Context context) {
        super(context);

        mValueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags refresh the label and text. Progress set from updateTargetValue
                // arrives with fromUser false, so the bar does not echo the presenter's own value
                // back. Nothing is sent to the presenter until the drag ends.
                if (fromUser) {
                    double newValue = convertFromProgress(progress) + mMin;
                    String valueStr = StringUtils.getNumberFormatter().format(newValue);
                    mValueText.setText(valueStr + " " + mUnit);
                    mValueEdit.setText(valueStr);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Ending any text edit here runs the focus listener, so a typed value is committed
                // or reverted before the drag begins.
                mValueEdit.clearFocus();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.updateTargetValue(convertFromProgress(seekBar.getProgress()) + mMin);
            }
        });

        mValueText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips from the label to the text field. The focus listener flips it back when
                // focus is lost, so the two calls must stay paired.
                mValueSwitcher.showNext();
                mValueEdit.requestFocus();
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping elsewhere on the widget ends editing by dropping focus, which triggers
                // the commit in the focus listener.
                mValueEdit.clearFocus();
            }
        });

        mValueEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mValueEdit.clearFocus();
                    return true;
                }
                return false;
            }
        });

        mValueEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DecimalFormat decimalFormatter = StringUtils.getNumberFormatter();
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    mValueEdit.setSelection(mValueEdit.getText().length());
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    try {
                        // The text is normalised by turning '.' into the locale separator before
                        // parsing, so a dot typed under a comma locale still parses. Values
                        // outside mMin..mMax show a toast and restore mValue, and parse failures
                        // restore it silently. Either way, the finally block flips back to the
                        // label.
                        double value = decimalFormatter.parse(mValueEdit
                                .getText().toString().replace('.', I18NDigitsKeyListener.decimalSeparator())).doubleValue();
                        if (value < mMin || value > mMax) {
                            PopupsUtils.showToast(getContext(), DriverApplication.getContext().getString(R.string.value_not_in_range), Toast.LENGTH_SHORT);
                            mValueEdit.setText(String.valueOf(mValue));
                        } else {
                            presenter.updateTargetValue(value);
                        }
                    } catch (ParseException e) {
                        mValueEdit.setText(String.valueOf(mValue));
                    } finally {
                        mValueSwitcher.showNext();
                    }
                }
            }
        });

        mValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DecimalFormat decimalFormatter = StringUtils.getNumberFormatter();
                try {
                    double value = decimalFormatter.parse(s.toString()
                            .replace('.', I18NDigitsKeyListener.decimalSeparator())).doubleValue();
                    // Colours the text red while out of range and white otherwise, as live
                    // feedback. Text that fails to parse, such as an empty field, keeps its
                    // previous colour.
                    if (value < mMin || value > mMax) {
                        mValueEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    } else {
                        mValueEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                } catch (ParseException e) {
                    Log.d(TAG, "Parsing failed", e);
                }
            }
        });
    }

    @Override
    public TargetValuePresenter createPresenter() {
        return new TargetValuePresenter(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate adds the layout to container and returns container
        // rather than the layout's root.
        return inflater.inflate(R.layout.widget_one_seekbar, container, true);
    }

    @Override
    public int getColumnSpan() {
        return 2;
    }

    @Override
    public void updateRange(double min, double max, double step) {
        DecimalFormat decimalFormatter = StringUtils.getNumberFormatter();
        mMin = min;
        mMax = max;
        // A zero step would make 1/step infinite, so it is treated as 1. Steps above 1 give 1/step
        // below 1, which truncates to 0 and is raised to 1.
        if (step == 0) step = 1;
        // For example, step 0.5 gives 2 progress units per value unit, and step 0.1 gives 10.
        mSteps = Math.max(1, (int) (1 / step));
        // Bar max is the span in progress units: min 10, max 30 and step 0.5 give mSteps 2 and a
        // max of 40.
        setMax(mValueSeekbar, mMax - mMin);
        mValueMin.setText(decimalFormatter.format(mMin));
        mValueMax.setText(decimalFormatter.format(mMax));
        mValueEdit.setKeyListener(StringUtils.getDigitsKeyListener(true));
    }

    @Override
    public void updateTargetValue(double value, String unit) {
        mUnit = unit;
        mValue = value;
        String valueStr = StringUtils.getNumberFormatter().format(mValue);
        mValueText.setText(valueStr + " " + mUnit);
        mValueEdit.setText(valueStr);
        // Progress is the offset from mMin times mSteps, truncated. With min 10 and mSteps 2,
        // value 12.7 gives (int)5.4 = 5, which reads back as 12.5.
        setProgress(mValueSeekbar, mValue - mMin);
    }

    private void setProgress(ProgressBar bar, double progress) {
        bar.setProgress(convertToProgress(progress));
    }

    private void setMax(ProgressBar bar, double max) {
        bar.setMax(convertToProgress(max));
    }

    private int convertToProgress(double value) {
        // Casting truncates toward zero, so fractions finer than one step are dropped.
        return (int) (value * mSteps);
    }

    private double convertFromProgress(int progress) {
        return ((double) progress) / mSteps;
    }
}
