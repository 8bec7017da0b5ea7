/*
 * Tile for a group widget. It inflates the group layout into the container, builds a
 * GroupPresenter over the current widget, and replaces the background so the tile always uses the
 * clickable tile drawable with its corner icon shown.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.GroupWidget;
import com.calrivan.smarttrailer.driverapp.presenter.GroupPresenter;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;

public class GroupWidgetView extends AbstractWidgetView<WidgetView<GroupWidget>, GroupPresenter, GroupWidget> {

    public GroupWidgetView(Context context) {
        super(context);
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_group, container, true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void updateBackground() {
        // Context.getDrawable(int) needs API 21 or later. The corner icon may be absent from the
        // layout, hence the null check before showing it.
        setBackground(getContext().getDrawable(R.drawable.tile_background_clickable));
        if (mWidgetCornerIcon != null) {
            mWidgetCornerIcon.setVisibility(View.VISIBLE);
        }
    }
}
