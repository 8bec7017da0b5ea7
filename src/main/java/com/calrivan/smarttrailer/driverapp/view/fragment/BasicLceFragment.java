/*
 * Base fragment for screens that switch between a loading view, a content view and an error text
 * view. onCreateView inflates the layout a subclass names and binds the three views into fields,
 * and onDestroyView releases them. The show methods route through protected animate hooks that
 * call LceAnimator, so subclasses can change how the switch happens. showError first fills the
 * error text from the subclass's message mapping.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.view.BasicLceView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;

public abstract class BasicLceFragment<V extends BasicLceView, P extends MvpBasePresenter<V>> extends MvpFragment<V, P>
        implements BasicLceView {

    @BindView(R.id.loadingView)
    View loadingView;

    @BindView(R.id.contentView)
    View contentView;

    @BindView(R.id.errorView)
    TextView errorView;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        // The layout from getLayoutResource must hold views with ids loadingView, contentView and
        // errorView, the last a TextView, or binding fails.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they are not used after the view hierarchy is gone.
        mUnbinder.unbind();
    }

    @Override
    public void showLoading() {
        animateLoadingViewIn();
    }

    @Override
    public void showContent() {
        animateContentViewIn();
    }

    @Override
    public void showError(Throwable e) {
        // The text is set before the animation so the error view appears with its message.
        errorView.setText(getErrorMessage(e));
        animateErrorViewIn();
    }

    protected void animateErrorViewIn() {
        LceAnimator.showErrorView(loadingView, contentView, errorView);
    }

    protected void animateLoadingViewIn() {
        LceAnimator.showLoading(loadingView, contentView, errorView);
    }

    protected void animateContentViewIn() {
        LceAnimator.showContent(loadingView, contentView, errorView);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract String getErrorMessage(Throwable e);
}
