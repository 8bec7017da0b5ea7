/*
 * Login step of the stepper flow, built on BasicLceFragment with a form of username, customer and
 * password fields. verifyStep hands the typed credentials to the presenter and returns its
 * verdict. On Next the keyboard is hidden, and the presenter's login either advances the stepper
 * or shows the mapped error. Errors keep the form visible so input can be corrected, and
 * getErrorMessage also marks the offending field. Selecting the step also starts a login attempt,
 * which goes on through the presenter's proceed on success.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.ExceptionVerificationError;
import com.calrivan.smarttrailer.driverapp.exception.FieldInputException;
import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.TemperatureReportProcess;
import com.calrivan.smarttrailer.driverapp.presenter.LoginPresenter;
import com.calrivan.smarttrailer.driverapp.view.LoginView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.net.UnknownHostException;

/**
 * The fragment for the login step in the temperature
 * report.
 */
public class LoginFragment extends BasicLceFragment<LoginView, LoginPresenter>
        implements LoginView, BlockingStep {

    private static final String ARG_PROCESS = "process";

    @BindView(R.id.containerView)
    View contentContainer;

    @BindView(R.id.usernameLabel)
    TextInputLayout usernameLabel;

    @BindView(R.id.customerLabel)
    TextInputLayout customerLabel;

    @BindView(R.id.passwordLabel)
    TextInputLayout passwordLabel;

    @BindView(R.id.usernameInput)
    TextInputEditText username;

    @BindView(R.id.customerInput)
    TextInputEditText customer;

    @BindView(R.id.passwordInput)
    TextInputEditText password;

    /**
     * Null until onCreate reads the arguments; createPresenter passes it to LoginPresenter.
     */
    private TemperatureReportProcess mProcess;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(mProcess);
    }

    /**
     * Creates a new instance of the {@link LoginFragment}.
     *
     * @return the created fragment.
     */
    public static LoginFragment newInstance(Process process) {
        LoginFragment loginFragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROCESS, process);
        loginFragment.setArguments(args);
        return loginFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The Process stored by newInstance is read back as a TemperatureReportProcess.
            mProcess = getArguments().getParcelable(ARG_PROCESS);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start with the login form visible
        showContent();
    }

    @Override
    public void onSelected() {
        getPresenter().login(new LoginPresenter.OnLoginCompletedCallback() {
            @Override
            public void onSuccess() {
                getPresenter().proceed();
            }

            @Override
            public void onError(Throwable t) {
                showContent();
            }
        });
    }

    @Override
    public VerificationError verifyStep() {
        // Clears messages from an earlier attempt so only the fields failing this check show an
        // error.
        usernameLabel.setError(null);
        customerLabel.setError(null);
        passwordLabel.setError(null);

        String plainUsername = username.getText().toString();
        String plainCustomer = customer.getText().toString();
        String plainPassword = password.getText().toString();

        getPresenter().setCredentials(plainUsername, plainCustomer, plainPassword);
        // Returns the presenter's VerificationError, which is null when the stepper may proceed.
        return getPresenter().verifyInput();
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        // async errors need to be propagated without modification
        if (error instanceof ExceptionVerificationError) {
            // The wrapped cause reaches getErrorMessage with its own type. For example, a
            // LoginException still yields the wrong-credentials text.
            showError(((ExceptionVerificationError) error).getCause());
        } else {
            // Other errors become a plain Exception, which getErrorMessage maps to the generic
            // unknown-error text.
            showError(new Exception(error.getErrorMessage()));
        }
    }

    @Override
    protected void animateLoadingViewIn() {
        // Passing contentContainer hides the whole form while loading, unlike the base method.
        LceAnimator.showLoading(loadingView, contentContainer, errorView);
    }

    @Override
    protected void animateErrorViewIn() {
        // Restores the container that animateLoadingViewIn hid.
        contentContainer.setVisibility(View.VISIBLE);
        super.animateErrorViewIn();
        // The base animation hides contentView, so showing it again keeps the form next to the
        // error text.
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void animateContentViewIn() {
        // Restores the container hidden by animateLoadingViewIn before the base animation shows
        // contentView.
        contentContainer.setVisibility(View.VISIBLE);
        super.animateContentViewIn();
    }

    @Override
    protected String getErrorMessage(Throwable e) {
        try {
            // Rethrowing picks the message by runtime type. Catch order matters, because the
            // Throwable clause takes everything not matched above it.
            throw e;
        } catch (LoginException loginException) {
            passwordLabel.requestFocus();
            return getString(R.string.login_wrong_credentials);
        } catch (FieldInputException fieldEx) {
            // Each field's tag is compared separately, so a tag shared by several inputs marks all
            // of them. The label's hint is formatted into the missing-field message.
            if (fieldEx.getTag().equals(username.getTag())) {
                usernameLabel.setError(getString(R.string.login_input_field_missing, usernameLabel.getHint()));
            }
            if (fieldEx.getTag().equals(customer.getTag())) {
                customerLabel.setError(getString(R.string.login_input_field_missing, customerLabel.getHint()));
            }
            if (fieldEx.getTag().equals(password.getTag())) {
                passwordLabel.setError(getString(R.string.login_input_field_missing, passwordLabel.getHint()));
            }
            return getString(R.string.login_check_input);
        } catch (UnknownHostException unknownHostException) {
            return getString(R.string.error_server_unreachable);
        } catch (Throwable throwable) {
            return getString(R.string.error_unknown);
        }
    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        // Hides the soft keyboard, using the form container's window token, before logging in.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentContainer.getWindowToken(), 0);

        getPresenter().login(new LoginPresenter.OnLoginCompletedCallback() {
            @Override
            public void onSuccess() {
                showContent();
                callback.goToNextStep();
            }

            @Override
            public void onError(Throwable t) {
                // Shows the mapped message and flags the stepper's error state, so the step is not
                // left.
                showError(t);
                callback.getStepperLayout().updateErrorState(true);
            }
        });
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Cancels a login in progress before navigating back.
        getPresenter().cancelLogin();
        callback.goToPrevStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }
}
