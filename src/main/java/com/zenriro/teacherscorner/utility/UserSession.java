/*
 * Static getters for the stored user values, each reading through PrefsHelper. The first call of
 * any getter fetches the PrefsHelper singleton and initialises it with the given context, and
 * later calls reuse the cached helper. String values come from getStringWithDefault and so fall
 * back to "0"; numeric values fall back to -1 when absent.
 */
package com.zenriro.teacherscorner.utility;

import android.content.Context;

public class UserSession {

    static PrefsHelper prefs;
    public static Integer getAccountActive(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        // Returns the value from prefs.getInt, which is -1 when the key is missing.
        return (Integer.valueOf(prefs.getInt("account_active")) != null) ? prefs.getInt("account_active") : -1;
    }
    public static String getCountryCode(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        return prefs.getStringWithDefault("country_code");
    }

    public static Integer getFormId(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        return (Integer.valueOf(prefs.getInt("formID")) != null) ? prefs.getInt("formID") : -1;
    }

    public static Long getTeacherId(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        // teacherId is stored as a long, and a missing key gives -1.
        return (Long.valueOf(prefs.getLong("teacherId")) != null) ? prefs.getLong("teacherId") : -1L;
    }

    public static String getMobile(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        return prefs.getStringWithDefault("u_mobile");
    }

    public static String getName(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        return prefs.getStringWithDefault("name");
    }
    public static String getUserId(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        return prefs.getStringWithDefault("userId");
    }

    public static String getToken(Context app) {
        if (prefs == null) {
            prefs = PrefsHelper.getInstance();
            prefs.init(app);
        }
        return prefs.getStringWithDefault("token");
    }
}
