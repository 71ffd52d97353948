package com.google.firebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.style.LocaleSpan;

import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.o.d_2;
import com.google.firebase.o.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import c.e.b.q.r.g.b_2;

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

    @Test
    public void localeSpanKeepsTheListOrder() {
        LocaleList list = new LocaleList(Arrays.asList(new Locale("fr-CA"), new Locale("en-US")));
        LocaleSpan span = (LocaleSpan) b_2.INSTANCE.a(list);
        assertArrayEquals(new java.util.Locale[] {java.util.Locale.forLanguageTag("fr-CA"),
                        java.util.Locale.forLanguageTag("en-US")},
                new java.util.Locale[] {span.getLocales().get(0), span.getLocales().get(1)});
    }
}
