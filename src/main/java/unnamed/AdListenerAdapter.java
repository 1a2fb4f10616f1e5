/*
 * Gives the ad lifecycle callbacks of ResultListener4 empty bodies, so a subclass overrides only
 * the events it needs. Any callback it leaves alone, including onResult and onAdFailed, is
 * silently ignored.
 */
package unnamed;

public class AdListenerAdapter implements ResultListener4 {

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onAdPlayed() {
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onAdCompleted() {
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(String error) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
