/*
 * Declares a store contract: four decoded key constants, a token getter and setter, saving,
 * counting and lookup of string keys, a boolean privacy query, an enabled switch and a clear-all
 * operation.
 */
package unnamed;

import java.util.Set;

public interface DebugStore {

    public static final String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    int countKeys(Set<String> paramSet);

    public static final String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isPrivacyAccepted();

    String getToken();

    void setToken(String paramString);

    void clearAll();

    void saveKeys(Set<String> paramSet);

    boolean containsKey(String paramString);

    void setEnabled(boolean paramBoolean);
}
