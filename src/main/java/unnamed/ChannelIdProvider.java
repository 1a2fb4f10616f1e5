/*
 * Finds a numeric channel id for the running app and caches it in a static field. getChannelId
 * first asks ApkChannelReader. When that gives nothing, it scans the installed APK's zip entries
 * for a name with a fixed prefix and takes the second separator-delimited field of that name. A
 * non-numeric result is replaced by an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelIdProvider {
    /**
     * Public and mutable; once non-empty it is returned directly without reading the APK again.
     */
    public static String channelId;
    private static final String configKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Null means the APK has not been scanned yet. After a scan it holds either the matching entry
     * name or an empty string, so later calls skip the scan.
     */
    private static String apkEntryName;

    private static synchronized void findApkEntry(Context context) {
        long start = System.currentTimeMillis();
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // When several entries match, the last one in zip order wins because the loop
                // keeps overwriting the field.
                if (entryName.startsWith(prefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set in finally so that even a failed open leaves a non-null value, and getChannelId
            // can split it without a null check.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525020L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public static String getChannelId(Context context) {
        long start = System.currentTimeMillis();
        String result;
        if (!TextUtils.isEmpty(channelId)) {
            result = channelId;
        } else {
            // An empty result is not treated as final, so every call that finds no cached id asks
            // ApkChannelReader again.
            channelId = ApkChannelReader.readChannel(context);
            if (TextUtils.isEmpty(channelId)) {
                if (apkEntryName == null) {
                    findApkEntry(context);
                }
                // The channel id is the second field of the matching APK entry name and must be numeric
                String[] fields = apkEntryName.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                channelId = "";
                // An entry name without the separator gives a single field, which leaves the id
                // empty.
                if (fields.length >= 2) {
                    channelId = fields[1];
                }
                try {
                    // parseInt rejects non-digit text and also values outside the int range, so a
                    // field such as "99999999999" is cleared too. An empty id also fails here and
                    // stays empty.
                    Integer.parseInt(channelId);
                } catch (Exception e) {
                    channelId = "";
                }
            }
            result = channelId;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525020L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
