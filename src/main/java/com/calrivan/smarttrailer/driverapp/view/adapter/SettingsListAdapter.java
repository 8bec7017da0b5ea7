/*
 * Shows a tile's texts, held in a SparseArray keyed by item id, as rows in key order. Each row's
 * caption is the string resource named by the text. A tap posts the raw text through EventBus
 * together with the widget id from setWidgetID. When setData gets a selected key, the row with
 * that key is ticked; without one, the check mark is removed.
 */
package com.calrivan.smarttrailer.driverapp.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * List of texts inside a tile (network names, actor values). A tap posts an
 * {@link ActionItemSelectEvent} with the widget id and the item's raw text; with a selected key the
 * rows show which item is the current one.
 */
public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.ItemViewHolder> {
    /**
     * Integer.MIN_VALUE marks "no selection", so any other key, including 0 and negative keys, can
     * be selected.
     */
    private static final int NO_SELECTION = Integer.MIN_VALUE;

    /**
     * Must be set before rows are tapped, since every posted event carries it.
     */
    private String mWidgetID;
    /**
     * SparseArray keeps its keys sorted, so row position follows ascending key order.
     */
    private SparseArray<String> mItems = new SparseArray<>();
    private int mSelectedKey = NO_SELECTION;

    public void setWidgetID(String widgetID) {
        mWidgetID = widgetID;
    }

    public void setData(SparseArray<String> items) {
        // Shows the items without any check marks.
        setData(items, NO_SELECTION);
    }

    public void setData(SparseArray<String> items, int selectedKey) {
        mItems = items;
        mSelectedKey = selectedKey;
        // A full redraw, since both the items and the ticked row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The raw text is posted, because receivers compare it with the captions they hold.
        final String item = mItems.valueAt(position);
        holder.text.setText(ResourceHelper.getStringByName(holder.text.getContext(), item));
        if (mSelectedKey == NO_SELECTION) {
            holder.text.setCheckMarkDrawable(null);
        } else {
            // Compares keys, not positions: with keys {3, 7} and selected key 7, the second row is
            // ticked.
            holder.text.setChecked(mItems.keyAt(position) == mSelectedKey);
        }
        // Set on every bind, replacing the earlier listener, so a reused row posts its current
        // item.
        holder.text.setOnClickListener(v ->
                EventBus.getDefault().post(new ActionItemSelectEvent(this, mWidgetID, item)));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ItemViewHolder(View itemView) {
            super(itemView);
            // The row layout's root must be a CheckedTextView.
            text = (CheckedTextView) itemView;
        }
    }
}
