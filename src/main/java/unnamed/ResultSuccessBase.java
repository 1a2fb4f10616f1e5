/*
 * Specializes Holder to an Object payload and defines three state codes for its integer argument:
 * 0 for none, 1 for loading and 2 for done.
 */
package unnamed;

public class ResultSuccessBase extends Holder<Object> {

    /**
     * init state
     */
    public static final int STATE_NONE = 0;
    /**
     * loading.
     */
    public static final int STATE_LOADING = 1;
    /**
     * loaded
     */
    public static final int STATE_DONE = 2;

    public ResultSuccessBase(int successState) {
        super(successState);
    }

    public ResultSuccessBase(int success, Object o) {
        super(success, o);
    }
}
