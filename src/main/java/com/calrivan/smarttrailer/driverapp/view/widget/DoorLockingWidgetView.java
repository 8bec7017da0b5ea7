/*
 * A tile with two action buttons for a NominalActorWidget. setData labels the buttons from the
 * captions with keys 0 and 1 and stores each raw caption as its button's tag. It also disables the
 * button whose index matches the current value. A click sends the tagged caption to the
 * presenter's onActionSelected, so the presenter gets the caption and not the displayed text.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.actor.NominalActorWidget;
import com.calrivan.smarttrailer.driverapp.presenter.TwoButtonActorPresenter;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

public class DoorLockingWidgetView extends AbstractWidgetView<ActorView<NominalActorWidget>, TwoButtonActorPresenter, NominalActorWidget> implements ActorView<NominalActorWidget> {

    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;

    public DoorLockingWidgetView(Context context) {
        super(context);
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only in setButtonText, so a click depends on setData having
                // stored a caption first.
                getPresenter().onActionSelected(button1.getTag().toString());
            }
        });
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onActionSelected(button2.getTag().toString());
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_two_button_door_lock, container, true);
    }

    @Override
    public TwoButtonActorPresenter createPresenter() {
        return new TwoButtonActorPresenter(widget, getContext());
    }

    public void setData(NominalActorWidget widget) {
        SparseArray<String> captions = widget.getValue().getCaptions();
        // Captions are applied only when there are at least two entries; get looks up keys 0 and
        // 1, and a missing key returns null, which setButtonText skips.
        if (captions != null && captions.size() > 1) {
            setButtonText(button1, captions.get(0));
            setButtonText(button2, captions.get(1));
        }
        int val = widget.getValue().getValue().intValue();

        // The button that matches the current value is disabled; for example, value 1 enables
        // button1 and disables button2, and any value other than 0 or 1 enables both.
        if (val == 0) {
            button1.setEnabled(false);
            button2.setEnabled(true);
        } else if (val == 1) {
            button1.setEnabled(true);
            button2.setEnabled(false);
        } else {
            button1.setEnabled(true);
            button2.setEnabled(true);
        }
    }

    private void setButtonText(Button button, String text) {
        if (text != null) {
            button.setTag(text);
            // The tag keeps the caption itself for the presenter, while the label is the string
            // that ResourceHelper resolves from that caption.
            button.setText(ResourceHelper.getStringByName(getContext(),text));
        }
    }
}
