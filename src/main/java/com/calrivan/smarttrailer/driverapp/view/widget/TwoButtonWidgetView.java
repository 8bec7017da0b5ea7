/*
 * Shows an up and a down image button whose tags hold the action names that go to the presenter;
 * the tags come from the widget's first two captions. A tap sends one action. A long press starts
 * a repeating task on the Handler that sends the held button's action again each second until
 * release. The shared mChangeInProgress flag stays set while this repeats, so the tap listeners
 * send nothing during that time.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.actor.NominalActorWidget;
import com.calrivan.smarttrailer.driverapp.presenter.TwoButtonActorPresenter;
import com.calrivan.smarttrailer.driverapp.view.ActorView;

public class TwoButtonWidgetView
    extends AbstractWidgetView<ActorView<NominalActorWidget>, TwoButtonActorPresenter, NominalActorWidget>
    implements ActorView<NominalActorWidget> {

    private static final int TIMER_DELAY = 1000;
    @BindView(R.id.button_up) ImageButton buttonUp;
    @BindView(R.id.button_down) ImageButton buttonDown;

    /**
     * True from a long press until the repeat task finds neither button pressed; while it is true,
     * taps send nothing.
     */
    private boolean   mChangeInProgress = false;

    /**
     * Built with no arguments, so it posts to the looper of the thread that creates the view, and
     * repeats run there.
     */
    private Handler mHandler = new Handler();

    // Repeats the action of the held button until it is released
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a button held 2.5 s after the long press fires at 0, 1000 and 2000 ms; the
            // check at 3000 ms finds nothing pressed and stops. Up is checked first, so it wins if
            // both are pressed.
            boolean finish = true;
            if (buttonUp.isPressed()) {
                getPresenter().onActionSelected(buttonUp.getTag().toString());
                finish = false;
            } else  {
                if (buttonDown.isPressed()) {
                    getPresenter().onActionSelected(buttonDown.getTag().toString());
                    finish = false;
                }
            }

            if (finish) {
                // Stopping without reposting is the only place the flag is cleared.
                mChangeInProgress = false;
            } else {
                mHandler.postDelayed(this, TIMER_DELAY);
            }
        }
    };

    public TwoButtonWidgetView(Context context) {
        super(context);
        buttonUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mChangeInProgress) {
                    getPresenter().onActionSelected(buttonUp.getTag().toString());
                }
            }
        });

        buttonDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mChangeInProgress) {
                    getPresenter().onActionSelected(buttonDown.getTag().toString());
                }
            }
        });

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The flag is set before the first run so a tap arriving during the repeat is
                // ignored.
                mChangeInProgress = true;
                mRunnable.run();
                // Returning false leaves the press unconsumed, so Android still calls onClick on
                // release; the flag is still set then, so that extra tap is skipped.
                return false;
            }
        };

        buttonUp.setOnLongClickListener(longClickListener);
        buttonDown.setOnLongClickListener(longClickListener);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.widget_two_button, parent, true);
    }

    @Override
    public TwoButtonActorPresenter createPresenter() {
        return new TwoButtonActorPresenter(widget, getContext());
    }

    @Override
    public void setData(NominalActorWidget data) {
        SparseArray<String> captions = data.getValue().getCaptions();
        // Captions are read by SparseArray keys 0 and 1, not by position; with fewer than two
        // entries the previous tags stay.
        if (captions != null && captions.size() > 1) {
            buttonUp.setTag(captions.get(0));
            buttonDown.setTag(captions.get(1));
        }
    }
}
