/*
 * Shows a nominal actor's choices as a list in a two-column tile, using the settings-list layout
 * and a SettingsListAdapter. The presenter is built with the widget and a Context, and calls
 * setData with a widget whose value supplies the captions and the current value for the adapter.
 * Unlike the network list, the loading panel is hidden from construction on.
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
import com.calrivan.smarttrailer.driverapp.model.actor.NominalActorWidget;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.driverapp.presenter.NominalActorWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.view.ActorView;
import com.calrivan.smarttrailer.driverapp.view.adapter.SettingsListAdapter;

public class NominalActorWidgetView extends AbstractWidgetView<ActorView<NominalActorWidget>, NominalActorWidgetPresenter, NominalActorWidget>
    implements ActorView<NominalActorWidget> {

  @BindView(R.id.widget_list) RecyclerView mWidgetList;
  @BindView(R.id.loadingView) ViewGroup mLoadingView;

  private SettingsListAdapter adapter = new SettingsListAdapter();

  public NominalActorWidgetView(Context context) {
    super(context);
    // The list must already be bound when the base constructor returns. Vertical scrolling is
    // turned off so the list does not scroll within the tile.
    mWidgetList.setLayoutManager(new LinearLayoutManager(context) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mWidgetList.setAdapter(adapter);
    // Hidden at once, so the list area is not covered by the loading panel even before setData
    // runs.
    mLoadingView.setVisibility(GONE);
  }

  @Override
  public NominalActorWidgetPresenter createPresenter() {
    // Unlike the other tiles here, this presenter is also given the Context.
    return new NominalActorWidgetPresenter(widget, getContext());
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
  public void setWidget(NominalActorWidget newWidget) {
    super.setWidget(newWidget);
    // The adapter gets the new widget's id after the base setWidget has run, so a null widget
    // throws here.
    adapter.setWidgetID(newWidget.getWidgetId());
  }

  @Override
  public void setData(NominalActorWidget widget) {
    // The parameter shadows the widget field, so the data comes from the passed widget. The
    // current value is cut to an int with intValue, so 2.0 reaches the adapter as 2. A null value,
    // or a null number inside it, throws.
    final NominalValue value = widget.getValue();
    adapter.setData(value.getCaptions(), value.getValue().intValue());
    mLoadingView.setVisibility(GONE);
  }
}
