/*
 * Starts the communication service as a foreground service and binds to it. When the binding
 * arrives, onServiceConnected starts the layer's stack, initialises DriverApplication with it,
 * opens MainActivity and finishes the splash screen. onDestroy then unbinds, and the started
 * service keeps running. An ACTION_CLOSE intent, arriving through onCreate or onNewIntent, skips
 * all of this: it sends the service a stop request and finishes every screen in the task.
 */
package com.calrivan.smarttrailer.driverapp.view.activity;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.calrivan.communication.service.ApplicationLayer;
import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;

/**
 * Launcher screen: starts the communication service in the foreground, binds it, starts its stack,
 * initialises the application with it and opens the main screen. An intent with
 * {@link #ACTION_CLOSE} closes the app instead.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Sent by the warning tile's Close button (WidgetManager).
     */
    public static final String ACTION_CLOSE = "com.calrivan.smarttrailer.driverapp.action.CLOSE";

    /**
     * Id under which the service posts its foreground notification.
     */
    private static final int SERVICE_NOTIFICATION_ID = 1;

    /**
     * True only when bindService succeeded, so onDestroy unbinds only a real binding.
     */
    private boolean mBound = false;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is the service's own BindingManager, which works only because the service
            // runs in this process.
            ApplicationLayer layer = ((ApplicationLayer.BindingManager) binder).getService();
            layer.start();
            // Initialisation comes before MainActivity is started.
            DriverApplication.init(layer);

            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing leads to onDestroy, which unbinds; the service stays up because it was
            // started, not only bound.
            finish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ACTION_CLOSE.equals(getIntent().getAction())) {
            // Returns before the service is started or bound, so mBound stays false.
            closeApp();
            return;
        }

        setContentView(R.layout.activity_splash);

        Intent serviceIntent = new Intent(this, ApplicationLayer.class);
        serviceIntent.putExtra(ApplicationLayer.EXTRA_START_FOREGROUND_SERVICE, true);
        // The service needs this notification because a service started in the foreground must
        // call startForeground soon after it starts.
        serviceIntent.putExtra(ApplicationLayer.EXTRA_FOREGROUND_NOTIFICATION, buildServiceNotification());
        serviceIntent.putExtra(ApplicationLayer.EXTRA_FOREGROUND_NOTIFICATION_ID, SERVICE_NOTIFICATION_ID);
        // ContextCompat uses startForegroundService on API 26 and above, and plain startService
        // below.
        ContextCompat.startForegroundService(this, serviceIntent);

        // BIND_AUTO_CREATE creates the service if it is not already running.
        mBound = bindService(new Intent(this, ApplicationLayer.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a close intent delivered to a splash screen that already exists.
        if (ACTION_CLOSE.equals(intent.getAction())) {
            closeApp();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        super.onDestroy();
    }

    /**
     * Stops the foreground service and finishes every screen of the app.
     */
    private void closeApp() {
        Intent stopIntent = new Intent(this, ApplicationLayer.class);
        stopIntent.putExtra(ApplicationLayer.EXTRA_STOP_FOREGROUND_SERVICE, true);
        // The stop request goes through the extra; stopping is left to the service.
        startService(stopIntent);

        // Finishes this screen and every screen below it in the task that shares its affinity.
        finishAffinity();
    }

    private Notification buildServiceNotification() {
        // The channel id comes from the service, since on API 26 and above a notification needs an
        // existing channel.
        return new NotificationCompat.Builder(this, ApplicationLayer.BACKGROUND_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.service_notification_text))
                .build();
    }
}
