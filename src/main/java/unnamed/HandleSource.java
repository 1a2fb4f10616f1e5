/*
 * A callback listener that also exposes an AdEventListener2 handle.
 */
package unnamed;

public interface HandleSource extends CallbackListener {

    AdEventListener2 getHandle();
}
