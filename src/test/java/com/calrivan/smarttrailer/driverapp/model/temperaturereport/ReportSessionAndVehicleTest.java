/*
 * Tests the report's login session and the vehicle lookup against a BackendServer started on a
 * free port. startBackend points backend.url at it and resets the HTTP client's network. login
 * turns a task's callback into "completed" or the error's text. The view and the @Subscribe method
 * both add to one list, so the order of shown errors and posted step events can be checked.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calrivan.backend.BackendServer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.exception.InvalidResourceException;
import com.calrivan.smarttrailer.driverapp.model.events.ProceedStepEvent;
import com.calrivan.smarttrailer.driverapp.model.login.LoginProcessTask;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.presenter.ReportTemplateListPresenter;
import com.calrivan.smarttrailer.driverapp.utils.HTTPClient;
import com.calrivan.smarttrailer.driverapp.view.ReportTemplateListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The session the report rests on, and the vehicle lookup's branches, against the back-end
 * stand-in. Each test starts a back end of its own (so no session from another test counts).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSessionAndVehicleTest {
    /**
     * Shared by the view's callbacks and the event subscriber, in arrival order.
     */
    private final List<Object> seen = new ArrayList<>();
    /** The presenter holds its view weakly: the test holds it, so no garbage collection detaches it. */
    private final ReportTemplateListView view = view();

    @Test
    public void theSessionOutlivesANetworkChange() throws Exception {
        startBackend();
        TemperatureReportProcess first = new TemperatureReportProcess();
        first.getLoginTask().setUsername("driver");
        first.getLoginTask().setCustomer("coldchain");
        first.getLoginTask().setPassword("driver123");
        // On failure the assertion shows the error text instead of just "completed".
        assertEquals("logged in", "completed", login(first.getLoginTask()));
        // The mobile network changes: the HTTP client is built anew; a process without credentials still logs in.
        HTTPClient.setNetwork(null);
        assertEquals("kept session", "completed", login(new TemperatureReportProcess().getLoginTask()));
    }

    @Test
    public void theVehicleLookupWithoutVinOrWithoutSession() throws Exception {
        startBackend();
        // Registers onProceed so that ProceedStepEvents land in seen.
        EventBus.getDefault().register(this);
        ReportTemplateListPresenter presenter = new ReportTemplateListPresenter(new TemperatureReportProcess());
        presenter.attachView(view);
        // No VIN from the CTU yet: "no vehicle connected".
        presenter.loadData(false);
        assertTrue(seen.get(0) instanceof InvalidResourceException);

        // A VIN, but no session: the stepper goes back to the login step, marked failed.
        DriverApplication.getContext().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE).edit()
                .putString("vehicle_identification_number", "CRV0SIM0000000001").commit();
        presenter.loadData(false);
        // With a VIN the lookup goes to the back end, so the step event arrives later and is
        // waited for.
        assertTrue(CtuLink.await(() -> seen.size() == 2));
        assertTrue(seen.get(1) instanceof ProceedStepEvent);
        // Step 0 is the login step, and showErrorState marks it failed.
        assertEquals(0, ((ProceedStepEvent) seen.get(1)).getStep());
        assertTrue(((ProceedStepEvent) seen.get(1)).showErrorState());
    }

    @Subscribe
    public void onProceed(ProceedStepEvent event) {
        seen.add(event);
    }

    private static void startBackend() throws Exception {
        // Port 0 lets the server pick a free port; getBaseUrl reports it.
        BackendServer backend = new BackendServer(0);
        backend.start();
        System.setProperty("backend.url", backend.getBaseUrl());
        // Called after backend.url is set, so the client is built anew against this back end.
        HTTPClient.setNetwork(null);
    }

    private static String login(LoginProcessTask task) throws Exception {
        String[] result = new String[1];
        // save runs the login; its callback may come on another thread, so the result is waited
        // for.
        task.save(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                result[0] = "completed";
            }

            @Override
            public void onError(Throwable throwable) {
                result[0] = String.valueOf(throwable);
            }
        });
        assertTrue(CtuLink.await(() -> result[0] != null));
        return result[0];
    }

    /** Records what the presenter shows: errors and template lists. */
    private ReportTemplateListView view() {
        // Only showError and setData record anything; the other callbacks are ignored.
        return new ReportTemplateListView() {
            @Override
            public void showLoading(boolean pullToRefresh) {
            }

            @Override
            public void showContent() {
            }

            @Override
            public void showError(Throwable e, boolean pullToRefresh) {
                seen.add(e);
            }

            @Override
            public void setData(List<ReportTemplate> data) {
                seen.add(data);
            }

            @Override
            public void loadData(boolean pullToRefresh) {
            }
        };
    }
}
