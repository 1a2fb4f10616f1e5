package unnamed;

/** Told the result of a WeChat payment: code 0 paid, 1 cancelled, 2 failed, 3 other. */
public interface PayCallback {
    void onPayResult(int code, String message);
}
