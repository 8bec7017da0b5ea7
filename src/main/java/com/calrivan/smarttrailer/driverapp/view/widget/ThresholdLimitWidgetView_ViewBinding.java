/*
 * Binds each annotated view field of ThresholdLimitWidgetView to the view with the matching id
 * under a source view, and nulls those fields again on unbind. The constructor binds the
 * superclass fields first and then this class's fields. unbind clears this class's fields before
 * calling the superclass, and it can run only once per binding.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrivan.smarttrailer.driverapp.R;

/**
 * Butter Knife binding
 */

@SuppressWarnings("UnusedDeclaration")
public class ThresholdLimitWidgetView_ViewBinding extends AbstractWidgetView_ViewBinding {
    /**
     * This holds the bound view until unbind; null marks the binding as already cleared.
     */
    private ThresholdLimitWidgetView target;

    @UiThread
    public ThresholdLimitWidgetView_ViewBinding(ThresholdLimitWidgetView target) {
        // When no separate source is given, the target view itself is searched for its children.
        this(target, target);
    }

    @UiThread
    public ThresholdLimitWidgetView_ViewBinding(ThresholdLimitWidgetView target, View source) {
        // The superclass binds the fields declared in AbstractWidgetView before the fields below
        // are assigned.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if an id is absent or
        // its view has another type, so the layout must contain all thirteen views.
        target.mUpperLimitSwitcher = Utils.findRequiredViewAsType(source, R.id.upper_limit_switcher, "field 'mUpperLimitSwitcher'", ViewSwitcher.class);
        target.mLowerLimitSwitcher = Utils.findRequiredViewAsType(source, R.id.lower_limit_switcher, "field 'mLowerLimitSwitcher'", ViewSwitcher.class);
        target.mUpperLimitValue = Utils.findRequiredViewAsType(source, R.id.upper_limit_value, "field 'mUpperLimitValue'", TextView.class);
        target.mLowerLimitValue = Utils.findRequiredViewAsType(source, R.id.lower_limit_value, "field 'mLowerLimitValue'", TextView.class);
        target.mUpperLimitEdit = Utils.findRequiredViewAsType(source, R.id.upper_limit_edit, "field 'mUpperLimitEdit'", EditText.class);
        target.mLowerLimitEdit = Utils.findRequiredViewAsType(source, R.id.lower_limit_edit, "field 'mLowerLimitEdit'", EditText.class);
        target.mUpperLimitSeekbar = Utils.findRequiredViewAsType(source, R.id.upper_limit_seekbar, "field 'mUpperLimitSeekbar'", SeekBar.class);
        target.mLowerLimitSeekbar = Utils.findRequiredViewAsType(source, R.id.lower_limit_seekbar, "field 'mLowerLimitSeekbar'", SeekBar.class);
        target.mUpperLimitMin = Utils.findRequiredViewAsType(source, R.id.upper_limit_min, "field 'mUpperLimitMin'", TextView.class);
        target.mLowerLimitMin = Utils.findRequiredViewAsType(source, R.id.lower_limit_min, "field 'mLowerLimitMin'", TextView.class);
        target.mUpperLimitMax = Utils.findRequiredViewAsType(source, R.id.upper_limit_max, "field 'mUpperLimitMax'", TextView.class);
        target.mLowerLimitMax = Utils.findRequiredViewAsType(source, R.id.lower_limit_max, "field 'mLowerLimitMax'", TextView.class);
        target.restoreButton = Utils.findRequiredViewAsType(source, R.id.restore_button, "field 'restoreButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ThresholdLimitWidgetView target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the view references, so the widget's listeners must not run
        // after unbind.
        target.mUpperLimitSwitcher = null;
        target.mLowerLimitSwitcher = null;
        target.mUpperLimitValue = null;
        target.mLowerLimitValue = null;
        target.mUpperLimitEdit = null;
        target.mLowerLimitEdit = null;
        target.mUpperLimitSeekbar = null;
        target.mLowerLimitSeekbar = null;
        target.mUpperLimitMin = null;
        target.mLowerLimitMin = null;
        target.mUpperLimitMax = null;
        target.mLowerLimitMax = null;
        target.restoreButton = null;

        // The superclass is unbound last, the reverse of the order used by the constructor.
        super.unbind();
    }
}
