/*
 * Holds one ad request and an activity, and maps many alias methods onto the abstract steps a
 * subclass implements. The request is fixed at construction, and listeners are handed to it. The
 * activity is set by setActivity, show(Activity) or prepare(Activity) and is later read by show()
 * and expose(). pause, hide and stop all call release. getAdRequest, getRequest and getParams all
 * return the same request.
 */
package unnamed;

import android.app.Activity;

/**
 * 一个广告位的广告组件：按 AdRequest 加载、展示、暂停与释放广告。
 * 子类（如 SlotAdController）实现下面的抽象步骤，调用方用其后的方法。
 */
public abstract class AdComponent {

    public final AdRequest request;
    /**
     * Null until one of the setters runs. show() and expose() pass it on as is, so calling them
     * first hands the subclass a null activity.
     */
    private Activity activity;

    public AdComponent(AdRequest request) {
        this.request = request;
    }

    /** 暂停 */
    public abstract void release();

    public abstract void resume();

    /** 重置，准备重新加载 */
    public abstract void prepare();

    public abstract void destroy();

    /** 在 activity 里、按 request 的容器展示 */
    public abstract void loadAd(Activity activity, AdRequest request);

    /** 立即加载 */
    public abstract void showNow();

    public abstract boolean isReady();

    /** 重新加载，可用时再展示 */
    public abstract void showWhenAvailable();

    /** 为 activity 预加载 */
    public abstract void stopAd(Activity activity);

    /** 在 activity 上播放 */
    public abstract void playAd(Activity activity);

    public abstract AdInfo2 getAdInfo();

    public AdRequest getAdRequest() {
        return request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public AdRequest getParams() {
        return request;
    }

    public AdInfo2 getLoadInfo() {
        return getAdInfo();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both listener setters give the listener to the request; the component keeps no listener of
     * its own.
     */
    public void setAdListener(AdListener listener) {
        request.setAdListener(listener);
    }

    public void setListener(AdListener listener) {
        request.setAdListener(listener);
    }

    public void init() {
        prepare();
    }

    public void load() {
        showNow();
    }

    public void preload() {
        showWhenAvailable();
    }

    /**
     * Stores the activity before calling stopAd, so later show() and expose() use the same one.
     */
    public void prepare(Activity activity) {
        this.activity = activity;
        stopAd(activity);
    }

    public void beforeShow() {
        resume();
    }

    public void show(Activity activity) {
        this.activity = activity;
        loadAd(activity, request);
    }

    public void show() {
        loadAd(activity, request);
    }

    public void expose() {
        playAd(activity);
    }

    public void pause() {
        release();
    }

    public void hide() {
        release();
    }

    public void stop() {
        release();
    }

    public void forceClose() {
        destroy();
    }
}
