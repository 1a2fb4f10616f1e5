/*
 * Reads the app's versionName from PackageManager once and splits it into integer major, minor and
 * patch parts plus a short major-and-minor string, all cached in static fields. -1 marks a part
 * not yet parsed. When the name has too few parts, that part stays -1 and is parsed again on each
 * call. A non-numeric part makes Integer.parseInt throw NumberFormatException to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
    private static int cachedMajor = -1;
    private static int cachedMinor = -1;
    private static int cachedPatch = -1;
    private static String cachedVersionCode;
    private static String cachedVersionName;

    /**
     * Needs at least two parts, otherwise it returns -1.
     */
    private static int parseMinor(Context context) {
        if (cachedMinor == -1) {
            String v = getVersionName(context);
            String[] av = v.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (av.length >= 2) {
                cachedMinor = Integer.parseInt(av[1]);
            }
        }
        return cachedMinor;
    }

    public static int parsePatch(Context context) {
        if (cachedPatch == -1) {
            String v = getVersionName(context);
            String[] av = v.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A patch exists only when the name splits into three or more parts.
            if (av.length >= 3) {
                cachedPatch = Integer.parseInt(av[2]);
            }
        }
        return cachedPatch;
    }

    private static int parseMajor(Context context) {
        if (cachedMajor == -1) {
            String v = getVersionName(context);
            String[] av = v.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (av.length != 0) {
                cachedMajor = Integer.parseInt(av[0]);
            }
        }
        return cachedMajor;
    }


    /**
     * Rebuilt while null or empty, by joining major, a decoded separator and minor; a missing
     * minor shows up as -1 in the text.
     */
    public static String getShortVersion(Context context) {
        if (cachedVersionCode == null || cachedVersionCode.equals("")) {
            cachedVersionCode = parseMajor(context) + StringDecoder.decode(new byte[]{},new byte[]{}) + parseMinor(context);
        }
        return cachedVersionCode;
    }

    /**
     * A failed lookup leaves the cache null, so the next call retries. Returning "" instead of
     * null keeps the split calls above from seeing null.
     */
    public static String getVersionName(Context context) {
        if (cachedVersionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedVersionName == null ? "" : cachedVersionName;
    }
}
