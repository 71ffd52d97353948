/*
 * Stand-in for LightCompressor 0.9.0's VideoQuality (published on JitPack only, not served by
 * Maven Central), with the value the app's code uses.
 */
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    MEDIUM
}
