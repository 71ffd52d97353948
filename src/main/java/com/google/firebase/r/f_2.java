package com.google.firebase.r;

public final class f_2 {
    /**
     * Returns null rather than throwing when the referenced class cannot be loaded at runtime.
     */
    public static String a() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }
}
