package unnamed;

/**
 * 回调接口
 */
public interface Callback4 extends LoadErrorListener {
    void onLoadedError(String error);
}
