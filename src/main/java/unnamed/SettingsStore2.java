/*
 * Reads and writes one string under a fixed key in a PrefsStore, which is built from
 * SdkBootstrap's application and a fixed store name.
 */
package unnamed;

public class SettingsStore2 {

    /**
     * Created when the object is constructed, so SdkBootstrap.getApplication must already return
     * the application before new SettingsStore2().
     */
    private final PrefsStore prefsStore = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getValue() {
        long startTime = System.currentTimeMillis();
        // Uses the same decoded key as setValue, so this returns the string last written there.
        String value = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        // Overwrites the single stored value; there is no other key in this store.
        prefsStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
