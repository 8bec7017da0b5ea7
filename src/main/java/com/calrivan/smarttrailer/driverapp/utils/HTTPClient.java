/*
 * Builds and caches one Retrofit instance for the back end and hands out service proxies from it,
 * optionally bound to one Android Network. Every client shares a single static cookie jar, so
 * cookies set by one request, such as the login, go out on later requests even after a network
 * change rebuilds the client. setNetwork only clears the cache. The next getService call then
 * reads the base URL property and the stored network and builds a new client. Bodies are read as
 * plain strings or with Gson.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.net.Network;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit access to the report back end. The base URL is the System property "backend.url"
 * (it must end with '/'). The session cookies the back end sets at login are kept in memory, so
 * later calls, and the credential-free re-login, run in that session.
 */
public class HTTPClient {

    public static final String BASE_URL_PROPERTY = "backend.url";
    /**
     * Used only when the System property is unset.
     */
    public static final String DEFAULT_BASE_URL = "https://backend.example.com/api/";

    /**
     * Shared by every client ever built, so rebuilding for a new network keeps the session
     * cookies.
     */
    private static final CookieJar cookieJar = new SessionCookieJar();
    private static Network network;
    /**
     * Built lazily and cached; null means the next getService builds it again.
     */
    private static Retrofit retrofit;

    /**
     * Routes all later requests through the given network (the mobile data network, as the
     * Wi-Fi is taken by the trailer); null goes back to the system's default network.
     */
    public static synchronized void setNetwork(Network newNetwork) {
        network = newNetwork;
        // Dropping the cached Retrofit makes the next getService build a client bound to the new
        // network. Service proxies created earlier keep their old client.
        retrofit = null;
    }

    public static synchronized <T> T getService(Class<T> service) {
        // Both methods are synchronized on the class, so a network change cannot interleave with a
        // build.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .client(buildClient(network))
                    // Scalars first: Call<String> bodies are plain text, everything else JSON.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // create returns a new proxy on each call; only the Retrofit and its client are shared.
        return retrofit.create(service);
    }

    private static OkHttpClient buildClient(final Network boundNetwork) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(cookieJar);
        if (boundNetwork != null) {
            // Binds both sockets and name lookup to the network. With the socket factory alone,
            // host names would still be resolved over the default network.
            builder.socketFactory(boundNetwork.getSocketFactory())
                    .dns(new Dns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
                            // Resolves on the bound network. An unknown host throws
                            // UnknownHostException, which OkHttp turns into a failed call.
                            return Arrays.asList(boundNetwork.getAllByName(hostname));
                        }
                    });
        }
        return builder.build();
    }

    /**
     * Keeps the cookies per host for the life of the process.
     */
    private static class SessionCookieJar implements CookieJar {

        /**
         * Keyed by host only; domain, path and secure flags are left to Cookie.matches when
         * loading.
         */
        private final Map<String, List<Cookie>> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            List<Cookie> stored = cookies.get(url.host());
            if (stored == null) {
                stored = new ArrayList<>();
                cookies.put(url.host(), stored);
            }
            for (Cookie cookie : received) {
                // A new cookie replaces the one of the same name.
                for (int i = stored.size() - 1; i >= 0; i--) {
                    if (stored.get(i).name().equals(cookie.name())) {
                        stored.remove(i);
                    }
                }
                // Expired cookies are stored too. A server clearing a cookie by sending an expired
                // copy therefore replaces the old one, and the expired copy is never sent.
                stored.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> stored = cookies.get(url.host());
            if (stored != null) {
                for (Cookie cookie : stored) {
                    // expiresAt is absolute epoch millis, so a cookie expiring exactly now is
                    // still sent. Expired entries are filtered here but never removed from the
                    // map.
                    if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    }
}
