/*
 * A single no-argument callback that implementers supply to be told of a close.
 */
package unnamed;

public interface OnCloseListener {
    /**
     * 关闭时回调
     */
    void onClose();
}
