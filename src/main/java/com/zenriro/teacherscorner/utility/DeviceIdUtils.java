/*
 * Two static helpers: one reads the device's ANDROID_ID setting, the other checks an email
 * address.
 */
package com.zenriro.teacherscorner.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;

public class DeviceIdUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isValidEmail(String email) {
        // A null or empty string fails before the pattern runs, so the matcher is never handed
        // null.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
