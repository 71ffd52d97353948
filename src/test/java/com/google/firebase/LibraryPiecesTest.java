package com.google.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;


import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.o.d_2;
import com.google.firebase.o.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;


@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void heartbeatComponentAnswersFromItsStorage() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run,
                Collections.<ComponentRegistrar>emptyList(),
                Component.of(context, Context.class), d_2.b());
        f_2 heartBeatInfo = runtime.get(f_2.class);

        assertEquals(f_2.a.COMBINED, heartBeatInfo.a("sdk-one"));
        assertEquals(f_2.a.NONE, heartBeatInfo.a("sdk-one"));
        assertEquals(f_2.a.SDK, heartBeatInfo.a("sdk-two"));

        // The global heartbeat was sent two days ago, sdk-two's just now.
        SharedPreferences stored = context.getSharedPreferences("heartbeat_information", Context.MODE_PRIVATE);
        stored.edit().putLong("global_heartbeat", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
        assertEquals(f_2.a.GLOBAL, heartBeatInfo.a("sdk-two"));
    }

    @Test
    public void kotlinDetectorGivesTheRunningVersion() {
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), com.google.firebase.r.f_2.a());
    }
}
