/*
 * Shows the overview pages as tabs of a ViewPager and forwards the presenter's requests to other
 * screens. The presenter sends the page names to showTabs, and PagesAdapter builds one
 * WidgetListFragment per name. Page changes and onResume tell the presenter which page is current.
 * The presenter then calls back to open details, the report or the printer stepper, to toggle
 * selection mode or to show messages. Because every screen's presenter hears these calls,
 * isInFront gates the ones that need a visible screen. mActionMode is shared by
 * toggleContextualMode and ContextualModeCallback, so each can tell which side closed the mode.
 */
package com.calrivan.smarttrailer.driverapp.view.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.presenter.MainPresenter;
import com.calrivan.smarttrailer.driverapp.utils.ResourceHelper;
import com.calrivan.smarttrailer.driverapp.view.MainView;
import com.calrivan.smarttrailer.driverapp.view.fragment.WidgetListFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: one tab per overview page, each a list of tiles. It opens the details screens and
 * the temperature report, and runs the selection mode of the overview pages.
 */
public class MainActivity extends MvpActivity<MainView, MainPresenter> implements MainView {

    /**
     * Page name of the function overview; the selection menu offers "keep selected" only on this
     * page and "remove selected" on every other page.
     */
    private static final String FUNCTION_OVERVIEW = "function_overview";

    /**
     * Page names in tab order, filled only by showTabs; the pager position indexes it in the
     * adapter, the page listener, onResume and the selection menu.
     */
    private final List<String> mPages = new ArrayList<>();
    private PagesAdapter mPagesAdapter;
    private ViewPager mPager;
    /**
     * Non-null only while the selection mode is shown; it is cleared before finish() when the
     * presenter ends the mode, which tells onDestroyActionMode who closed it.
     */
    private ActionMode mActionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mPager = findViewById(R.id.pager);
        mPagesAdapter = new PagesAdapter();
        mPager.setAdapter(mPagesAdapter);
        // ViewPager reports only changes of page here, not the page shown first; onResume covers
        // that one once pages exist.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.selectPage(mPages.get(position));
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(mPager);

        // The presenter answers with showTabs; until then getCount is 0 and the pager shows
        // nothing.
        presenter.loadOverviewPages();
    }

    @Override
    public MainPresenter createPresenter() {
        MainPresenter presenter = new MainPresenter();
        presenter.initWidgetManager(this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A details screen leaves its own id as the current list; the shown tab is current again.
        if (!mPages.isEmpty()) {
            presenter.selectPage(mPages.get(mPager.getCurrentItem()));
        }
    }

    @Override
    public void showTabs(List<String> pageNames) {
        mPages.clear();
        mPages.addAll(pageNames);
        mPagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetailsView(String widgetId) {
        // The details screen reads the widget id from this extra.
        Intent intent = new Intent(this, FunctionDetailsActivity.class);
        intent.putExtra(FunctionDetailsActivity.EXTRA_WIDGET_ID, widgetId);
        // The tile of the widget carries its id as tag and transition name.
        View tile = isInFront() ? getWindow().getDecorView().findViewWithTag(widgetId) : null;
        // No tile is found when this screen is not in front or no view in the window carries that
        // tag; then the details screen opens without a shared-element transition.
        if (tile != null) {
            // The transition name passed is the widget id, so the details screen's shared view
            // must use the same name.
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, tile, widgetId).toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void showHomeView() {
        // Brings this screen back to the top, closing the details screens above it.
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes the screens above the existing main screen; SINGLE_TOP then hands it
        // the intent instead of creating a new one, so its pages and presenter stay.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void showTemperaturePrinter() {
        // Opens the two-step printer configuration stepper, not PrinterActivity.
        startActivity(new Intent(this, PrinterStepperActivity.class));
    }

    @Override
    public void showTemperatureReport() {
        startActivity(new Intent(this, TemperatureReportActivity.class));
    }

    @Override
    public void toggleContextualMode(boolean show) {
        if (show) {
            // Every screen's presenter hears the event; only the screen in front shows the mode.
            if (mActionMode == null && isInFront()) {
                // Starting the mode calls onCreateActionMode, which picks the menu items for the
                // page shown at this moment; the null check keeps a second call from starting a
                // second mode.
                mActionMode = startSupportActionMode(new ContextualModeCallback());
            }
        } else if (mActionMode != null) {
            ActionMode mode = mActionMode;
            // Cleared before finish(), so onDestroyActionMode finds null and does not report the
            // end back to the presenter, which asked for it.
            mActionMode = null;
            mode.finish();
        }
    }

    @Override
    public void showInfoMessage(String text, boolean isError, String widgetId) {
        // Every screen's presenter hears the message; only the screen in front shows it.
        if (!isInFront()) {
            return;
        }
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text,
                isError ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        if (widgetId != null) {
            // The action opens the widget named in the message; this screen is in front here, so
            // the tile transition can run.
            snackbar.setAction(R.string.action_show_details, v -> showDetailsView(widgetId));
        }
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The lists ask for permissions through this activity; the shown list handles the answer.
        Fragment shownPage = mPagesAdapter.getShownPage();
        // Null until the pager has set a primary page.
        if (shownPage != null) {
            shownPage.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean isInFront() {
        // RESUMED holds only between onResume and onPause, so a main screen covered by a details
        // screen answers false.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * One list per overview page; only the shown page is resumed, so only it reloads on resume.
     */
    private class PagesAdapter extends FragmentPagerAdapter {
        /**
         * Set by the pager through setPrimaryItem whenever the shown page changes.
         */
        private Fragment mShownPage;

        PagesAdapter() {
            // Pages other than the shown one stay at most STARTED.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        Fragment getShownPage() {
            return mShownPage;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The object is what instantiateItem returned for this position, the page's fragment.
            mShownPage = (Fragment) object;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when no fragment exists yet for this position.
            return WidgetListFragment.newInstance(mPages.get(position));
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The caption is the string resource named as the list, e.g. @string/function_overview.
            return ResourceHelper.getStringByName(MainActivity.this, ResourceHelper.PREFIX_STRING + mPages.get(position));
        }
    }

    /**
     * Selection mode of the overview pages: keep the selected functions (function overview) or
     * remove the selected tiles (status overview), or select all. Leaving it ends the mode.
     */
    private class ContextualModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_main_contextual, menu);
            // Read once when the mode starts; onPrepareActionMode returns false, so the items are
            // not rebuilt while the mode lasts.
            boolean functionPage = FUNCTION_OVERVIEW.equals(mPages.get(mPager.getCurrentItem()));
            menu.findItem(R.id.action_keep_selected).setVisible(functionPage);
            menu.findItem(R.id.action_remove_selected).setVisible(!functionPage);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu did not change.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.action_select_all) {
                // The mode stays open, so the user can change the selection further.
                presenter.toggleSelection();
                return true;
            } else if (id == R.id.action_keep_selected) {
                presenter.filterSelected();
                // finish() leads to onDestroyActionMode with mActionMode still set, so the
                // presenter is told to leave the mode.
                mode.finish();
                return true;
            } else if (id == R.id.action_remove_selected) {
                presenter.removeSelected();
                mode.finish();
                return true;
            }
            // Items not handled here are left to the framework.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Closed by the user (not by toggleContextualMode): the mode ends for everyone.
            if (mActionMode != null) {
                mActionMode = null;
                // Tells the presenter, which then informs the other screens that the mode has
                // ended.
                presenter.setContextualMode(false);
            }
        }
    }
}
