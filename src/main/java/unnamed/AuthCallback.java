/*
 * Receives either the parsed AuthInfo or a failure message string.
 */
package unnamed;

/**
 * 设备授权请求的结果回调
 */
public interface AuthCallback {
    void onResponse(AuthInfo info);

    void onFailure(String message);
}
