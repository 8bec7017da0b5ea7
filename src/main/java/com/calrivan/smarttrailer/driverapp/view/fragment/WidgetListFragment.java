/*
 * Shows a named list of widgets in a pull-to-refresh grid with Mosby's loading, content and error
 * states, and lets the user drag movable widgets to reorder them. The title from the arguments
 * goes to the presenter, which loads widgets on every resume and on each pull and delivers them to
 * setData. Drags go from the touch helper to the presenter's moveWidget. A QR scan first checks
 * the camera permission and posts the scanned contents on the EventBus. Each state change sets the
 * refresh indicator and starts the activity's postponed enter transition.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.EmptyListException;
import com.calrivan.smarttrailer.driverapp.model.Widget;
import com.calrivan.smarttrailer.driverapp.model.events.ActionItemSelectEvent;
import com.calrivan.smarttrailer.driverapp.presenter.WidgetListPresenter;
import com.calrivan.smarttrailer.driverapp.utils.PopupsUtils;
import com.calrivan.smarttrailer.driverapp.view.WidgetListView;
import com.calrivan.smarttrailer.driverapp.view.adapter.SpacesItemDecoration;
import com.calrivan.smarttrailer.driverapp.view.adapter.WidgetAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.lucasr.twowayview.widget.TwoWayView;

public class WidgetListFragment extends MvpLceFragment<SwipeRefreshLayout, List<Widget>, WidgetListView, WidgetListPresenter> implements WidgetListView, SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_TITLE = "title";

    /**
     * Request code of the camera permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    private static final int PERMISSION_REQ = 0;

    /**
     * Read from the arguments in onCreate; both createPresenter and getTitle use it.
     */
    private String mName;
    /**
     * Rebuilt in each onViewCreated, since the retained fragment outlives its views.
     */
    private WidgetAdapter mAdapter;
    private Unbinder mUnbinder;

    /**
     * Created once per fragment instance; a new ItemTouchHelper wraps it for each created view.
     */
    private ItemTouchHelper.SimpleCallback mTouchHelperCallback = new WidgetTouchHelper();

    @BindView(R.id.recyclerView)
    TwoWayView mRecyclerView;

    /**
     * Holds the error view; the animate overrides switch this container rather than the bare error
     * view.
     */
    @BindView(R.id.errorViewContainer)
    LinearLayout mErrorViewContainer;

    /**
     * @param title the title of the widget list
     * @return A new instance of fragment WidgetListFragment.
     */
    public static WidgetListFragment newInstance(final String title) {
        final WidgetListFragment fragment = new WidgetListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public WidgetListFragment() {

    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mName = getArguments().getString(ARG_TITLE);
        }

        // The fragment instance survives configuration changes, so mName and the other fields are
        // kept while the views are recreated.
        setRetainInstance(true);
    }

    @Override
    public WidgetListPresenter createPresenter() {
        // Uses the title read in onCreate; null if no argument was passed.
        return new WidgetListPresenter(mName);
    }

    @Override
    protected String getErrorMessage(final Throwable e, final boolean pullToRefresh) {
        try {
            // Rethrowing lets the catch clauses pick a message by type: an empty result gets its
            // own text, and any other error gets the generic fetch error.
            throw e;

        } catch (final EmptyListException ex) {
            return getString(R.string.error_no_widgets);

        } catch (final Throwable ex) {
            return getString(R.string.error_data_fetch);
        }
    }

    public String getTitle() {
        return mName;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_widget_list, container, false);
        // Bound here, before onViewCreated uses mRecyclerView and mErrorViewContainer.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // contentView is the SwipeRefreshLayout set up by super.onViewCreated, so this call must
        // follow it; a pull then reaches onRefresh.
        contentView.setOnRefreshListener(this);

        mAdapter = new WidgetAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Spacing comes from the cell_spacing dimension, resolved with the application context.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DriverApplication.getContext(), R.dimen.cell_spacing));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Ties drag handling to the current RecyclerView; a recreated view gets its own helper.
        new ItemTouchHelper(mTouchHelperCallback).attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; the retained fragment itself stays.
        mUnbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // true marks a pull-to-refresh load, which showLoading uses to keep the indicator
        // spinning.
        loadData(true);
    }

    @Override
    public void setData(final List<Widget> data) {
        mAdapter.updateWidgets(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(final boolean pullToRefresh) {
        getPresenter().loadWidgets(pullToRefresh);
    }

    private boolean moveItem(final Widget from, final Widget to) {
        // Returns the presenter's answer, which onMove hands back to the touch helper.
        return getPresenter().moveWidget(from, to);
    }

    @Override
    public void itemMoved(final int fromPosition, final int toPosition) {
        // The positions are not used; every item is rebound after a move.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        super.showContent();

        // Loading has ended, so the pull indicator is stopped.
        contentView.setRefreshing(false);

        // All three state methods start the postponed enter transition, so it begins with
        // whichever state is shown first.
        getActivity().startPostponedEnterTransition();
    }

    @Override
    public void showError(final Throwable e, final boolean pullToRefresh) {
        super.showError(e, pullToRefresh);

        contentView.setRefreshing(false);

        getActivity().startPostponedEnterTransition();
    }

    @Override
    public void showLoading(final boolean pullToRefresh) {
        super.showLoading(pullToRefresh);

        // keep the refresh indicator in sync with pull-to-refresh loading
        contentView.setRefreshing(pullToRefresh);

        getActivity().startPostponedEnterTransition();
    }

    /**
     * Animates the error view container instead of the plain error view.
     */
    @Override
    protected void animateErrorViewIn() {
        // LceAnimator hides the two views it is not showing, so all three overrides pass the same
        // container; otherwise the error container could stay visible over content or loading.
        LceAnimator.showErrorView(loadingView, contentView, mErrorViewContainer);
    }

    /**
     * Animates the loading view against the error view container.
     */
    @Override
    protected void animateLoadingViewIn() {
        LceAnimator.showLoading(loadingView, contentView, mErrorViewContainer);
    }

    /**
     * Animates the content view against the error view container.
     */
    @Override
    protected void animateContentViewIn() {
        LceAnimator.showContent(loadingView, contentView, mErrorViewContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the scanner, as a normal load without
        // the pull indicator.
        loadData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showQRCaptureView() {
        // Without the permission the scan is not started here; requestCameraPermission asks for
        // it, and onRequestPermissionsResult starts the scan if it is granted.
        if (requestCameraPermission()) {
            IntentIntegrator.forSupportFragment(this).initiateScan();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The parser returns null for results that do not belong to the scanner's request, and the
        // contents are null when the scan ends without a code.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                // pass the scanned contents on to the wifi network list action
                EventBus.getDefault().post(new ActionItemSelectEvent(this, "wifi_network_list", result.getContents()));
            }
        }
    }

    private boolean requestCameraPermission() {
        // Below API level M permissions are granted at install time, so the check is skipped and
        // true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                PERMISSION_REQ);

                // false tells the caller to wait for the permission result instead of scanning
                // now.
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ) {
            // An empty results array counts as denied; only the first entry is checked because a
            // single permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentIntegrator.forSupportFragment(this).initiateScan();
            } else {
                PopupsUtils.showToast(getActivity(), getString(R.string.permissions_denied), Toast.LENGTH_LONG);
            }
        }
    }

    private class WidgetTouchHelper extends ItemTouchHelper.SimpleCallback {
        private WidgetTouchHelper() {
            // Dragging is allowed in all four directions, as a grid needs, and the swipe
            // directions are 0, so swiping is off.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public int getDragDirs(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
            final WidgetAdapter.WidgetViewHolder widgetViewHolder = (WidgetAdapter.WidgetViewHolder) viewHolder;
            // Widgets that are not movable report no drag directions, so they cannot be picked up;
            // every holder is assumed to be a WidgetViewHolder.
            return widgetViewHolder.isMoveable() ? super.getDragDirs(recyclerView, viewHolder) : 0;
        }

        @Override
        public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
            // The adapter maps both holders to their widgets; a true result tells ItemTouchHelper
            // the move was accepted.
            return moveItem(mAdapter.getWidgetForViewHolder((WidgetAdapter.WidgetViewHolder) viewHolder), mAdapter.getWidgetForViewHolder((WidgetAdapter.WidgetViewHolder) target));
        }

        @Override
        public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        }
    }
}
