/*
 * Fetches the application Context from the module registry and hands out a 16-character identifier
 * kept in preferences. getUniqueId relies on getContext, and each method times itself and prints
 * the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class AppUtils5 {
    /**
     * Throws on any call, so the class is never instantiated, even through reflection.
     */
    private AppUtils5() {
        throw new RuntimeException(AppUtils5.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context applicationContent = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContent;
    }

    public static String getUniqueId() {
        long startTime = System.currentTimeMillis();
        Context context = getContext();
        PrefsStore prefsStore = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A new id is made and saved only when none is stored or the stored one is empty, so later
        // calls return the same value.
        if (TextUtils.isEmpty(id)) {
            // Keeps the first 16 characters of a random UUID string after every occurrence of the
            // decoded text is removed.
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            prefsStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

}
