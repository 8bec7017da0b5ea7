/*
 * Shows a sensor's number with its unit, shrinking the font until the text fits the widget width,
 * and shows a target value and alarm icon only while an alarm is active. The constructor reads the
 * size bounds and shrink step once; updateValue recomputes the text and size on each value.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.sensor.SensorWidget;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.presenter.SensorWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.utils.StringUtils;
import com.calrivan.smarttrailer.driverapp.view.SensorWidgetView;

import java.text.DecimalFormat;

public class NumberSensorWidgetView extends AbstractSensorWidgetView<NumberValue> {

	@BindView(R.id.value_text) TextView mValueText;
	@BindView(R.id.target_value_text) TextView mTargetValueText;
	@BindView(R.id.alarm_icon) ImageView mAlarmIcon;

	/**
	 * Scaled density: one sp in pixels, used as the shrink step per loop pass.
	 */
	private final float density;
	private final float maxSize;
	private final float minSize;

	public NumberSensorWidgetView(Context context) {
		super(context);

		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.scaledDensity;

		// getDimension returns pixels, matching the COMPLEX_UNIT_PX used when the size is applied.
		maxSize = getContext().getResources().getDimension(R.dimen.text_widget_value);
		minSize = getContext().getResources().getDimension(R.dimen.text_widget_value_small);
	}

	@Override
	public SensorWidgetPresenter<SensorWidgetView<NumberValue>, NumberValue> createPresenter() {
		return new SensorWidgetPresenter<>(widget);
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.widget_number_sensor, container, true);
	}

	@Override
	public void updateValue(NumberValue presentationValue) {
		DecimalFormat numberFormatter = StringUtils.getNumberFormatter();
		// Statuses other than VALID keep the small size.
		float textSize = minSize;
		switch (presentationValue.getStatus()) {
			case VALID:
				// The formatter keeps this rounding mode, so the target value below is rounded the
				// same way.
				numberFormatter.setRoundingMode(presentationValue.getRoundingMode());
				String text = numberFormatter.format(presentationValue.getValue()) + " " +
						presentationValue.getUnit();
				mValueText.setText(text);

				TextPaint textPaint = new TextPaint();
				textSize = maxSize;
				textPaint.setTextSize(textSize);
				// Measured with a fresh TextPaint at the largest size, not with the TextView's own
				// paint.
				float textWidth = textPaint.measureText(text);

				// width available for the value text
				int viewWidth;
				// measure(0, 0) passes UNSPECIFIED specs, so an unlaid widget reports its natural
				// content width.
				if (getMeasuredWidth() == 0) {
					// widget is not yet measured
					measure(0, 0);
				}
				viewWidth = getMeasuredWidth();

				// Room for the icon and padding is removed only when the icon is visible.
				if (mAlarmIcon.getVisibility() == View.VISIBLE) {
					viewWidth = viewWidth - mAlarmIcon.getMaxWidth() -
							getContext().getResources().getDimensionPixelSize(
									R.dimen.number_sensor_arrow_padding);
				}
				// With maxSize 60, minSize 40 and density 3, sizes go 60, 57, 54 … 42, then 40 at
				// the floor, stopping as soon as the text fits.
				while (textWidth > viewWidth && textSize > minSize) {
					textSize = (textSize - density > minSize) ? textSize - density : minSize;
					textPaint.setTextSize(textSize);
					textWidth = textPaint.measureText(text);
				}
				break;
			case TEMPORARY_UNAVAILABLE:
				mValueText.setText(getContext().getString(R.string.temp_not_available));
				break;
			default:
				mValueText.setText(getContext().getString(R.string.unknown_value));
				break;
		}
		// The target is formatted for every status, even while it is hidden.
		String targetValueText = numberFormatter.format(presentationValue.getTargetValue()) + " " +
				presentationValue.getUnit();
		mTargetValueText.setText(targetValueText);

		mValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	@Override
	public void setAlarmActivated(boolean activated) {
		super.setAlarmActivated(activated);
		if (activated) {
			mTargetValueText.setVisibility(VISIBLE);
			mAlarmIcon.setVisibility(VISIBLE);
		} else {
			mTargetValueText.setVisibility(GONE);
			mAlarmIcon.setVisibility(GONE);
		}
	}
}
