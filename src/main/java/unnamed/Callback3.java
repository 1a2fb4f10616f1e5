/*
 * Single-method callback with no arguments or result, run through execute.
 */
package unnamed;

/**
 *  回调接口
 */
public  interface Callback3 {
    public void execute();
}
