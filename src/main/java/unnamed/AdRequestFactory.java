package unnamed;

/**
 * Creates {@link AdRequest2}'s.
 */
public final class AdRequestFactory {

    /**
     * Creates a new {@link AdRequest2} from the given id.
     */
    public static AdRequest2 create(String adId) {
        long startTimeMillis = System.currentTimeMillis();
        AdRequest2 result = new AdRequest2(adId);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410530758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
