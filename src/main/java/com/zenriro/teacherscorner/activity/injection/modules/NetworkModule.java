/*
 * Builds the network stack: two Retrofit instances, one for the backend and one for ipify. Each
 * runs over its own OkHttp client, and the clients share one 10 MiB disk cache and two
 * interceptors. The network interceptor rewrites responses so they can be cached, and the offline
 * interceptor forces requests to be answered from that cache whenever isNetworkAvailable reports
 * no connection. provideApiService and provideApiServiceProxy turn a given Retrofit into an
 * ApiService. Constructing the module requires AppController.getInstance() to already return the
 * application, since the cache directory comes from it.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppController;
import com.zenriro.teacherscorner.utility.AppLog;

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

/**
 * Both Retrofit builders share the same interceptors, cache and 30-second settings, so change them
 * together. The interceptor and cache fields are initialised at construction, before either provide
 * method can run.
 */
public class NetworkModule {
    public Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(networkInterceptor)
                .addInterceptor(offlineInterceptor)
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // The base URL comes from the teacherscorner.backend.url system property, falling back to
        // the built-in default; Retrofit requires it to end in a slash, or build throws.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("teacherscorner.backend.url", "https://backend.example/api_old/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The client setup is identical to provideRetrofit; only the base URL property and its default
     * differ.
     */
    public Retrofit provideIpifyRetrofit(){
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(networkInterceptor)
                .addInterceptor(offlineInterceptor)
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("teacherscorner.ip.url", "https://api.ipify.org/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * Same body as provideApiService; the separate method lets the component bind a second
     * ApiService to a different Retrofit.
     */
    public ApiService provideApiServiceProxy(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    // Where both clients store responses, for the offline interceptor to answer from
    private final Cache cache = new Cache(new File(AppController.getInstance().getCacheDir(), "offlineCache"), 10 * 1024 * 1024);

    // Makes responses cacheable for 10 minutes unless the server already allows caching
    private final Interceptor networkInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // As a network interceptor, this runs after the server answers and before OkHttp's
            // cache decides whether to store the response, so the cache sees the rewritten header.
            Response response = chain.proceed(chain.request());
            String cacheControl = response.header("Cache-Control");
            // Matching is by substring. A missing header or any of these directives forces
            // caching, while a header such as "private, max-age=3600" passes through unchanged.
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
                // header() replaces the existing value; 60 * 10 gives "public, max-age=600", a
                // ten-minute freshness window.
                return response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 60 * 10)
                        .build();
            } else {
                return response;
            }
        }
    };

    // Without a connection, answers from the cache with responses up to one day old
    private final Interceptor offlineInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Online requests go out untouched and follow normal cache rules. Offline ones get
            // max-stale=86400 (60 * 60 * 24), and because of only-if-cached, OkHttp returns a 504
            // instead of using the network when nothing suitable is cached.
            if (!isNetworkAvailable()) {
                // header() overwrites any Cache-Control value the caller set on the request.
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .build();
            }
            return chain.proceed(request);
        }
    };

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // treats that as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean available = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if(available){
            return available;
        }else {
            // Logged on every offline check, so each request made while offline logs once through
            // the offline interceptor.
            AppLog.logInfo("Network", "Not Connected");
            return false;
        }
    }
}
