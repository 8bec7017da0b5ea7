/*
 * Base tile view for widgets, built on Mosby's view-state frame layout. The constructor inflates
 * the subclass layout, binds the child views, and sends taps and long presses to the presenter.
 * Once a widget is set and the view is attached to a window, bindWidget tags the tile with the
 * widget ID, gives the widget to the presenter and loads it. The setters that override WidgetView
 * (title, icons, alarm) are the view side of that exchange. The selection button shows a tick
 * while the view is activated and the alarm icon while it is not, with mAlarmActivated as the
 * shared state between the two.
 */
package com.calrivan.smarttrailer.driverapp.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.presenter.WidgetPresenter;
import com.calrivan.smarttrailer.driverapp.view.WidgetView;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.layout.MvpViewStateFrameLayout;

public abstract class AbstractWidgetView<V extends WidgetView<W>, P extends WidgetPresenter<V, W>, W extends Widget> extends MvpViewStateFrameLayout<V, P> implements WidgetView<W>, View.OnClickListener,  View.OnLongClickListener {
    private static final String TAG = "AbstractWidgetView";

    /**
     * Only the title is bound as required, so setTitle uses it without a null check; the other
     * views are optional and each use of them in these classes checks for null.
     */
    @BindView(R.id.widget_title)
    TextView mWidgetTitle;

    @BindView(R.id.widget_icon)
    ImageView mWidgetIcon;

    @BindView(R.id.widget_background_icon)
    ImageView mWidgetBackgroundIcon;

    @BindView(R.id.widget_tick_button)
    ImageView mSelectionButton;

    @BindView(R.id.widget_alarm_button)
    ImageView mAlarmButton;

    @BindView(R.id.widget_corner_icon)
    ImageView mWidgetCornerIcon;

    /**
     * Set by setWidget; bindWidget dereferences it once the view is attached, so it must be
     * non-null by then.
     */
    protected W widget;
    private View mContentView;
    /**
     * Holds the last alarm state so that dispatchSetActivated can restore the error icon when the
     * view stops being activated.
     */
    private boolean mAlarmActivated = false;

    /**
     * Passes no attribute set and uses the Widget style as the default style resource, then builds
     * the content in init; subclass constructors run after this, so their bound fields are ready
     * there.
     */
    public AbstractWidgetView(Context context) {
        super(context, null, 0, R.style.Widget);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    private void init() {
        // Subclasses inflate into this layout with attachToRoot true, which returns this
        // container, so the binding searches the whole tile; binding comes before the hook so the
        // hook can use the views.
        mContentView = onCreateView(LayoutInflater.from(getContext()),this);
        ButterKnife.bind(this,mContentView);
        onViewCreated(mContentView);

        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected void onViewCreated(View view) {
    }

    @Override
    public ViewState<V> createViewState() {
        return new SimpleViewState<>();

    }

    @Override
    public void onNewViewStateInstance() {
    }

    /**
     * bindWidget runs after super.onAttachedToWindow, where the Mosby base sets up the presenter
     * that bindWidget needs.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindWidget();
    }

    /**
     * Works before or after attachment: before, it only stores the widget and onAttachedToWindow
     * binds it later; after, it binds at once.
     */
    public void setWidget(W widget) {
        this.widget = widget;
        bindWidget();
    }

    private void bindWidget() {
        // Without a window the call is skipped; with one, the tile carries its widget ID as both
        // its tag and its transition name.
        if (isAttachedToWindow()) {
            setTag(widget.getWidgetId());
            setTransitionName(widget.getWidgetId());
            getPresenter().setWidget(widget);
            getPresenter().load();
            // The background is chosen after the presenter has the widget, because hasDetails is
            // asked of the presenter.
            updateBackground();
        }
    }

    /**
     * If the presenter reports details, the tile gets the clickable background and a visible
     * corner icon; otherwise it gets the plain background and the corner icon is INVISIBLE but
     * keeps its space.
     */
    public void updateBackground() {
        boolean hasDetails = getPresenter().hasDetails();
        setBackground(getContext().getDrawable(hasDetails ? R.drawable.tile_background_clickable : R.drawable.tile_background));
        if (mWidgetCornerIcon != null) {
            mWidgetCornerIcon.setVisibility(hasDetails ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        mWidgetTitle.setText(title);
    }

    @Override
    public void setIcon(Drawable drawable) {
        // A null drawable collapses the icon with GONE so it takes no space; if the layout has no
        // icon view, the call does nothing.
        if (mWidgetIcon != null) {
            if (drawable != null) {
                mWidgetIcon.setVisibility(VISIBLE);
                mWidgetIcon.setImageDrawable(drawable);
            } else {
                mWidgetIcon.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setBackgroundIcon(Drawable drawable) {
        // A null drawable clears the image, but the view's visibility is left as it is.
        if (mWidgetBackgroundIcon != null) {
            mWidgetBackgroundIcon.setImageDrawable(drawable);
        }
    }


    @Override
    public void onClick(View v) {
        // onLongClick below returns true, which consumes the long press, so a long press does not
        // also end up calling select.
        presenter.select();
    }

    @Override
    public boolean onLongClick(View v) {
        getPresenter().activateContextualMode();
        return true;
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        if (mSelectionButton != null && isActivated()) {
            if (selected) {
                mSelectionButton.setImageResource(R.drawable.ic_active);
            } else {
                mSelectionButton.setImageResource(R.drawable.ic_active_outline);
            }
        }
    }

    @Override
    public void dispatchSetActivated(boolean activated) {
        // Becoming activated reuses dispatchSetSelected to draw the tick for the current
        // selection; becoming deactivated restores the error icon from mAlarmActivated or clears
        // the button.
        super.dispatchSetActivated(activated);
        if (mSelectionButton != null) {
            if (activated) {
                dispatchSetSelected(isSelected());
            } else {
                if (mAlarmActivated) {
                    mSelectionButton.setImageResource(R.drawable.ic_error);
                } else {
                    mSelectionButton.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is at least the width of one column
        // For example, a width of 600 with span 2 gives 300, so the tile is at least 300 tall.
        // This divides by getColumnSpan, so a span of 0 throws.
        int squareSize = getMeasuredWidth() / getColumnSpan();
        squareSize = Math.max(squareSize, getMeasuredHeight());
        setMeasuredDimension(getMeasuredWidth(), squareSize);

        // The children are measured at exactly the final size; after setMeasuredDimension this
        // includes the raised height, so the content fills the whole tile.
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setAlarmActivated(boolean alarmActivated) {
        mAlarmActivated = alarmActivated;
        if (mSelectionButton != null && !isActivated()) {
            if (alarmActivated) {
                mSelectionButton.setImageResource(R.drawable.ic_error);
            } else {
                mSelectionButton.setImageDrawable(null);
            }
        }
    }

    @Override
    public void setAlarmEnabled(boolean enabled) {
        if (mAlarmButton != null) {
            mAlarmButton.setVisibility(VISIBLE);
            if (enabled) {
                mAlarmButton.setImageResource(R.drawable.ic_alarm_active);
            } else {
                mAlarmButton.setImageResource(R.drawable.ic_alarm_inactive);
            }
        }
    }

    @Override
    public void hideAlarm() {
        if (mAlarmButton != null) {
            mAlarmButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The number of grid columns the tile spans, used as the divisor for the minimum height in
     * onMeasure; ConnectNetworkWidgetView overrides it with 2.
     */
    public int getColumnSpan() {
        return 1;
    }


    /**
     * A view state that keeps nothing: every write is empty, restoreInstanceState returns null and
     * apply leaves the view unchanged.
     */
    private static class SimpleViewState<WV extends WidgetView> implements RestorableParcelableViewState<WV> {

        @Override
        public void saveInstanceState(Bundle out) {

        }

        @Override
        public RestorableViewState<WV> restoreInstanceState(Bundle in) {
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public void apply(WV view, boolean retained) {

        }

        /**
         * Reads nothing from the parcel, which matches writeToParcel writing nothing.
         */
        public static final Creator<SimpleViewState<?>> CREATOR = new Creator<SimpleViewState<?>>() {
            @Override
            public SimpleViewState<?> createFromParcel(Parcel source) {
                return new SimpleViewState<>();
            }

            @Override
            public SimpleViewState<?>[] newArray(int size) {
                return new SimpleViewState[0];
            }
        };
    }
}
