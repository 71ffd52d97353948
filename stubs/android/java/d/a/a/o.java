/*
 * Stand-in for LightCompressor 0.9.0's VideoQuality (published on JitPack only, not served by
 * Maven Central), under the name the app's code calls it by.
 */
package d.a.a;

public enum o {
    MEDIUM
}
