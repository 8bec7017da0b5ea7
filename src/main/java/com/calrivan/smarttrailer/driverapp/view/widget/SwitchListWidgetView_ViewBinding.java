/*
 * Binds the switch list's RecyclerView by id after the base binding, and nulls it on unbind. A
 * missing id fails at construction; a second unbind throws.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class SwitchListWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
	private SwitchListWidgetView target;

	public SwitchListWidgetView_ViewBinding(SwitchListWidgetView target) {
		this(target, target);
	}

	public SwitchListWidgetView_ViewBinding(SwitchListWidgetView target, View source) {
		super(target, source);
		this.target = target;
		target.mSwitchesList = Utils.findRequiredViewAsType(source, R.id.switches_list,
				"field 'mSwitchesList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SwitchListWidgetView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSwitchesList = null;

		super.unbind();
	}
}
