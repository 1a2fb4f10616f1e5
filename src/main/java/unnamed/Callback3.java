package unnamed;

/**
 *  回调接口
 */
public  interface Callback3 {
    public void execute();

    /** The name the privacy flow calls the callback by when the user revokes consent. */
    default void onRevoke() {
        execute();
    }
}
