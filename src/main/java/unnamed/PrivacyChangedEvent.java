package unnamed;

/** Sticky EventBus event: the user agreed to (or refused) the privacy policy. */
public class PrivacyChangedEvent {
    private final boolean agreed;

    public PrivacyChangedEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
