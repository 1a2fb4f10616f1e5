package unnamed;

/**
 * Hears the error of an ad that failed after it was loaded (e.g. a reward ad that could not play).
 */
public interface AdErrorHandler {

    void onError(CodeLabel error);
}
