/*
 * Bind outcome: an AlipayResult on success, a cancel, or an error message.
 */
package unnamed;

/**
 * 授权绑定的结果回调
 */
public interface AlipayBindCallback {
    void onSuccess(AlipayResult result);

    void onCancel();

    void onError(String message);
}
