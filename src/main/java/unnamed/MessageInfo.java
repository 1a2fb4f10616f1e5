package unnamed;

/** Outcome of an action handed to the WeChat module (e.g. a payment). */
public interface MessageInfo {
    void onSuccess();

    void onFailure(int errorCode, String errorMessage);
}
