/*
 * Stand-in for LightCompressor 0.9.0's CompressionListener (published on JitPack only, not served
 * by Maven Central), under the name the app's code calls it by. a = onStart, b = onProgress,
 * c = onCancelled, d = onSuccess, e = onFailure.
 */
package d.a.a;

public interface a {
    void a();

    void b(float percent);

    void c();

    void d();

    void e(String failureMessage);
}
