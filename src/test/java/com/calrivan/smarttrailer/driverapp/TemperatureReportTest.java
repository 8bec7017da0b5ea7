/*
 * Runs a local BackendServer and points the app at it through the backend.url system property
 * before the app starts. The test then walks the temperature report steps, starting from the main
 * screen's tile. Each step is a fragment of TemperatureReportActivity found by its class, and the
 * test checks the login errors, the chosen template and contacts, and the report the server
 * records. The server is then restarted on the same port with data that holds another VIN, so the
 * login reaches the case where no vehicle matches. Text lookups search only the shown views of the
 * window.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.backend.BackendServer;
import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.MainActivity;
import com.calrivan.smarttrailer.driverapp.view.activity.TemperatureReportActivity;
import com.calrivan.smarttrailer.driverapp.view.fragment.ContactListFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.LoginFragment;
import com.calrivan.smarttrailer.driverapp.view.fragment.ReportTemplateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * From the app's start, with the CTU simulator (the VIN) and the back-end stand-in on
 * loopback: the temperature_report tile opens the report stepper; log in, template, contacts,
 * confirm; then a kept session logs in by itself, and a VIN the back end does not know.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class TemperatureReportTest {

    @Test
    public void sendsATemperatureReportThroughTheStepper() throws Exception {
        // Created with port 0; the real port is read back with getPort for the restart below.
        BackendServer backend = new BackendServer(0);
        backend.start();
        // Set before startApp so that the app uses this address.
        System.setProperty("backend.url", backend.getBaseUrl());
        MainActivity main = AppStartTest.startApp();
        // The VIN (CTU sensor 2001) has reached the app when a tile shows it.
        assertTrue(CtuLink.await(() -> String.join("\n", AppStartTest.tiles(main)).contains("CRV0SIM0000000001")));

        ActivityController<TemperatureReportActivity> opened = openReport(main);
        TemperatureReportActivity report = opened.get();
        // The automatic login finds no session and shows the form again; nothing entered asks for the user name.
        assertTrue(CtuLink.await(() -> formShown(report)));
        // Next with every field empty must show both the general check message and the user name
        // message.
        tap(report, "Next");
        assertTrue(CtuLink.await(() -> shows(report, "Please check your input") && shows(report, "User name is required")));
        // A wrong password gives the credentials error and keeps the form on screen.
        logIn(report, "wrong");
        assertTrue(CtuLink.await(() -> shows(report, "Wrong user name, customer or password")));
        logIn(report, "driver123");
        // Checked right after the tap, without waiting, because the loading view is shown only
        // while the login runs.
        assertTrue("loading while logging in", fragment(report, LoginFragment.class).getView().findViewById(R.id.loadingView).isShown());

        // The vehicle is found by the simulator's VIN, then the templates show; a tap picks one.
        RecyclerView templates = list(report, ReportTemplateListFragment.class);
        // The server's data holds three templates; the second one is tapped.
        assertTrue(CtuLink.await(() -> templates.getChildCount() == 3));
        templates.getChildAt(1).performClick();
        RecyclerView contacts = list(report, ContactListFragment.class);
        assertTrue(CtuLink.await(() -> contacts.getChildCount() == 3));
        // The first and third contacts are picked; their uuids are expected below in this order.
        contacts.getChildAt(0).performClick();
        contacts.getChildAt(2).performClick();
        tap(report, "Next");
        // The confirm step shows the period Last 7 days.
        assertTrue(CtuLink.await(() -> shows(report, "Last 7 days")));
        // Recording starts before Complete so that the sent message is not missed.
        Messages.record();
        tap(report, "Complete");
        // The activity finishes once the report has been sent.
        assertTrue(CtuLink.await(report::isFinishing));
        // The finished activity is taken down here, since Robolectric runs no lifecycle on its
        // own.
        opened.pause().stop().destroy();
        assertTrue(Messages.await("Temperature report sent"));

        // Exactly one report, with the second template, the vehicle matching the VIN and the two
        // chosen contacts, identified by their uuids.
        assertEquals(1, backend.getReports().size());
        BackendServer.Report sent = backend.getReports().get(0);
        assertEquals("7e3d5b20-0002-4f2a-b001-000000000002", sent.templateUuid);
        assertEquals("8f1c2a10-0001-4c3e-9a01-000000000001", sent.vehicleUuid);
        assertEquals(Arrays.asList("c0a8e001-0001-4b7d-8c11-000000000001", "c0a8e001-0003-4b7d-8c11-000000000003"),
                sent.contactUuids);

        // A kept session logs in by itself: the stepper goes on to the templates.
        ActivityController<TemperatureReportActivity> again = openReport(main);
        // No login form this time: the kept session takes the stepper straight to the templates.
        RecyclerView templatesAgain = list(again.get(), ReportTemplateListFragment.class);
        assertTrue(CtuLink.await(() -> templatesAgain.getChildCount() == 3));
        again.pause().stop().destroy();

        // A back end that knows no vehicle with the simulator's VIN (restarted: the session is gone).
        int port = backend.getPort();
        // Stopping the server drops the session it held, so the next report has to log in again.
        backend.stop();
        // A copy of the default data with the VIN replaced, so the back end knows only a different
        // vehicle.
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_DATA_FILE)), StandardCharsets.UTF_8)
                .replace("CRV0SIM0000000001", "CRV0SIM0000000009").getBytes(StandardCharsets.UTF_8));
        // The same port is used because the app keeps the address it read at start.
        new BackendServer(port, data.toString()).start();
        TemperatureReportActivity unknown = openReport(main).get();
        assertTrue(CtuLink.await(() -> formShown(unknown)));
        logIn(unknown, "driver123");
        // The message names the VIN the CTU reports, not the one in the data.
        assertTrue(CtuLink.await(() -> shows(unknown, "No vehicle found for VIN CRV0SIM0000000001")));
    }

    private static ActivityController<TemperatureReportActivity> openReport(MainActivity main) throws Exception {
        // The tile is the last of function_overview: scroll down to it.
        RecyclerView tiles = firstList(main.getWindow().getDecorView());
        // Scrolling to the last position makes the list bind the last tile, so findViewWithTag can
        // find it.
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        assertTrue(CtuLink.await(() -> main.getWindow().getDecorView().findViewWithTag("temperature_report") != null));
        main.getWindow().getDecorView().findViewWithTag("temperature_report").performClick();
        CtuLink.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TemperatureReportActivity.class.getName(), intent.getComponent().getClassName());
        // The report activity is built from the same intent, so it receives whatever the tile put
        // in it.
        return Robolectric.buildActivity(TemperatureReportActivity.class, intent).setup();
    }

    private static void logIn(FragmentActivity report, String password) throws Exception {
        // Fills all three fields; only the password changes between calls.
        View form = fragment(report, LoginFragment.class).getView();
        ((TextView) form.findViewById(R.id.usernameInput)).setText("driver");
        ((TextView) form.findViewById(R.id.customerInput)).setText("coldchain");
        ((TextView) form.findViewById(R.id.passwordInput)).setText(password);
        tap(report, "Next");
    }

    private static boolean formShown(FragmentActivity report) {
        // A visible username field means the form is shown, not the loading view.
        return fragment(report, LoginFragment.class).getView().findViewById(R.id.usernameInput).isShown();
    }

    private static RecyclerView list(FragmentActivity report, Class<? extends Fragment> step) throws Exception {
        // Waits until the step's fragment exists and is visible, since the stepper shows one step
        // after another.
        assertTrue(CtuLink.await(() -> fragment(report, step) != null && fragment(report, step).isVisible()));
        // Every list step uses the recyclerView id.
        return fragment(report, step).getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView firstList(View view) {
        // Depth-first search in which hidden views are skipped, so on the main screen the first
        // shown RecyclerView is the current page's tile list.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Returns the first fragment of that class in the activity's manager, or null if there is
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static void tap(Activity activity, String button) {
        View found = find(activity.getWindow().getDecorView(), button);
        assertNotNull(button, found);
        found.performClick();
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown view whose text is the given one (a Button, or any TextView). */
    private static View find(View view, String text) {
        // Hidden subtrees are skipped, so text on a step that is not shown never matches.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the whole text with any CharSequence, styled text included; a
        // part of the text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
