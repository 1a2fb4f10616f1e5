package unnamed;

/**
 * Callbacks of an ad of the app's ad service (load, show, click, reward, close).
 * Every callback does nothing by default; a listener overrides the ones it cares about.
 */
public class AdListener {

    /** The ad is loaded and can be shown. */
    public void onAdLoaded() {
    }

    /** The ad failed to load. */
    public void onAdFailed(String errorMessage) {
        onAdError(errorMessage);
    }

    /** The ad failed to load (the name Kotlin listeners override). */
    public void onAdError(String errorMessage) {
    }

    /** The ad is rendered into its view. */
    public void onAdRendered() {
    }

    /** The ad is on screen. */
    public void onAdShowed() {
    }

    /** The ad was seen (exposure reported). */
    public void onAdExposed() {
    }

    /** The ad could not be shown. */
    public void onAdShowFailed(AdResultData result) {
        onAdResult(result);
    }

    /** The result of a show (the name AdBridge listens under). */
    public void onAdResult(AdResultData result) {
    }

    /** The user clicked the ad. */
    public void onAdClicked() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The video of the ad played to its end. */
    public void onVideoFinish() {
        onVideoFinished();
    }

    /** The user skipped the video of the ad. */
    public void onSkippedVideo() {
        onAdSkipped();
    }

    /** The reward of a reward ad is granted. */
    public void onRewardFinish() {
        onRewardFinished();
    }

    // the same three under the names AdBridge listens under
    public void onVideoFinished() {
    }

    public void onAdSkipped() {
    }

    public void onRewardFinished() {
    }

    /** The reward condition (watching long enough) is reached. */
    public void onStimulateSuccess() {
    }

    // ---- what the ad component reports (SlotAdController calls these); each hands the event to the
    // ---- callback above that a listener overrides

    public void onLoaded() {
        onAdLoaded();
    }

    public void onFailed(String errorMessage) {
        onAdFailed(errorMessage);
    }

    public void onExposed() {
        onAdShowed();
        onAdExposed();
    }

    public void onPlayed() {
        onAdRendered();
    }

    public void onClicked() {
        onAdClicked();
    }

    public void onCompleted() {
        onVideoFinish();
    }

    public void onSkipped() {
        onSkippedVideo();
    }

    public void onShowEnd() {
        onSkippedVideo();
    }

    /** The reward of the ad was checked and granted. */
    public void onResult() {
        onRewardFinish();
    }

    public void onClosed() {
        onAdClosed();
    }

    /** The ad was cancelled while showing. */
    public void onCancelResult(AdResultData result) {
        onAdShowFailed(result);
    }
}
