package unnamed;

/** The app-wide feature switch: one {@link FlagStore} shared by everyone. */
public final class FeatureSwitch extends FlagStore {

    private static final FeatureSwitch INSTANCE = new FeatureSwitch();

    private FeatureSwitch() {
    }

    public static FeatureSwitch getInstance() {
        return INSTANCE;
    }
}
