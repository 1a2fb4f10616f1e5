/*
 * Works out the app's distribution channel as a numeric string and stores a channel id in the
 * default shared preferences. getChannel caches its answer in the public static channel field. It
 * asks ChannelReader first, then falls back to scanning the installed APK's zip entries for a name
 * with a decoded prefix, taking the second piece of that name after a split. A value that does not
 * parse as an int is replaced by a MediaStorePrefs value when AdConfig is enabled, or else by
 * defaultChannelId.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannel {

    private static final String CHANNEL_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static String channelEntryName;
    /**
     * Fallback id used when saveChannelId gets -1, when no preference is stored, and when no
     * numeric channel can be found.
     */
    private static int defaultChannelId = AppInfo.DEFAULT_CHANNEL_ID;
    public static String channel;

    public static void saveChannelId(Context context, int channelId) {
        if (channelId == -1) {
            putChannelId(context, defaultChannelId);
        } else {
            putChannelId(context, channelId);
        }
    }

    public static String getChannel(Context context) {
        // A non-empty cached value is returned at once, so the lookups below repeat only while the
        // result stays empty.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ChannelReader.read(context);
        if (TextUtils.isEmpty(channel)) {
            // channelEntryName is null only before the first scan, because the scan always leaves
            // at least an empty string, so the split below never sees null.
            if (channelEntryName == null) {
                readChannelFromApk(context);
            }
            // A name with one separator match gives two pieces and the second becomes the channel;
            // a name with no match, or an empty name, gives one piece and leaves the channel
            // empty.
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }
        }
        try {
            // The parsed number is discarded; this only checks that the channel is numeric, and an
            // empty or non-numeric value throws.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (AdConfig.isEnabled()) {
                channel = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannelId);
            }
        }
        return channel;

    }


    private static void putChannelId(Context context, int channelId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(CHANNEL_PREF_KEY, channelId);
        editor.apply();
    }

    /**
     * Entries are checked in order, and a later matching entry overwrites an earlier one. An entry
     * containing the decoded marker throws, which stops the scan but keeps any match found before
     * it.
     */
    private static synchronized void readChannelFromApk(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String startEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile;
        String entryName;
        zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (entryName.startsWith(startEntry)) {
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after a failed open or an aborted scan, so getChannel can always split the
            // result.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }

    }


    /**
     * Returns defaultChannelId when the key has never been written.
     */
    private static int getStoredChannelId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(CHANNEL_PREF_KEY, defaultChannelId);
    }
}
