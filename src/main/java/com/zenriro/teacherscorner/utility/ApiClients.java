package com.zenriro.teacherscorner.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import i.b0;
import i.d0;
import i.w;
import i.z;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ApiClients {

    /**
     * Built once by getCachedRetrofit and reused; the edu and IP builders create a fresh instance
     * on every call.
     */
    private static l.s cachedRetrofit;

    static final w headerInterceptor = new w() {
        @Override
        public d0 a(w.a chain) {
            b0 request = chain.e();

            // Modify the request here (optional)
            b0 modifiedRequest = request.h()
                    .c("User-Agent", "Your-App-Name") // Example: Add custom User-Agent
                    .c("Content-Type", "application/json") // Example: Add Content-Type
                    .e(request.g(), request.a())
                    .b();

            // Proceed with the modified request
            return chain.a(modifiedRequest);
        }
    };
    private static final w cacheInterceptor = new w() {
        @Override
        public d0 a(w.a chain) {
            d0 response = chain.a(chain.e());

            // Re-write response header to specify the max-age
            String cacheControl = response.E("Cache-Control");

            // A missing Cache-Control or any listed directive gets a ten-minute value, 60 * 10 =
            // 600 seconds; other values pass through.
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {

                // Ensure max-age is set if not already defined
                return response.l0().j("Cache-Control", "public, max-age=" + 60 * 10).c();
            } else {
                return response;
            }
        }
    };

    private static final w offlineInterceptor = new w() {
        @Override
        public d0 a(w.a chain) {
            b0 request = chain.e();

            // Offline, a cached copy up to 60 * 60 * 24 = 86400 seconds (one day) stale is
            // requested instead.
            if (!isOnline()) {
                // If not online, fall back to cached response
                request = request.h()
                        .c("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .b();
            }

            return chain.a(request);
        }

    };


    public static l.s getCachedRetrofit() {
        if (cachedRetrofit == null) {

            File offlineCacheDir = new File(AppController.getInstance().getCacheDir(), "release-offlineCache");

            z client = new z.a()

                    .b(cacheInterceptor)
                    .a(offlineInterceptor)
                    .a(headerInterceptor)
                    .d(60, TimeUnit.SECONDS)
                    .K(30, TimeUnit.SECONDS)
                    .L(30, TimeUnit.SECONDS)
                    .c();
            cachedRetrofit = new l.s.b_2()
                    .b("https://learning-portal.example/api_old/")
                    .f(client)
                    .a(l.x.a.a.f())
                    .d();

        }
        return cachedRetrofit;
    }

    public static l.s getEduRetrofit() {
            z client = new z.a()
                    .b(cacheInterceptor)
                    .a(offlineInterceptor)
                    .d(60, TimeUnit.SECONDS)
                    .K(30, TimeUnit.SECONDS)
                    .a(headerInterceptor)
                    .L(30, TimeUnit.SECONDS)
                    .c();

        l.s instance = new l.s.b_2()
                    .b("https://edu-portal.example/")
                    .f(client)
                    .a(l.x.a.a.f())
                    .d();

        return instance;
    }


    /**
     * Unlike the other two builders, headerInterceptor is not added, so requests carry neither its
     * User-Agent nor its Content-Type.
     */
    public static l.s getIpRetrofit() {

        z client = new z.a()

                .b(cacheInterceptor)
                .a(offlineInterceptor)
                .d(60, TimeUnit.SECONDS)
                .K(30, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .c();
        return new l.s.b_2()
                .b("https://api.ipify.org/")
                .f(client)
                .a(l.x.a.a.f())
                .d();

    }

    /**
     * Reads the active network through AppController's instance, so no Activity is needed; no
     * active network counts as offline.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
