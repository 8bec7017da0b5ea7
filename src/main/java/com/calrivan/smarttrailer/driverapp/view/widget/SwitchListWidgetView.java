/*
 * Shows switch values as rows of a RecyclerView inside the widget, spanning two columns. The
 * constructor builds the adapter, createPresenter hands it the presenter, and updateSwitches
 * replaces its rows.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.settings.SwitchListWidget;
import com.calrivan.smarttrailer.driverapp.model.value.SwitchWidgetValue;
import com.calrivan.smarttrailer.driverapp.presenter.SwitchListPresenter;
import com.calrivan.smarttrailer.driverapp.view.SwitchListView;
import com.calrivan.smarttrailer.driverapp.view.adapter.SwitchesListAdapter;

import java.util.List;

public class SwitchListWidgetView extends
		AbstractWidgetView<SwitchListView, SwitchListPresenter, SwitchListWidget> implements
		SwitchListView {

	@BindView(R.id.switches_list) RecyclerView mSwitchesList;

	private SwitchesListAdapter mAdapter;

	public SwitchListWidgetView(Context context) {
		super(context);

		mAdapter = new SwitchesListAdapter();
		// Returning false stops the list from scrolling vertically by itself.
		mSwitchesList.setLayoutManager(new LinearLayoutManager(context) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		mSwitchesList.setAdapter(mAdapter);
	}

	@Override
	public SwitchListPresenter createPresenter() {
		SwitchListPresenter presenter = new SwitchListPresenter(widget);
		// The adapter gets the same presenter that is returned, so row actions reach it.
		mAdapter.setPresenter(presenter);

		return presenter;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.widget_switch, container, true);
	}

	@Override
	public void updateSwitches(List<SwitchWidgetValue> switchWidgetValueList) {
		mAdapter.setData(switchWidgetValueList);
	}

	@Override
	public int getColumnSpan() {
		return 2;
	}
}
