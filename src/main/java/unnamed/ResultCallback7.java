package unnamed;

/** Hands back the result of a background job (null when it failed). */
public interface ResultCallback7<T> {
    void onResult(T result);
}
