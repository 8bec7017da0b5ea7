/*
 * Connects TargetValueWidgetView's six view fields to views in a source hierarchy and later clears
 * them. The constructor finds each view by id after the superclass has bound its own fields, and
 * unbind nulls them before handing off to the superclass.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

public class TargetValueWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
    private TargetValueWidgetView target;

    public TargetValueWidgetView_ViewBinding(TargetValueWidgetView target) {
        // The widget itself serves as the view hierarchy searched.
        this(target, target);
    }

    public TargetValueWidgetView_ViewBinding(TargetValueWidgetView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.mValueSwitcher = Utils.findRequiredViewAsType(source, R.id.value_switcher, "field 'mValueSwitcher'", ViewSwitcher.class);
        target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
        target.mValueEdit = Utils.findRequiredViewAsType(source, R.id.value_edit, "field 'mValueEdit'", EditText.class);
        target.mValueSeekbar = Utils.findRequiredViewAsType(source, R.id.value_seekbar, "field 'mValueSeekbar'", SeekBar.class);
        target.mValueMin = Utils.findRequiredViewAsType(source, R.id.value_min, "field 'mValueMin'", TextView.class);
        target.mValueMax = Utils.findRequiredViewAsType(source, R.id.value_max, "field 'mValueMax'", TextView.class);
    }

    @Override
    public void unbind() {
        TargetValueWidgetView target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mValueSwitcher = null;
        target.mValueText = null;
        target.mValueEdit = null;
        target.mValueSeekbar = null;
        target.mValueMin = null;
        target.mValueMax = null;

        super.unbind();
    }
}
