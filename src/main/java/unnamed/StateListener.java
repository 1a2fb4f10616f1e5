/*
 * Listener for loading progress updates and for error codes.
 */
package unnamed;

/**
 * Description:状态监听
 */
public interface StateListener {

    void changeLoading(int percent);

    void changeError(int code);

}
