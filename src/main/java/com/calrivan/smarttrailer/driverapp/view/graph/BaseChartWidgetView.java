/*
 * Base for chart widgets: subclasses name a layout resource, onCreateView inflates it straight
 * into the container, and every such widget spans two grid columns.
 */
package com.calrivan.smarttrailer.driverapp.view.graph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.presenter.WidgetPresenter;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;

public abstract class BaseChartWidgetView<V extends WidgetView<W>, P extends WidgetPresenter<V, W>, W extends Widget> extends AbstractWidgetView<V, P, W> implements WidgetView<W> {
    public BaseChartWidgetView(Context context) {
        super(context);
    }

    protected abstract int getLayoutResource();

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Attaching to the container makes inflate return the container itself rather than the
        // root of the inflated layout.
        return inflater.inflate(getLayoutResource(), container, true);
    }

    @Override
    public int getColumnSpan() {
        return 2;
    }
}
