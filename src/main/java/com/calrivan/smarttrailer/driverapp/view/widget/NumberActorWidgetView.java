/*
 * Lets the user set a number between a minimum and a maximum, and sends it to the presenter when
 * confirmed. The number can be changed with the decrease and increase buttons, with a repeating
 * long press, or by typing it. setData loads the value, unit, range and step. Every change path
 * updates mValue and calls valueChanged, which redraws the text and enables confirm only while
 * mValue differs from the loaded value. A change that is not confirmed in time is rolled back on
 * the UI thread. The ViewSwitcher flips between the read-only text and the edit field, and losing
 * focus in the edit field both reads the typed number and flips back.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.actor.NumberActorWidget;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.presenter.NumberActorWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.utils.I18NDigitsKeyListener;
import com.calrivan.smarttrailer.driverapp.utils.PopupsUtils;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Timer;
import java.util.TimerTask;

public class NumberActorWidgetView extends AbstractWidgetView<ActorView<NumberActorWidget>,
		NumberActorWidgetPresenter, NumberActorWidget> implements ActorView<NumberActorWidget> {

	private static final String TAG = "NumberActorWidgetView";

	/**
	 * Timer.schedule takes milliseconds, so an unconfirmed change reverts to mValueInitial 30 s
	 * after the latest change.
	 */
	private static final int CHANGE_EXPIRATION_TIME = 30000;
	/**
	 * Milliseconds between long-press repeats; at LONG_PRESS_STEP 2.0 that moves the value 4.0
	 * units per second, whatever mSteps is.
	 */
	private static final int TIMER_DELAY = 500;
	private static final double LONG_PRESS_STEP = 2.0;

	@BindView(R.id.value_switcher) ViewSwitcher mValueSwitcher;
	@BindView(R.id.value_text) TextView mValueText;
	@BindView(R.id.value_edit) EditText mValueEdit;
	@BindView(R.id.button_decrease) ImageButton mBtnDecrease;
	@BindView(R.id.button_increase) ImageButton mBtnIncrease;
	@BindView(R.id.button_confirm) Button mBtnConfirm;

	private String mUnit = "";

	/**
	 * Shown value, and the one sent on confirm.
	 */
	private double mValue;
	/**
	 * Latest value from setData. Used to decide whether confirm is enabled and what to revert to
	 * on expiry.
	 */
	private double mValueInitial;

	private double mMin;

	private double mMax;

	/**
	 * Step for single clicks; typed values are also rounded to a multiple of it.
	 */
	private double mSteps = 1;

	/**
	 * Set while a long-press repeat runs and blocks single clicks. Only the runnable clears it,
	 * once a bound is hit or neither button is pressed.
	 */
	private boolean mChangeInProgress = false;

	/**
	 * The true flag makes this a daemon timer thread. Its tasks run off the UI thread.
	 */
	private final Timer CHANGE_EXPIRE_TIMER = new Timer("ChangeExpireTimer", true);
	private TimerTask mChangeExpireTask;
	private Handler mHandler = new Handler();
	/**
	 * At each run it checks which button is still pressed, applies ±LONG_PRESS_STEP clamped to the
	 * range, and reposts itself every TIMER_DELAY ms until a bound is reached or both buttons are
	 * released.
	 */
	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			boolean stopRepeating = false;
			if (mBtnDecrease.isPressed()) {
				mValue -= LONG_PRESS_STEP;
				// A NaN value fails both comparisons, so it is tested explicitly. With mMin 0 and
				// mValue 1.0 the step gives -1.0, which is clamped to 0 and ends the repeat.
				if (mValue < mMin || Double.isNaN(mValue)) {
					mValue = mMin;
					stopRepeating = true;
				}
				valueChanged();
			} else if (mBtnIncrease.isPressed()) {
				mValue += LONG_PRESS_STEP;
				if (mValue > mMax || Double.isNaN(mValue)) {
					mValue = mMax;
					stopRepeating = true;
				}
				valueChanged();
			} else {
				stopRepeating = true;
			}

			if (stopRepeating) {
				mChangeInProgress = false;
			} else {
				mHandler.postDelayed(this, TIMER_DELAY);
			}

		}
	};

	public NumberActorWidgetView(Context context) {
		super(context);

		// Enabled only by valueChanged, once mValue differs from mValueInitial.
		mBtnConfirm.setEnabled(false);

		mBtnDecrease.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mChangeInProgress) {
					return;
				}
				// Clearing focus first commits any typed text through the focus listener, so the
				// step applies to that value.
				mValueEdit.clearFocus();
				// With mValue 5, mSteps 0.5 and mMin 4.8, the result is 4.5, which is clamped up
				// to 4.8.
				mValue -= mSteps;
				if (mValue < mMin || Double.isNaN(mValue)) {
					mValue = mMin;
				}

				valueChanged();
			}
		});

		mBtnIncrease.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mChangeInProgress) {
					return;
				}
				mValueEdit.clearFocus();
				mValue += mSteps;
				if (mValue > mMax || Double.isNaN(mValue)) {
					mValue = mMax;
				}

				valueChanged();
			}
		});

		OnLongClickListener longClickListener = new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				mValueEdit.clearFocus();
				// The flag is set before the first run so that single clicks are ignored while
				// repeating. Returning false does not consume the event.
				mChangeInProgress = true;
				// The first step is applied at once; later steps come from mHandler.
				mRunnable.run();
				return false;
			}
		};

		mBtnDecrease.setOnLongClickListener(longClickListener);
		mBtnIncrease.setOnLongClickListener(longClickListener);

		mBtnConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mValueEdit.clearFocus();
				// Disabling confirm lets the next setData overwrite mValue with the incoming
				// value.
				mBtnConfirm.setEnabled(false);
				presenter.sendValue(mValue);
			}
		});

		mValueText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the edit field. Focusing it triggers the listener, which puts the cursor
				// at the end and shows the keyboard.
				mValueSwitcher.showNext();
				mValueEdit.requestFocus();
			}
		});

		// Tapping elsewhere on the widget commits typed text by taking focus away.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mValueEdit.clearFocus();
			}
		});

		mValueEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done only clears focus, so the focus listener does the parsing.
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
				DecimalFormat numberFormatter = StringUtils.getNumberFormatter();
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
						.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					mValueEdit.setSelection(mValueEdit.getText().length());
					imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
				} else {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					try {
						// A typed '.' becomes the locale's decimal separator before parsing, so
						// "12.5" is read as twelve and a half even where the separator is a comma.
						Double newValue = numberFormatter.parse(mValueEdit.getText().toString()
								.replace('.', I18NDigitsKeyListener.decimalSeparator()))
								.doubleValue();
						// An out-of-range value is not clamped: a toast is shown and the text is
						// restored from the unchanged mValue.
						if (newValue < mMin || newValue > mMax) {
							PopupsUtils.showToast(getContext(), getContext().getString(R.string
									.value_not_in_range), Toast.LENGTH_SHORT);
							refreshTextFields();
						} else {
							// Rounds to the nearest step multiple. With mSteps 0.5 the divider is
							// 2, so 3.3 × 2 = 6.6 rounds to 7, giving 3.5.
							double divider = 1.0 / mSteps;
							mValue = Math.round(newValue * divider) / divider;
							valueChanged();
						}
					} catch (ParseException e) {
						refreshTextFields();
					} finally {
						// In finally, so the switcher flips back to the text whether parsing
						// succeeded, failed or was out of range.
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
				// Live validation only: the text turns red out of range and white within it,
				// without touching mValue. Unparsable text is just logged and keeps its colour.
				DecimalFormat numberFormatter = StringUtils.getNumberFormatter();
				try {
					Double newValue = numberFormatter.parse(s.toString()
							.replace('.', I18NDigitsKeyListener.decimalSeparator()))
							.doubleValue();
					if (newValue < mMin || newValue > mMax) {
						mValueEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
					} else {
						mValueEdit.setTextColor(ContextCompat.getColor(getContext(), R.color
								.white));
					}
				} catch (ParseException e) {
					Log.d(TAG, "Parsing failed", e);
				}
			}
		});

	}

	/**
	 * The edit field is only overwritten when it is not focused, so text is not replaced while the
	 * user types.
	 */
	private void refreshTextFields() {
		String valueText = StringUtils.getNumberFormatter().format(mValue);
		mValueText.setText(valueText + " " + mUnit);
		if (!mValueEdit.hasFocus()) {
			mValueEdit.setText(valueText);
		}
	}

	/**
	 * Shows mValue. When it equals mValueInitial confirm is disabled; otherwise it enables confirm
	 * and restarts the expiry countdown, cancelling any earlier one.
	 */
	private void valueChanged() {
		refreshTextFields();
		// Exact double comparison. Stepping back to the loaded value disables confirm again.
		if (mValue == mValueInitial) {
			mBtnConfirm.setEnabled(false);
			return;
		}
		mBtnConfirm.setEnabled(true);

		// Cancelling the earlier task restarts the countdown at each change.
		if (mChangeExpireTask != null) {
			mChangeExpireTask.cancel();
		}
		mChangeExpireTask = new TimerTask() {
			@Override
			public void run() {
				((Activity) getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mBtnConfirm.setEnabled(false);
						mValue = mValueInitial;
						refreshTextFields();
					}
				});
			}
		};
		CHANGE_EXPIRE_TIMER.schedule(mChangeExpireTask, CHANGE_EXPIRATION_TIME);
	}

	@Override
	public NumberActorWidgetPresenter createPresenter() {
		return new NumberActorWidgetPresenter(widget, getContext());
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.widget_number_actor, container, true);
	}

	/**
	 * The range, unit and loaded value are refreshed on every call. mValue is replaced only while
	 * confirm is disabled, so an unconfirmed edit survives incoming updates.
	 */
	@Override
	public void setData(NumberActorWidget data) {
		NumberValue numberValue = data.getValue();

		mUnit = numberValue.getUnit();
		mValueInitial = numberValue.getValue();

		if (!mBtnConfirm.isEnabled()) {
			mValue = numberValue.getValue();
		}

		mSteps = data.getScaling();
		mMin = data.getMin();
		mMax = data.getMax();

		mValueEdit.setKeyListener(StringUtils.getDigitsKeyListener(true));

		refreshTextFields();
	}

	@Override
	public int getColumnSpan() {
		return 2;
	}
}
