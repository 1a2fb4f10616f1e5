package unnamed;

/** Result of an asynchronous request: the value, or the reason it failed. */
public interface ResultCallback3<T> {
    void onSuccess(T result);

    void onFail(String error);
}
