package com.calrivan.smarttrailer.driverapp.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.smarttrailer.driverapp.model.Selectable;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.WidgetManager;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of widgets as tiles. The view type of a widget is the id of its
 * {@link WidgetManager.WidgetType}, which also creates the tile view.
 */
public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder> {

    /**
     * Tiles need an Activity context (some cast it), so the one given here is used, not the
     * parent's.
     */
    private final Context mContext;
    private List<Widget> mWidgets = new ArrayList<>();

    public WidgetAdapter(Context context) {
        mContext = context;
        // A reload keeps the tiles attached, so their presenters do not attach again (some post a
        // reload when they attach).
        setHasStableIds(true);
    }

    public void updateWidgets(List<Widget> widgets) {
        mWidgets = widgets;
    }

    public Widget getWidgetForViewHolder(WidgetViewHolder holder) {
        return mWidgets.get(holder.getAdapterPosition());
    }

    @Override
    public long getItemId(int position) {
        return mWidgets.get(position).getWidgetId().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return WidgetManager.WidgetType.fromClass(mWidgets.get(position).getClass()).getId();
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractWidgetView view = WidgetManager.WidgetType.fromId(viewType).createWidgetViewInstance(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WidgetViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        Widget widget = mWidgets.get(position);
        holder.moveable = widget instanceof Selectable;
        // The tile binds itself to its presenter once it is attached to the window.
        holder.getWidgetView().setWidget(widget);
    }

    @Override
    public int getItemCount() {
        return mWidgets.size();
    }

    /**
     * Holds one tile view.
     */
    public static class WidgetViewHolder extends RecyclerView.ViewHolder {
        private boolean moveable;

        WidgetViewHolder(AbstractWidgetView itemView) {
            super(itemView);
        }

        AbstractWidgetView getWidgetView() {
            return (AbstractWidgetView) itemView;
        }

        /**
         * Only selectable widgets can be reordered by dragging.
         */
        public boolean isMoveable() {
            return moveable;
        }
    }
}
