/*
 * Checks three library pieces under Robolectric: the heartbeat component deciding which heartbeat
 * is due from timestamps kept in shared preferences, the Kotlin version detector, and the
 * conversion of a Compose locale list into a LocaleSpan, which must keep the list order.
 */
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
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.KotlinDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import androidx.compose.ui.text.platform.extensions.LocaleListHelperMethods;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void heartbeatComponentAnswersFromItsStorage() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds a component runtime that runs its work inline on the calling thread, with no
        // registrars, and supplies the application Context so the heartbeat component can reach
        // its preferences.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run,
                Collections.<ComponentRegistrar>emptyList(),
                Component.of(context, Context.class), DefaultHeartBeatInfo.component());
        HeartBeatInfo heartBeatInfo = runtime.get(HeartBeatInfo.class);

        // First request for sdk-one: neither the global nor its own heartbeat is recorded yet, so
        // both are due (COMBINED) and both get recorded.
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartBeatInfo.getHeartBeatCode("sdk-one"));
        // Asked again straight away, nothing is due.
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartBeatInfo.getHeartBeatCode("sdk-one"));
        // sdk-two has no record yet, but the global heartbeat was just recorded, so only SDK is
        // due.
        assertEquals(HeartBeatInfo.HeartBeat.SDK, heartBeatInfo.getHeartBeatCode("sdk-two"));

        // The global heartbeat was sent two days ago, sdk-two's just now.
        SharedPreferences stored = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        // 2 × 24 × 3600 × 1000 = 172,800,000 ms before now; commit writes synchronously, so the
        // next call reads the new value.
        stored.edit().putLong("fire-global", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
        // The global record is now stale while sdk-two's is fresh, so only GLOBAL is due.
        assertEquals(HeartBeatInfo.HeartBeat.GLOBAL, heartBeatInfo.getHeartBeatCode("sdk-two"));
    }

    @Test
    public void kotlinDetectorGivesTheRunningVersion() {
        // The detector's answer must equal the version string of the Kotlin runtime on the
        // classpath.
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), KotlinDetector.detectVersion());
    }

    @Test
    public void localeSpanKeepsTheListOrder() {
        LocaleList list = new LocaleList(Arrays.asList(new Locale("fr-CA"), new Locale("en-US")));
        LocaleSpan span = (LocaleSpan) LocaleListHelperMethods.INSTANCE.localeSpan(list);
        // Compares the span's first two locales with the tags in the order the list was built:
        // fr-CA, then en-US.
        assertArrayEquals(new java.util.Locale[] {java.util.Locale.forLanguageTag("fr-CA"),
                        java.util.Locale.forLanguageTag("en-US")},
                new java.util.Locale[] {span.getLocales().get(0), span.getLocales().get(1)});
    }
}
