/*
 * Callbacks a listener receives for an ad's exposure, playback, skip, click, close, load and
 * failure events.
 */
package unnamed;

public interface AdEventListener2 {
    void onAdExposed();

    void onAdStarted();

    void onAdPlayed();

    void onAdSkipped();

    void onAdCompleted();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String errMsg);

    void onAdLoaded();

    void onSkippedVideo();
}
