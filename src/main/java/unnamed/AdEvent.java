package unnamed;

/**
 * A result event of an ad request (e.g. the reward check of a reward ad), handed to
 * {@link CallbackListener#onResult(AdEvent)}: what happened and what came with it.
 */
public final class AdEvent {

    public final int type;
    public final Object data;

    public AdEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
