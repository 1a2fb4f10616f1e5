/*
 * Receives a loaded ad's data view and a float progress value.
 */
package unnamed;

public interface NativeAdCallback {
    void onDataSet(AbstractAdView<?> abstractAdView);

    void onProgress(float f);
}
