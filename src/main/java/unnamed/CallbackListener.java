package unnamed;

/**
 * An ad event listener that also hears the result event, errors and cancellations of an ad request.
 */
public interface CallbackListener extends AdEventListener2, AdErrorHandler {

    void onResult(AdEvent adEvent);

    void onCancel(CodeLabel codeLabel);
}
