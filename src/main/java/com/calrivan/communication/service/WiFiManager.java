/*
 * Keeps one process-wide Wi-Fi connection manager that stores a single network's credentials in
 * private shared preferences, rejoins that network when scans show it in range, and reports
 * outcomes through a notification proxy. The constructor holds a Wi-Fi lock, loads the stored
 * credentials and tries to connect at once; on success a timer starts a scan every 30 seconds.
 * Broadcast intents enter through onReceivedWifis, which tracks the detailed network state and its
 * previous value to classify failures. Proxy callbacks clear the 30-second timeout, persist
 * credentials on connect and reset the pending temp_ssid, temp_key and temp_id. Subclasses supply
 * the platform-specific connect, disconnect and enable calls, and getWiFiManager picks one by API
 * level.
 */
package com.calrivan.communication.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class WiFiManager {

    public static final String TAG = "WiFiManager";

    /**
     * Singleton set by getWiFiManager and cleared by stop(); isStopped() treats null here as
     * stopped.
     */
    private static WiFiManager instance;

    /**
     * Held weakly so the singleton does not keep a context alive; the credential methods
     * dereference context.get() directly, so the referenced context must still be reachable when
     * they run.
     */
    protected final WeakReference<Context> context;
    protected WifiManager wifiManager;

    protected TimeoutManager timeoutManager;
    private NotificationProxy notificationProxy;

    /**
     * Persisted network, mirrored from shared preferences by loadCredentials and cleared by
     * dropCredentials; a null stored_SSID means nothing is configured.
     */
    protected String   stored_SSID;
    protected String   stored_KEY;
    /**
     * Pending connection target, set by connect(String, String, ...) or autoConnect, or taken from
     * the SSID reported while joining; resetCredentials clears it after every Wi-Fi status
     * callback and puts temp_id back to -1.
     */
    protected String   temp_ssid;
    protected String   temp_key;
    protected int      temp_id;

    /**
     * Deduplicated SSIDs from the latest scan; startScan empties it and onReceivedWifis replaces
     * it with a new list.
     */
    protected List<String> wifis;

    /**
     * While true, onReceivedWifis ignores every broadcast; connect sets it for the length of an
     * attempt.
     */
    protected boolean isConnecting = false;
    /**
     * Armed when a connecting or address-obtaining state is seen; a later disconnect with a
     * changed state then clears the timeout and signals RSSI 0 once, and a connected callback
     * disarms it.
     */
    protected boolean notify = false;
    /**
     * Cleared while an attempt started here is pending, so scan results do not start another one;
     * set back to true on failure, timeout or lost connection.
     */
    protected volatile boolean autoconnect = true;

    private final WifiManager.WifiLock wifiLock;

    /**
     * Set whenever the stored network is seen as current; on DISCONNECTED after CONNECTED a false
     * value yields NOT_CTU, while a true value yields NO_ERROR and is reset.
     */
    protected boolean ctuConnected = false;

    /**
     * One of the ConnectionError codes, read through getLastError.
     */
    protected int last_error = ConnectionError.NO_ERROR;

    public static final String CREDENTIALS_FILE = "CREDENTIALS_STORAGE";
    public static final String SSID = "SSID";
    public static final String KEY = "KEY";
    public static final String ID = "ID";
    public static final String TIMESTAMP = "TIME";

    /**
     * Epoch milliseconds when the credentials were saved; loadCredentials drops them once they are
     * more than a day old.
     */
    protected long stored_TIMESTAMP = 0;

    /**
     * Latest detailed state from NETWORK_STATE_CHANGED_ACTION; prevState keeps the value before
     * it, so that a DISCONNECTED can be classified by what preceded it.
     */
    protected volatile NetworkInfo.DetailedState state;
    protected volatile NetworkInfo.DetailedState prevState;

    public static final int NETWORK_NOTIFICATION_DELAY = 60 * 1000;

    /**
     * Proxy listener for Wi-Fi status; whatever the event, the pending temp credentials are reset
     * once it has been handled.
     */
    private DefaultNotification networkStateCallback = new DefaultNotification() {
        @Override
        public void onNetworkStatusChanged(int TechId, int event) {
            if (TechId == ConnectivityManager.TYPE_WIFI) {
                switch (event) {
                    case Notification.NETWORK_STATUS_CONNECTED:
                        /* Connected to the network */
                        timeoutManager.removeMessages(TimeoutManager.MSG_TIMEOUT);

                        notify = false;
                        ctuConnected = true;
                        WifiInfo info = wifiManager.getConnectionInfo();
                        // Joined a network other than the stored one, so its SSID, the pending key
                        // and its network id are persisted and reloaded; e.g. stored "A" and
                        // connected to "B" leaves "B" stored.
                        if (!info.getSSID().replaceAll("\"", "").equals(stored_SSID)) {
                            saveCredentials(info.getSSID().replaceAll("\"", ""), temp_key, info.getNetworkId());
                            loadCredentials();
                        }
                        last_error = ConnectionError.NO_ERROR;
                        // Stops the periodic scan timer, which onNetworkStatusLostConnection
                        // restarts.
                        Scheduler.stop();
                        break;
                    case Notification.NETWORK_STATUS_LOST_CONNECTION:
                        /* Connection was established, but lost */
                        Log.e(TAG, "WifiMngr: connection lost");
                        Log.d(TAG, "[WiFiConnectTest] WiFiManager onNetworkStatusChanged() " +
                                "NETWORK_STATUS_LOST_CONNECTION");
                        onNetworkStatusLostConnection();
                        break;
                    case Notification.NETWORK_STATUS_UNABLE_TO_CONNECT:
                        /* Can't connect to specified network */
                        timeoutManager.removeMessages(TimeoutManager.MSG_TIMEOUT);

                        // Removes the failed configuration below Q or disconnects from Q on, then
                        // lets scan results trigger a new attempt.
                        tryForgetOrDisconnect(temp_id);
                        autoconnect = true;
                        break;
                }
                resetCredentials();
            }
        }
    };

    /**
     * Connect guard: when no target SSID is pending it fails with SSID_NOT_SET and forces the
     * state to DISCONNECTED.
     */
    protected boolean checkSSIDAvailability() {
        if(temp_ssid == null){
            last_error = ConnectionError.SSID_NOT_SET;
            state = NetworkInfo.DetailedState.DISCONNECTED;
            isConnecting = false;
            return false;
        }
        return true;
    }

    protected boolean checkWiFiAvailability() {
        if(!wifiManager.isWifiEnabled()){
            last_error = ConnectionError.WIFI_DISABLED;
            state = NetworkInfo.DetailedState.DISCONNECTED;
            isConnecting = false;
            return false;
        }
        return true;
    }

    /**
     * Returns true, meaning the attempt should stop, only when the target is the stored SSID and
     * that SSID is already current; temp_ssid must be non-null, so this runs after
     * checkSSIDAvailability.
     */
    protected boolean checkNetworkAlreadyConnected() {
        String current = isConnected();

        if (current != null && temp_ssid.equals(stored_SSID)) {
            if (current.equals(stored_SSID)) {
                last_error = ConnectionError.NETWORK_ALREADY_CONNECTED;
                isConnecting = false;
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty key fails: for the stored network the saved credentials are unusable and are
     * dropped, for any other network the key was simply not given.
     */
    protected boolean checkWiFiCredentials() {
        if(temp_key == null || temp_key.equals("")) {
            if(temp_ssid.equals(stored_SSID)){
                last_error = ConnectionError.WRONG_CREDENTIALS;
                dropCredentials();
            }else{
                last_error = ConnectionError.KEY_NOT_SET;
            }
            isConnecting = false;
            return false;
        }
        return true;
    }

    /**
     * Fires MSG_TIMEOUT 30 seconds after an attempt starts unless a connected or failed callback
     * removes it first; holds the manager weakly and ignores the message once the manager is gone.
     */
    protected static class TimeoutManager extends Handler {
        static final int MSG_TIMEOUT = 0;
        static final int TIMEOUT = 30*1000;

        private WeakReference<WiFiManager> wifiManagerWeakReference;

        TimeoutManager(WiFiManager conn) {
            wifiManagerWeakReference = new WeakReference<>(conn);
        }

        @Override
        public void handleMessage(Message msg) {
            WiFiManager mngr = wifiManagerWeakReference.get();
            if (mngr == null) {
                return;
            }
            switch (msg.what){
                case MSG_TIMEOUT:
                    // Below Q the timeout always counts as failure; from Q on it does so only when
                    // the stored network is not current.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || mngr.isConnected() == null) {
                        mngr.last_error = ConnectionError.UNKNOWN;
                        mngr.tryForgetOrDisconnect(mngr.temp_id);
                        mngr.notificationProxy.onNetworkStatusChanged(ConnectivityManager.TYPE_WIFI, Notification.NETWORK_STATUS_UNABLE_TO_CONNECT);
                        mngr.autoconnect = true;
                    }
                    break;
            }
        }
    }

    /**
     * Order matters: the proxy and Wi-Fi service must exist before the lock and loadCredentials,
     * which may already forget a network, and credentials must be loaded before
     * initializeConnection reads stored_SSID.
     */
    protected WiFiManager(Context context) {
        this.context = new WeakReference<>(context);

         isConnecting = false;
        timeoutManager = new TimeoutManager(this);

        createNotificationProxy();
        wifis = new ArrayList<>();
        initNetworkManagers(context);

        // Wi-Fi is switched on from here only below Q.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { enableWifi(); }

        // Keeps WiFi at full power until stop(), or until finalize for an instance never
        // stopped. Not reference counted, so a release after stop() is harmless.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "WifiLock");
        wifiLock.setReferenceCounted(false);
        wifiLock.acquire();
        loadCredentials();
        // On success a scan runs at once and then every 30 seconds; on failure nothing is started
        // here.
        initializeConnection(new ConnectionCallback() {
            @Override
            public void onConnectionSuccess() {
                Scheduler.start(new ScanUpdateJob(), 0, 30 * 1000);
            }

            @Override
            public void onConnectionFailed() {
            }
        });
    }

    protected void initNetworkManagers(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private void createNotificationProxy(){
        notificationProxy = NotificationProxy.getNotificationproxy();
        notificationProxy.advise(networkStateCallback);
    }

    /**
     * Cancels pending timeouts and scans, detaches the proxy listener, releases the lock and
     * clears the singleton, so the next getWiFiManager builds a new instance.
     */
    public void stop(){
        timeoutManager.removeCallbacksAndMessages(null);
        Scheduler.stop();

        if(notificationProxy != null) {
            notificationProxy.unadvise(networkStateCallback);
        }

        wifiLock.release();
        instance = null;
    }

    abstract protected boolean disconnect();
    abstract protected boolean disconnect(boolean clear, boolean disconnect);

    protected boolean forgetNetwork(int id) {
        return false;
    }

    private void setSSID(String SSID) {
        temp_ssid = SSID;
    }
    private void setKey(String key) {
        temp_key = key;
    }
    private synchronized void resetCredentials() {
        temp_ssid = null;
        temp_key = null;
        temp_id = -1;
    }

    abstract public boolean isKnownSSID(String SSID);
    abstract public boolean enableWifi();
    abstract public boolean disableWifi();

    /**
     * Picks the implementation by API level on first use; the context of that first call is kept
     * for the life of the instance.
     */
    public static synchronized WiFiManager getWiFiManager(Context context){
        if(instance == null) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                instance = new WiFiManagerApi28(context);
            } else {
                instance = new WiFiManagerApi29(context);
            }
        }
        return instance;
    }

    abstract protected void connect(ConnectionCallback callback);

    public static boolean isStopped() {return instance == null;}

    public int getLastError() {return last_error;}

    /**
     * The platform reports SSIDs wrapped in double quotes; they are stripped so that comparisons
     * with stored_SSID work.
     */
    public String getCurrentSSID(){
        WifiInfo info = wifiManager.getConnectionInfo();
        Log.d(TAG, "SID test  getCurrentSSID = " + info.getSSID());
        return info.getSSID().replaceAll("\"", "");
    }

    /**
     * Answers whether the stored network is current, returning its SSID if so and null otherwise,
     * and sets ctuConnected as a side effect.
     */
    public String isConnected() {
        if(getCurrentSSID().equals(stored_SSID)){
            ctuConnected = true;
            return stored_SSID;
        }
        return null;
    }

    public boolean isWifiEnabled() { return wifiManager.isWifiEnabled(); }

    /**
     * Below Q the configuration is removed by id; from Q on the subclass disconnects with both
     * flags false.
     */
    private boolean tryForgetOrDisconnect(int id) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            return forgetNetwork(id);
        }else{
            return disconnect(false,false);
        }
    }

    /**
     * The list is emptied now and refilled when SCAN_RESULTS_AVAILABLE_ACTION reaches
     * onReceivedWifis.
     */
    public boolean startScan() {
        wifis.clear();
        return wifiManager.startScan();
    }

    /**
     * Reports RSSI 0 to listeners before disconnecting, so they see the signal drop.
     */
    public boolean disconnect(boolean clear) {
        notificationProxy.onRSSIChanged(0);
        return disconnect(clear, true); }

    /**
     * Static, so one timer is shared process-wide; start ignores new tasks while a timer runs, so
     * repeated calls do not stack scans.
     */
    private static class Scheduler {

        private static Timer timer;
        private static boolean isRunning;

        public static void start(TimerTask task, long delay, long period) {
            if(!isRunning) {
                timer = new Timer();
                timer.scheduleAtFixedRate(task, delay, period);
                isRunning = true;
            }
        }

        static void stop(){
            if(isRunning) {
                timer.cancel();
                timer.purge();
                isRunning = false;
            }
        }
    }

    /**
     * Public entry for a new target; the subclass connect works from temp_ssid and temp_key.
     */
    public void connect(String SSID, String key, ConnectionCallback callback) {
        setSSID(SSID);
        setKey(key);
        connect(callback);
    }

    /**
     * Reports success at once when the stored network is already current; otherwise it tries the
     * stored credentials.
     */
    private void initializeConnection(ConnectionCallback callback) {
        String current = isConnected();
        if(current != null) {
            if (current.equals(stored_SSID)) {
                callback.onConnectionSuccess();
            }else{
                disconnect();
                autoConnect(callback);
            }
        }else{
            autoConnect(callback);
        }
    }

    /**
     * With nothing stored, it fails without touching Wi-Fi.
     */
    private void autoConnect(ConnectionCallback callback){
        if(stored_SSID != null) {
            setSSID(stored_SSID);
            setKey(stored_KEY);
            connect(callback);
        }else{
            callback.onConnectionFailed();
        }
    }
    public interface ConnectionError {
        int NO_ERROR = 0;
        int SSID_NOT_SET = 1;
        int KEY_NOT_SET = 2;
        int WIFI_DISABLED = 3;
        int WRONG_CREDENTIALS = 4;
        int NOT_IN_RANGE = 5;
        int UNKNOWN = 6;
        int NOT_CTU = 7;
        int NETWORK_ALREADY_CONNECTED = 8;
        int CONNECTION_IN_PROCESS = 9;
    }

    /**
     * Missing entries give a null SSID and key, id -1 and timestamp 0. Credentials older than
     * DateUtils.DAY_IN_MILLIS are dropped and their network forgotten or disconnected; e.g. saved
     * 25 hours ago gives 90,000,000 ms, which is above 86,400,000.
     */
    protected void loadCredentials() {
        SharedPreferences preferences = context.get().getSharedPreferences(CREDENTIALS_FILE, Context.MODE_PRIVATE);
        stored_SSID = preferences.getString(SSID, null);
        stored_KEY = preferences.getString(KEY, null);
        int id = preferences.getInt(ID, -1);
        stored_TIMESTAMP = preferences.getLong(TIMESTAMP, 0);
        if(stored_SSID != null && (Calendar.getInstance().getTimeInMillis() - stored_TIMESTAMP)> DateUtils.DAY_IN_MILLIS){
            dropCredentials();
            tryForgetOrDisconnect(id);
        }
    }

    public boolean isConfigured() { return stored_SSID != null; }

    /**
     * Clears both the memory fields and the whole preferences file; apply writes the file
     * asynchronously.
     */
    protected void dropCredentials() {
        SharedPreferences preferences = context.get().getSharedPreferences(CREDENTIALS_FILE, Context.MODE_PRIVATE);
        stored_SSID = null;
        stored_KEY = null;
        stored_TIMESTAMP = 0;
        preferences.edit().clear().apply();
    }

    /**
     * Replaces the file contents with a single entry set stamped with the current time; the memory
     * fields change only when loadCredentials runs next.
     */
    private void saveCredentials(String SSID, String Key, int id) {
        SharedPreferences preferences = context.get().getSharedPreferences(CREDENTIALS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putString(WiFiManager.SSID, SSID);
        editor.putString(KEY, Key);
        editor.putInt(ID, id);
        editor.putLong(TIMESTAMP, Calendar.getInstance().getTimeInMillis());
        editor.apply();
    }

    /**
     * calculateSignalLevel maps the RSSI onto levels 0 to numLevels - 1.
     */
    public int getSignalLevel(int numLevels){
        WifiInfo info = wifiManager.getConnectionInfo();
        if(info!=null) {
            return WifiManager.calculateSignalLevel(info.getRssi(), numLevels);
        }
        return 0;
    }

    /**
     * Returns the live list, which startScan clears in place and the next scan result replaces.
     */
    public List<String > getNetworksList() {
        return wifis;
    }

    /**
     * Handles scan, RSSI and network-state broadcasts; every action is ignored while a connect
     * attempt is running.
     */
    public void onReceivedWifis(Context context, Intent intent) {
        if (!isConnecting) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                List<ScanResult> results;
                try {
                    results = wifiManager.getScanResults();
                    Log.d("WifiScanTest", results.toString());
                } catch (SecurityException e) {
                    Log.e(TAG, "Can't access wifi scanlist. Are the required permissions granted?", e);
                    return;
                }

                List<String> result = new ArrayList<>();
                // Several access points can share one SSID, so duplicates are dropped and
                // first-seen order is kept.
                for (int i = 0 ; i < results.size(); i++) {
                    String SSID = results.get(i).SSID;
                    if (!result.contains(SSID))
                        result.add(SSID);
                }
                wifis = result;

                // Rejoins the stored network once it shows up in a scan, unless already connected,
                // an attempt is pending (autoconnect false) or Wi-Fi is off.
                if (state != NetworkInfo.DetailedState.CONNECTED && wifis.contains(stored_SSID)) {
                    if (autoconnect && wifiManager.isWifiEnabled()) {
                        autoConnect(new ConnectionCallback() {
                            @Override
                            public void onConnectionSuccess() {
                            }
                            @Override
                            public void onConnectionFailed() {
                            }
                        });
                    }
                }
                if(notificationProxy != null) {
                    notificationProxy.onScanResult(wifis);
                }
            } else if (WifiManager.RSSI_CHANGED_ACTION.equals(intent.getAction())) {
                if(notificationProxy != null) {
                    notificationProxy.onRSSIChanged(intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, 0));
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // state is updated before the branches, and prevState is assigned from it at the
                // end for the next broadcast.
                state = ((NetworkInfo)intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)).getDetailedState();
                WifiInfo info = wifiManager.getConnectionInfo();
                String ssid = info.getSSID();

                Log.e(TAG, "Wifi Manager: Network state changed to: " + state.name());
                // Records the SSID being joined, so that a later failure can be matched against
                // the stored credentials.
                if (ssid != null && (state.equals(NetworkInfo.DetailedState.OBTAINING_IPADDR) || state.equals(NetworkInfo.DetailedState.CONNECTING))) {
                    notify = true;
                    Log.e(TAG, "WifiMngr: Notification activation");
                    this.temp_ssid = ssid.replaceAll("\"", "");
                } else if (state.equals(NetworkInfo.DetailedState.DISCONNECTED) && prevState != null) {
                    // A drop straight after AUTHENTICATING is taken as a wrong key: the
                    // configuration is removed, and the stored credentials are dropped when they
                    // belong to this network.
                    if (prevState.equals(NetworkInfo.DetailedState.AUTHENTICATING)) {
                        last_error = ConnectionError.WRONG_CREDENTIALS;
                        tryForgetOrDisconnect(temp_id);
                        if(temp_ssid != null) {
                            if (temp_ssid.equals(stored_SSID)) {
                                dropCredentials();
                            }
                        }
                    } else if (prevState.equals(NetworkInfo.DetailedState.CONNECTED)) {
                        if(!ctuConnected) { last_error = ConnectionError.NOT_CTU;
                        }else{
                            ctuConnected = false;
                            last_error = ConnectionError.NO_ERROR;
                        }
                    }
                    Log.e(TAG, "WifiMngr: notification active = " + notify);
                    // Fires once per attempt, only when notify was armed and the state actually
                    // changed.
                    if (notify && !state.equals(prevState)) {
                        timeoutManager.removeMessages(TimeoutManager.MSG_TIMEOUT);
                        Log.e(TAG, "WifiMngr: notification!");
                        notificationProxy.onRSSIChanged(0);
                        notify = false;
                    }
                }
                prevState = state;
            }
        }
    }

    /**
     * Runs on the Scheduler's Timer thread rather than the caller's.
     */
    private class ScanUpdateJob extends TimerTask {
        @Override
        public void run() {
            startScan();
            Log.e(TAG, "WiFi Manager: scan triggered");
        }
    }

    /**
     * Restarts 30-second scans and re-arms autoconnect, so the stored network is rejoined when it
     * reappears.
     */
    protected void onNetworkStatusLostConnection() {
        disconnect();
        notify = false;
        autoconnect = true;
        Scheduler.start(new ScanUpdateJob(), 0, 30 * 1000);
    }

    /**
     * Configured networks are read only when this permission is granted.
     */
    protected boolean isLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(context.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        wifiLock.release();
    }

    public interface ConnectionCallback {
        void onConnectionSuccess();
        void onConnectionFailed();
    }
}
