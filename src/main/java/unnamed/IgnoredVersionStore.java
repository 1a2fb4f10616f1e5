/*
 * Keeps a private SharedPreferences record of version codes marked as ignored, stored as one
 * string in List.toString() form. addIgnoredVersion reads the current list through
 * getIgnoredVersions, appends the code only if it is absent, and writes the string back
 * asynchronously with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {
    private static final String PREF_NAME = "update_preference";
    private static final String KEY_IGNORED = "ignoreVersions";

    private static SharedPreferences getPreferences() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void addIgnoredVersion(int versionCode) {
        List<String> list = getIgnoredVersions();
        if (!list.contains(String.valueOf(versionCode))) {
            list.add(String.valueOf(versionCode));
            getPreferences().edit().putString(KEY_IGNORED, list.toString()).apply();
        }
    }

    public static List<String> getIgnoredVersions() {
        String json = getPreferences().getString(KEY_IGNORED, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Strips the brackets so "[12, 15]" becomes "12, 15", which the split below turns into
        // "12" and "15".
        json = json.replace("[", "").replace("]", "");
        // List.toString() separates entries with ", "
        String[] ignores = json.split(",\\s*");
        return new ArrayList<>(Arrays.asList(ignores));
    }
}
