/*
 * Combines two event listeners into one by forwarding each of its ten callbacks to the first
 * listener and then to the second. A null listener is skipped. Both listeners are fixed when the
 * object is built.
 */
package unnamed;

/**
 * Hands every ad event on to two listeners (either may be null).
 */
public class AdListenerGroup implements AdEventListener2 {

    /**
     * Called first on every event. If its callback throws, the exception propagates and the second
     * listener is not reached for that event.
     */
    private final AdEventListener2 first;
    private final AdEventListener2 second;

    /**
     * Either argument may be null. A group built with both null drops every event.
     */
    public AdListenerGroup(AdEventListener2 first, AdEventListener2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAdExposed() {
        if (first != null) first.onAdExposed();
        if (second != null) second.onAdExposed();
    }

    @Override
    public void onAdStarted() {
        if (first != null) first.onAdStarted();
        if (second != null) second.onAdStarted();
    }

    @Override
    public void onAdPlayed() {
        if (first != null) first.onAdPlayed();
        if (second != null) second.onAdPlayed();
    }

    @Override
    public void onAdSkipped() {
        if (first != null) first.onAdSkipped();
        if (second != null) second.onAdSkipped();
    }

    @Override
    public void onAdCompleted() {
        if (first != null) first.onAdCompleted();
        if (second != null) second.onAdCompleted();
    }

    @Override
    public void onAdClicked() {
        if (first != null) first.onAdClicked();
        if (second != null) second.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (first != null) first.onAdClosed();
        if (second != null) second.onAdClosed();
    }

    /**
     * The same message string is passed to both listeners unchanged.
     */
    @Override
    public void onAdFailed(String errMsg) {
        if (first != null) first.onAdFailed(errMsg);
        if (second != null) second.onAdFailed(errMsg);
    }

    @Override
    public void onAdLoaded() {
        if (first != null) first.onAdLoaded();
        if (second != null) second.onAdLoaded();
    }

    @Override
    public void onSkippedVideo() {
        if (first != null) first.onSkippedVideo();
        if (second != null) second.onSkippedVideo();
    }
}
