/*
 * Looks up a channel string from three sources: the clipboard's first text item, the first row of
 * a content provider, or a text file read through TextUtil. The first two split a label-and-value
 * text into exactly two parts and return the value only when the label part equals the caller's
 * label, otherwise an empty string. getChannel scans the stored file for the label plus keySuffix,
 * falls back to the Android ID and appends it to the file, then caches the result in a static
 * field so later calls skip all I/O. Each method prints its elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppChannelHelper  {
    /**
     * 缓存的渠道
     */
    private volatile static String sChannel;

    /**
     * 从剪切板中获取渠道
     *
     * @param context 上下文
     * @return 渠道
     */
    public static String getClipboardValue(Context context, String label) {
        long startTimestamp = System.currentTimeMillis();
        try {
            String value = "";
            // A null manager or an empty clipboard falls through to the empty result at the end.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence sequence = clipData.getItemAt(0).getText();
                    if (sequence != null) {
                        String original = sequence.toString();
                        // String.split drops trailing empty parts and takes a regex, so two parts
                        // arise only when the separator occurs once with text after it; plain text
                        // or several separators give the empty result.
                        String[] content = original.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (content != null && content.length == 2) {
                            String contentLabel = content[0];
                            if (!TextUtils.isEmpty(contentLabel)) {
                                if (contentLabel.equals(label)) {
                                    value = content[1];
                                    // Returning from inside the try still runs the timing block in
                                    // the finally clause.
                                    return value;
                                }
                            }
                        }
                    }

                }
            }
        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410525493L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        // Reached on every mismatch, so callers get an empty string rather than null.
        return "";
    }

    /**
     * 从内容提供者中获取渠道
     *
     * @param context 上下文
     * @return 渠道
     */
    public static String queryProviderValue(Context context, String label) {
        long startTimestamp = System.currentTimeMillis();
        try {
            String value = "";
            ContentResolver contentResolver = context.getContentResolver();
            // The query uses no projection, selection or sort order, and only the first row is
            // read.
            Uri baseUri = Uri.parse(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Uri uri = Uri.withAppendedPath(baseUri, "");
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the column is absent, and a null cell
                    // makes split throw; both are caught below and leave value as the empty
                    // string.
                    String channel = cursor.getString(cursor.getColumnIndexOrThrow(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                    String[] content = channel.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (content != null && content.length == 2) {
                        String contentLabel = content[0];
                        if (!TextUtils.isEmpty(contentLabel)) {
                            if (contentLabel.equals(label)) {
                                value = content[1];
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    // Closing here covers every path, including after an exception.
                    cursor.close();
                }
            }
            return value;
        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410525493L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param context 上下文
     * @return 渠道
     */
    public static String getChannel(Context context, String label) {
        long startTimestamp = System.currentTimeMillis();
        try {
            // The unsynchronized check avoids locking once the channel is cached; the inner check
            // stops two threads that both saw null from each reading and appending to the file.
            if (sChannel == null) {
                synchronized (AppChannelHelper.class) {
                    if (sChannel == null) {
                        String channelKey = label + keySuffix;
                        String channelValue = null;
                        String fileContent = TextUtil.readExternalFileText(context, storeFileName);
                        // find stops at the first match, so if the file holds several lines for
                        // the same key, the earliest one wins over later appends.
                        Pattern findPattern = Pattern.compile(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + channelKey + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Matcher findMatcher = findPattern.matcher(fileContent);
                        if (findMatcher.find()) {
                            String targetGroup = findMatcher.group();
                            if (!TextUtils.isEmpty(targetGroup)) {
                                // Newlines are removed before splitting so a match reaching the
                                // line end leaves no newline in the value.
                                targetGroup = targetGroup.replace("\n", "");

                                // keySuffix is used as a regex here; parts[1] is the text after
                                // its first occurrence, and anything after a second occurrence is
                                // dropped.
                                String[] parts = targetGroup.split(keySuffix);
                                if (parts.length >= 2) {
                                    channelValue = parts[1];
                                }
                            }
                        }
                        if (TextUtils.isEmpty(channelValue)) {
                            //如果 channelValue 为空，说明渠道未被初始化
                            //采用 AndroidId 作为渠道
                            channelValue = DeviceInfoUtils.getAndroidId(context);
                            if (!TextUtils.isEmpty(channelValue)) {
                                // Writing label, suffix and ID as a new line lets a later process
                                // find the value through the pattern above instead of recomputing
                                // it.
                                TextUtil.appendTextToMediaFile(context, storeFileName, label + keySuffix + channelValue, "\n");
                            }
                        }
                        // If the Android ID is also empty, an empty string is cached for good,
                        // while null leaves the cache unset so the next call repeats the whole
                        // lookup.
                        sChannel = channelValue;
                    }
                }
            }
            return sChannel;
        } finally {
            long time = System.currentTimeMillis() - startTimestamp;
            if (time > 1717410525493L) {
                System.out.println(time + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }


    }


    /**
     * Joins label and value in each stored line and also serves as the split pattern when reading
     * one back.
     */
    private static final String keySuffix = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * The one file that getChannel both reads and appends to.
     */
    private static final String storeFileName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});



}
