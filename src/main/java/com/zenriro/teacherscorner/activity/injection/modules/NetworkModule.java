package com.zenriro.teacherscorner.activity.injection.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppController;
import com.zenriro.teacherscorner.utility.AppLog;

import i.b0;
import i.d0;
import i.w;
import i.z;

import java.util.concurrent.TimeUnit;

import l.s;

/**
 * Both Retrofit builders share the same interceptors and 30-second settings, so change them
 * together. The interceptor fields are initialised at construction, before either provide method
 * can run.
 */
public class NetworkModule {
    public s provideRetrofit() {
        z client = new z.a()
                .b(networkInterceptor)
                .a(offlineInterceptor)
                .d(30, TimeUnit.SECONDS)
                .K(30, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .c();

        return new s.b_2()
                .b("https://backend.example/api_old/")
                .f(client)
                .a(l.x.a.a.f())
                .d();
    }

    public s provideIpifyRetrofit(){
        z client = new z.a()
                .b(networkInterceptor)
                .a(offlineInterceptor)
                .d(30, TimeUnit.SECONDS)
                .K(30, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .c();

        return new s.b_2()
                .b("https://api.ipify.org/")
                .f(client)
                .a(l.x.a.a.f())
                .d();
    }

    public ApiService provideApiService(s retrofit) {
        return retrofit.b(ApiService.class);
    }

    public ApiService provideApiServiceProxy(s retrofit) {
        return retrofit.b(ApiService.class);
    }

    // Makes responses cacheable for 10 minutes unless the server already allows caching
    private final w networkInterceptor = new w() {
        @Override
        public d0 a(w.a chain) {
            d0 response = chain.a(chain.e());
            String cacheControl = response.E("Cache-Control");
            // These are substring checks. A missing header, or any header mentioning no-store,
            // no-cache, must-revalidate or max-age=0, gets public, max-age=600 (60 * 10 seconds).
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
                return response.l0()
                        .j("Cache-Control", "public, max-age=" + 60 * 10)
                        .c();
            } else {
                // Responses that already allow caching keep their header as sent.
                return response;
            }
        }
    };

    // Without a connection, answers from the cache with responses up to one day old
    private final w offlineInterceptor = new w() {
        @Override
        public d0 a(w.a chain) {
            b0 request = chain.e();
            // Only offline requests are rewritten; with a connection the request passes through
            // unchanged. max-stale is 60 * 60 * 24 = 86400 seconds.
            if (!isNetworkAvailable()) {
                request = request.h()
                        .c("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .b();
            }
            return chain.a(request);
        }
    };

    /**
     * Reads AppController.getInstance() on every request, so it must be available before the first
     * one runs. No active network counts as unavailable and is logged.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean available = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if(available){
            return available;
        }else {
            AppLog.logInfo("Network", "Not Connected");
            return false;
        }
    }
}
