package unnamed;

/** EventBus event asking the play screen to fetch the user's movie tickets again. */
public class PlayActivityHandler {
}
