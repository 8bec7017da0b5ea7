/*
 * Base for tiles whose model is a CompoundValueWidget; it ties the view, presenter and widget type
 * parameters together. Its onViewCreated runs the base hook, then binds the annotated fields of
 * subclasses to the inflated content.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.calrivan.smarttrailer.driverapp.model.sensor.CompoundValueWidget;
import com.calrivan.smarttrailer.driverapp.presenter.CompoundValueWidgetPresenter;
import com.calrivan.smarttrailer.driverapp.view.CompoundValueWidgetView;

public abstract class AbstractCompoundValueWidgetView<V extends CompoundValueWidgetView<W>, P extends CompoundValueWidgetPresenter<V, W>, W extends CompoundValueWidget> extends AbstractWidgetView<V, P, W> implements CompoundValueWidgetView<W> {

    public AbstractCompoundValueWidgetView(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The base init has already bound this object to the same view before calling
        // onViewCreated, so this binds it again.
        ButterKnife.bind(this,view);
    }
}
