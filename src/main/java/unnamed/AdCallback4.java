/*
 * Listener whose methods for each load and show event are empty, so a subclass overrides only
 * those it needs. Because it extends AdListener, it can be passed wherever that type is expected.
 */
package unnamed;

/**
 * 广告加载与展示的回调；各方法默认不做事，使用方只覆盖关心的事件
 */
public class AdCallback4 extends AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(String errMsg) {
    }

    public void onAdError(String errMsg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(AdResultData errData) {
    }

    public void onAdClicked() {
    }

    public void onAdSkip() {
    }

    public void onAdComplete() {
    }

    public void onAdRewarded() {
    }

    public void onAdVisibilityChanged() {
    }
}
