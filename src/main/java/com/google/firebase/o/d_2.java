package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f_2 {
    private static final ThreadFactory a_4 = runnable ->
            new Thread(runnable, "heartbeat-information-executor");
    private Provider<g_2> b;
    private final Set<HeartBeatConsumer> c;
    private final Executor d;

    private d_2(final Context context, Set<HeartBeatConsumer> heartBeatProviders) {
        // The lambda is passed rather than its result, so g_2.a(context) does not run in this
        // constructor. With no core threads and an unbounded queue, at most one thread runs tasks,
        // in order, and it exits after 30 idle seconds.
        this(
                new Lazy<>(() -> g_2.a(context)),
                heartBeatProviders,
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 0,
                        /* maxPoolSize= */1,
                        /* keepAliveTime= */ 30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        a_4));
    }

    d_2(
            Provider<g_2> storageProvider, Set<HeartBeatConsumer> heartBeatProviders, Executor executor) {
        this.b = storageProvider;
        this.c = heartBeatProviders;
        this.d = executor;
    }

    public static Component<f_2> b() {
        return Component.builder(f_2.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartBeatConsumer.class))
                .factory(container ->
                        new d_2(
                                container.get(Context.class), container.setOf(HeartBeatConsumer.class)))
                .build();
    }

    @Override
    public f_2.a a(String sdkName) {
        // One timestamp feeds both checks, so they judge the same instant. Both checks always run,
        // the SDK check first.
        long currentTime = System.currentTimeMillis();
        boolean hbSDK = b.get().d(sdkName, currentTime);
        boolean hbGlobal = b.get().c(currentTime);
        if (hbSDK && hbGlobal) {
            return f_2.a.COMBINED;
        } else if (hbGlobal) {
            return f_2.a.GLOBAL;
        } else if (hbSDK) {
            return f_2.a.SDK;
        }
        return f_2.a.NONE;
    }
}
