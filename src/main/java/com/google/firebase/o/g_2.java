package com.google.firebase.o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heartbeat storage for {@link d_2}: the time of the last heartbeat sent, per SDK tag and globally,
 * kept in shared preferences. A heartbeat is due when none was stored or the last one is at least a
 * day old; answering that it is due records the given time as the last one.
 */
class g_2 {
    private static final String PREFERENCES_NAME = "heartbeat_information";
    private static final String GLOBAL_KEY = "global_heartbeat";
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static g_2 instance;

    private final SharedPreferences preferences;

    private g_2(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    static synchronized g_2 a(Context context) {
        if (instance == null) {
            instance = new g_2(context);
        }
        return instance;
    }

    /** Whether the heartbeat of the SDK {@code tag} is due at {@code time}. */
    synchronized boolean d(String tag, long time) {
        return due(tag, time);
    }

    /** Whether the global heartbeat is due at {@code time}. */
    synchronized boolean c(long time) {
        return due(GLOBAL_KEY, time);
    }

    private boolean due(String key, long time) {
        if (preferences.contains(key) && time - preferences.getLong(key, -1) < ONE_DAY_MILLIS) {
            return false;
        }
        preferences.edit().putLong(key, time).apply();
        return true;
    }
}
