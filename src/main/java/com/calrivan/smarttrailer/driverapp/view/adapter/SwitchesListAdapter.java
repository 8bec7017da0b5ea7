/*
 * Binds a list of switch values to Switch rows in a RecyclerView and sends each user toggle back
 * to the presenter by row position. setPresenter must be called before any switch can be toggled,
 * because the listener calls the presenter directly. setData replaces the whole list and redraws
 * every row.
 */
package com.calrivan.smarttrailer.driverapp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.value.SwitchWidgetValue;
import com.calrivan.smarttrailer.driverapp.presenter.SwitchListPresenter;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One switch per setting; toggling one hands its index and new state to the presenter.
 */
public class SwitchesListAdapter extends RecyclerView.Adapter<SwitchesListAdapter.SwitchViewHolder> {
    private List<SwitchWidgetValue> mSwitches = new ArrayList<>();
    private SwitchListPresenter mPresenter;

    public void setPresenter(SwitchListPresenter presenter) {
        mPresenter = presenter;
    }

    public void setData(List<SwitchWidgetValue> switches) {
        // The list is kept by reference, not copied, so later edits by the caller show up only
        // after another notify.
        mSwitches = switches;
        notifyDataSetChanged();
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.switch_list_row, parent, false);
        return new SwitchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SwitchViewHolder holder, int position) {
        SwitchWidgetValue value = mSwitches.get(position);
        // The listener is removed first so setting the bound state is not taken as a user toggle.
        holder.toggle.setOnCheckedChangeListener(null);
        // The title is looked up by name through ResourceHelper rather than shown as given.
        holder.toggle.setText(ResourceHelper.getStringByName(holder.toggle.getContext(), value.getTitle()));
        holder.toggle.setChecked(value.getValue());
        // The position is read when the toggle happens, not when the row is bound, so it stays
        // right after rows move. It is NO_POSITION (-1) while a layout is pending.
        holder.toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                mPresenter.updateSwitchValue(holder.getAdapterPosition(), isChecked));
    }

    @Override
    public int getItemCount() {
        return mSwitches.size();
    }

    static class SwitchViewHolder extends RecyclerView.ViewHolder {
        final Switch toggle;

        SwitchViewHolder(View itemView) {
            super(itemView);
            // The row layout's root view must itself be a Switch, or this cast throws.
            toggle = (Switch) itemView;
        }
    }
}
