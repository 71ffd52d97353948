/*
 * Wraps one encrypted SharedPreferences store behind a lazily created singleton. init must run
 * before any read or write, since every method uses the static prefs field it sets. The put
 * methods also need beginEdit first, because they write through the editor it creates. Reads fall
 * back to "" for strings and -1 for numbers when a key is missing.
 */
package com.zenriro.teacherscorner.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

public class PrefsHelper {

    public static String prefsFileName = "Zenriro_db_files";
    public static String prefsKey = "ZENRIRO_TEACHER_CORNER";
    public static  PrefsHelper instance = null;
    private static SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        if (instance == null)
            instance = new PrefsHelper();

        return instance;
    }

    /**
     * Only drops the singleton; the static prefs stay open, so a new instance needs no second
     * init.
     */
    public static void reset() {
        if (instance != null)
            instance = null;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * If reading the key throws, "0" is written over it before the final read. A missing key also
     * yields "0".
     */
    public String getStringWithDefault(String key) {
        try {
            prefs.getString(key, "");
        } catch (Exception e) {
            SharedPreferences.Editor resetEditor = prefs.edit();
            resetEditor.putString(key, "0");
            resetEditor.apply();
        }
        return prefs.getString(key, "0");
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    @SuppressLint("CommitPrefEdits")
    public void beginEdit() {
        editor = prefs.edit();
    }

    public void init(Context app) {
        if (prefs == null) {
            // Built once per process, so later init calls with another context keep the first
            // store.
            prefs = new SecurePreferences(app, prefsKey, prefsFileName);
        }
    }

    /**
     * Removes every stored value; LogoutTask ends the session with it.
     */
    public void clear() {
        // commit writes synchronously, so the values are gone when this returns.
        prefs.edit().clear().commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // Each put commits on its own, synchronously. The same editor is reused across puts until
        // beginEdit is called again.
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

}
