/*
 * Builds the Retrofit instances the app uses for three base URLs, each read from a system property
 * with a built-in default. All three OkHttp clients share the same static interceptors. When the
 * device is offline, a request is rewritten to accept only a cached answer up to a day stale.
 * Network responses that forbid or limit caching are rewritten to stay cacheable for ten minutes.
 * Only the main client has an on-disk Cache and is kept in a static field; the edu and ip builders
 * create a new client and Retrofit on every call.
 */
package com.zenriro.teacherscorner.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClients {

    /**
     * Built lazily by getCachedRetrofit and then reused for the life of the process.
     */
    private static Retrofit cachedRetrofit;

    /**
     * Application interceptor that sets User-Agent and Content-Type on every request. header()
     * replaces any existing value instead of adding a second one.
     */
    static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            // Modify the request here (optional)
            Request modifiedRequest = request.newBuilder()
                    .header("User-Agent", "Your-App-Name") // Example: Add custom User-Agent
                    .header("Content-Type", "application/json") // Example: Add Content-Type
                    .method(request.method(), request.body())
                    .build();

            // Proceed with the modified request
            return chain.proceed(modifiedRequest);
        }
    };
    /**
     * Registered as a network interceptor, so it sees the server's real response before OkHttp
     * decides whether to store it in the cache.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            // Re-write response header to specify the max-age
            String cacheControl = response.header("Cache-Control");

            // Any of these directives, or no header at all, is replaced by "public, max-age=600",
            // since 60 * 10 seconds is ten minutes. A header such as "max-age=300" without these
            // words is kept as is.
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {

                // Ensure max-age is set if not already defined
                return response.newBuilder().header("Cache-Control", "public, max-age=" + 60 * 10).build();
            } else {
                return response;
            }
        }
    };

    /**
     * Application interceptor, so it runs before the cache lookup and its only-if-cached header
     * steers that lookup.
     */
    private static final Interceptor offlineInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            // max-stale of 60 * 60 * 24 = 86400 seconds lets a cached response up to one day past
            // its freshness be served while offline.
            if (!isOnline()) {
                // If not online, fall back to cached response
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .build();
            }

            return chain.proceed(request);
        }

    };


    public static Retrofit getCachedRetrofit() {
        // Built on first use. Later calls return the same instance and ignore any property changes
        // made since then.
        if (cachedRetrofit == null) {

            // The cache holds 10 * 1024 * 1024 bytes (10 MiB) in a subfolder of the app's cache
            // directory.
            File offlineCacheDir = new File(AppController.getInstance().getCacheDir(), "release-offlineCache");

            OkHttpClient client = new OkHttpClient.Builder()

                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(offlineInterceptor)
                    .addInterceptor(headerInterceptor)
                    .cache(new Cache(offlineCacheDir, 10 * 1024 * 1024))
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            cachedRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("teacherscorner.api.url", "https://learning-portal.example/api_old/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }
        return cachedRetrofit;
    }

    /**
     * Each call builds a fresh client with no Cache configured, so its responses are not stored on
     * disk.
     */
    public static Retrofit getEduRetrofit() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(offlineInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(headerInterceptor)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

        return new Retrofit.Builder()
                    .baseUrl(System.getProperty("teacherscorner.edu.url", "https://edu-portal.example/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
    }


    /**
     * Same as the edu client but without headerInterceptor, so requests keep their own User-Agent
     * and Content-Type.
     */
    public static Retrofit getIpRetrofit() {

        OkHttpClient client = new OkHttpClient.Builder()

                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(offlineInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("teacherscorner.ip.url", "https://api.ipify.org/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    /** The cached client, for the post and video endpoints. */
    public static Retrofit getClient() {
        return getCachedRetrofit();
    }

    /** The edu client, for the class lists. */
    public static Retrofit getSecondaryClient() {
        // Returns a new instance on each call, unlike getClient.
        return getEduRetrofit();
    }

    /**
     * True only when an active network exists and reports connected. A missing network info object
     * counts as offline.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
