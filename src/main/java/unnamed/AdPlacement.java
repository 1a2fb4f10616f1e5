package unnamed;

/**
 * An ad slot placed between the items of a content feed; its text is the ad position id.
 */
public class AdPlacement extends Label implements InfoProvider {

    public AdPlacement(String positionId) {
        super(positionId);
    }
}
