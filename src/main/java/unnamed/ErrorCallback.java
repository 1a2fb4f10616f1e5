package unnamed;

/** Failure side of a server call (the success side is {@link SuccessCallback}). */
public interface ErrorCallback {
    void onError(ResponseError error);
}
