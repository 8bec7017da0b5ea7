/*
 * Binds NumberSensorWidgetView's value text, target text and alarm icon by id after the base
 * binding, and nulls them on unbind. Constructing it fails if any id is absent or has the wrong
 * type. A second unbind throws because the target is already cleared.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class NumberSensorWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
	private NumberSensorWidgetView target;

	public NumberSensorWidgetView_ViewBinding(NumberSensorWidgetView target) {
		this(target, target);
	}

	public NumberSensorWidgetView_ViewBinding(NumberSensorWidgetView target, View source) {
		super(target, source);
		this.target = target;

		target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
		target.mTargetValueText = Utils.findRequiredViewAsType(source, R.id.target_value_text,
				"field 'mTargetValueText'", TextView.class);
		target.mAlarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'mAlarmIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		NumberSensorWidgetView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mValueText = null;
		target.mTargetValueText = null;
		target.mAlarmIcon = null;

		super.unbind();
	}
}
