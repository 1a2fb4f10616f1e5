/*
 * Login outcome: an AlipayAuthBean on success, a cancel, or an error message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权登录的结果回调
 */
public interface AlipayCallback {
    void onSuccess(AlipayAuthBean authBean);

    void onCancel();

    void onError(String message);
}
