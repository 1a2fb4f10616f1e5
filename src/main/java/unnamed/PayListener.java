package unnamed;

/** Outcome of a payment. */
public interface PayListener {
    void onSuccess();

    void onFailure(int errorCode, String errorMessage);
}
