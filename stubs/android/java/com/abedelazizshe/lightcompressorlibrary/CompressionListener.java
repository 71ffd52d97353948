/*
 * Stand-in for LightCompressor 0.9.0's CompressionListener (published on JitPack only, not served
 * by Maven Central), the members the app's code calls.
 */
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {
    void onStart();

    void onProgress(float percent);

    void onCancelled();

    void onSuccess();

    void onFailure(String failureMessage);
}
