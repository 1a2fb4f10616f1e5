package unnamed;

/**
 * 回调接口
 */
public interface Callback4 {
    void onLoadedError(String error);
}
