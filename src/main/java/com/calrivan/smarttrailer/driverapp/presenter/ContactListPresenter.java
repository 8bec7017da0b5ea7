/*
 * Loads the contact list through the process's contact-list task and shows it in the attached
 * view, then records the user's selection on both the task and the process. The task is fetched
 * once in the constructor, so loading, cancelling and selecting all act on that same task.
 */
package com.calrivan.smarttrailer.driverapp.presenter;

import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.Contact;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ContactListTask;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ContactProcess;
import com.calrivan.smarttrailer.driverapp.view.ContactListView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

public class ContactListPresenter extends MvpBasePresenter<ContactListView> {
    private ContactProcess mProcess;
    private ContactListTask mTask;

    public ContactListPresenter(ContactProcess process) {
        mProcess = process;
        mTask = process.getContactListTask();
    }

    /**
     * Task results reach the view only while one is attached; otherwise they are dropped.
     */
    public void loadData(boolean pullToRefresh) {
        mTask.prepare(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                if (isViewAttached()) {
                    // Data is set before showContent so the content shown is already filled.
                    getView().setData(mTask.getContacts());
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable exception) {
                if (isViewAttached()) {
                    getView().showError(exception, false);
                }
            }
        });
    }

    public void cancelLoading() {
        mTask.cancel();
    }

    /**
     * The selection is stored on both the task and the process, then onSuccess is called directly
     * on the calling thread.
     */
    public void selectContacts(List<Contact> selectedContacts, final OnContactsSelectedCallback callback) {
        mTask.setSelectedContacts(selectedContacts);
        mProcess.setSelectedContacts(selectedContacts);
        callback.onSuccess();
    }

    public interface OnContactsSelectedCallback {
        void onSuccess();
        void onError(Throwable exception);
    }
}
