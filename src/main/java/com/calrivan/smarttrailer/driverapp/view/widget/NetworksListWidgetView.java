/*
 * Lists network names in a two-column tile. The presenter calls updateItemsList with the names,
 * which are keyed by position and handed to a SettingsListAdapter shown in a RecyclerView that
 * does not scroll vertically. A loading panel is shown while the list is empty, and
 * setLoadingMessage controls the text line inside it. The adapter is told the widget id whenever a
 * widget is set.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.wifi.NetworksListWidget;
import com.calrivan.smarttrailer.driverapp.presenter.NetworksListPresenter;
import com.calrivan.smarttrailer.driverapp.view.NetworksListView;
import com.calrivan.smarttrailer.driverapp.view.adapter.SettingsListAdapter;

import java.util.List;

public class NetworksListWidgetView extends AbstractWidgetView<NetworksListView, NetworksListPresenter, NetworksListWidget>
        implements NetworksListView {

    @BindView(R.id.widget_list) RecyclerView mWidgetList;
    @BindView(R.id.loadingView) ViewGroup mLoadingView;
    @BindView(R.id.loadingMessage) TextView mLoadingMessage;

    /**
     * One adapter serves the view's whole lifetime, and every update goes through setData on it.
     */
    private SettingsListAdapter adapter = new SettingsListAdapter();

    public NetworksListWidgetView(Context context) {
        super(context);
        // mWidgetList is used straight after super, so the base constructor must already have
        // inflated and bound the layout. Vertical scrolling is turned off so the list does not
        // scroll on its own inside the tile.
        mWidgetList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mWidgetList.setAdapter(adapter);
    }

    @Override
    public NetworksListPresenter createPresenter() {
        return new NetworksListPresenter(widget);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_settings_list, container, true);
    }

    @Override
    public int getColumnSpan() {
        return 2;
    }

    @Override
    public void updateItemsList(List<String> networkNames) {

        // Names are keyed by their index, so ["A", "B"] becomes {0: "A", 1: "B"}. A null list
        // throws here.
        SparseArray<String> itemsByPosition = new SparseArray<>();
        for (int i = 0; i < networkNames.size(); i++) {
            itemsByPosition.put(i, networkNames.get(i));
        }
        adapter.setData(itemsByPosition);

        // With at least one name, the loading panel is hidden and the list is shown. With an empty
        // list, the panel is shown and the list's visibility is left as it was.
        if (networkNames.size() > 0) {
            mLoadingView.setVisibility(View.GONE);
            mWidgetList.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadingMessage(String loadingMessage) {
        // Null hides only the message line, and the loading panel keeps whatever visibility it
        // had.
        if (loadingMessage == null) {
            mLoadingMessage.setVisibility(View.GONE);
        } else {
            mLoadingMessage.setVisibility(View.VISIBLE);
            mLoadingMessage.setText(loadingMessage);
        }
    }

    @Override
    public void setWidget(NetworksListWidget newWidget) {
        // The base setWidget runs first. The id is then read from newWidget, so a null widget
        // throws after the base call.
        super.setWidget(newWidget);
        adapter.setWidgetID(newWidget.getWidgetId());
    }
}
