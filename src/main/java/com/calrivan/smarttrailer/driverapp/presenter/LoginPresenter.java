/*
 * Runs the login step: the view hands credentials to the login process's task, which is verified
 * and saved. A ProceedStepEvent on the default EventBus then advances the step. Every call uses
 * the task taken from the process in the constructor.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.exception.ExceptionVerificationError;
import com.calrivan.smarttrailer.driverapp.model.events.ProceedStepEvent;
import com.calrivan.smarttrailer.driverapp.model.login.LoginProcess;
import com.calrivan.smarttrailer.driverapp.model.login.LoginProcessTask;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.view.LoginView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.stepstone.stepper.VerificationError;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends MvpBasePresenter<LoginView> {
    private LoginProcessTask mProcessTask;

    public LoginPresenter(LoginProcess loginProcess) {
        mProcessTask = loginProcess.getLoginTask();
    }

    /**
     * Returns null when the task verifies without throwing, which the stepper library treats as
     * valid. Any Throwable, including errors, is wrapped as an ExceptionVerificationError.
     */
    public VerificationError verifyInput() {
        try {
            mProcessTask.verify();
            return null;
        } catch (Throwable exception) {
            return new ExceptionVerificationError(exception);
        }
    }

    /**
     * verify and save act on this same task, so credentials are set here before verifyInput or
     * login.
     */
    public void setCredentials(String username, String customer, String password) {
        mProcessTask.setUsername(username);
        mProcessTask.setCustomer(customer);
        mProcessTask.setPassword(password);
    }

    public void cancelLogin() {

    }

    public void proceed() {
        EventBus.getDefault().post(new ProceedStepEvent(1, false));
    }

    /**
     * The loading state is shown only with a view attached. If the view has detached when save
     * finishes, the callback gets neither onSuccess nor onError.
     */
    public void login(final OnLoginCompletedCallback callback) {
        if (isViewAttached())
            getView().showLoading();

        mProcessTask.save(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                if (isViewAttached()) callback.onSuccess();
            }

            @Override
            public void onError(Throwable exception) {
                if (isViewAttached()) callback.onError(exception);
            }
        });
    }

    public interface OnLoginCompletedCallback {
        void onSuccess();
        void onError(Throwable e);
    }
}
