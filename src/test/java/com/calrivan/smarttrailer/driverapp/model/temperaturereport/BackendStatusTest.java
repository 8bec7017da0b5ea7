/*
 * Runs a local HTTP server that answers every request with a settable status and a "{}" body, and
 * points backend.url at it. For each status it runs the report process's vehicle, template,
 * contact and generate tasks and records which error class each reports. 401 and 403 must end in
 * LoginException and 400 and 500 in UnknownServerResponseException. outcome turns a task's
 * asynchronous callback into a class the test can compare.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.exception.LoginException;
import com.calrivan.smarttrailer.driverapp.exception.UnknownServerResponseException;
import com.calrivan.smarttrailer.driverapp.model.process.ProcessTask;
import com.calrivan.smarttrailer.driverapp.model.vehicle.Vehicle;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.Consumer;

/**
 * How the report's back-end calls (vehicles, templates, contacts, generate) take an error status:
 * 401 and 403 are login failures, every other status of 400 and above a server error.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStatusTest {
    /**
     * Written by the test and read by the server's handler threads, hence volatile.
     */
    private static volatile int status;

    @Test
    public void errorStatusesBecomeLoginOrServerErrors() throws Exception {
        // Port 0 lets the system pick a free port on loopback; the real one is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            // The body length is sent with the status, so the client gets a complete "{}" body
            // even for errors.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The app's back-end calls go to this server.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Gson gson = new Gson();
        TemperatureReportProcess process = new TemperatureReportProcess();
        // Minimal objects with only a uuid give the calls the ids they send.
        process.setSelectedReport(gson.fromJson("{\"uuid\":\"t1\"}", ReportTemplate.class));
        process.setSelectedVehicle(gson.fromJson("{\"uuid\":\"v1\"}", Vehicle.class));
        process.setSelectedContacts(Collections.singletonList(gson.fromJson("{\"uuid\":\"c1\"}", Contact.class)));
        // The server stays up across all codes; only the status it answers with changes.
        for (int code : new int[]{400, 401, 403, 500}) {
            status = code;
            // For example 401 and 403 expect LoginException, while 400 and 500 expect
            // UnknownServerResponseException.
            Class<?> expected = code == 401 || code == 403 ? LoginException.class : UnknownServerResponseException.class;
            assertEquals("vehicles " + code, expected, outcome(process.getVehicleTask()::prepare));
            assertEquals("templates " + code, expected, outcome(process.getReportTemplateTask()::prepare));
            assertEquals("contacts " + code, expected, outcome(process.getContactListTask()::prepare));
            // Generating the report is the confirmation task's save, not a prepare.
            assertEquals("generate " + code, expected, outcome(process.getReportConfirmationTask()::save));
        }
        server.stop(0);
    }

    /** The class of the error the task reports, or ProcessTask.class for completion. */
    private static Class<?> outcome(Consumer<ProcessTask.OnProcessCompletedCallback> run) throws Exception {
        // A one-element array lets the anonymous callback pass its result back to this method.
        Class<?>[] result = new Class<?>[1];
        run.accept(new ProcessTask.OnProcessCompletedCallback() {
            @Override
            public void onCompleted() {
                // ProcessTask.class stands for success, so a task that completes where an error is
                // expected fails the comparison.
                result[0] = ProcessTask.class;
            }

            @Override
            public void onError(Throwable throwable) {
                result[0] = throwable.getClass();
            }
        });
        // The task answers asynchronously; this waits for either callback before reading.
        assertTrue("answered", CtuLink.await(() -> result[0] != null));
        return result[0];
    }
}
