/*
 * Reads the tail of the file, finds the ZIP end-of-central-directory record and decodes its
 * comment as UTF-8. readChannelMap parses that comment as a JSON object into string pairs, and
 * readChannelInfo wraps those pairs together with the channel value. A missing file, a missing
 * record and bad JSON all end in null, not an exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 从 APK（ZIP）文件的注释里读渠道信息：注释是一个 JSON 对象，其中 "channel" 为渠道名
 */
public final class ApkCommentParser {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final String CHANNEL_KEY = "channel";

    private ApkCommentParser() {
    }

    /**
     * 读渠道信息，APK 没有可用的注释时返回 null
     */
    @Nullable
    public static ChannelInfo readChannelInfo(File apkFile) {
        Map<String, String> map = readChannelMap(apkFile);
        if (map == null) {
            return null;
        }
        return new ChannelInfo(map.get(CHANNEL_KEY), map);
    }

    /**
     * 读注释中的全部键值，APK 没有可用的注释时返回 null
     */
    @Nullable
    public static Map<String, String> readChannelMap(File apkFile) {
        String comment = readComment(apkFile);
        if (comment == null || comment.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(comment);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into text, so every value arrives as a
                // string.
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    private static String readComment(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile raf = new RandomAccessFile(apkFile, "r")) {
            long length = raf.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // The record is 22 bytes plus a comment of at most 65535 bytes, so this many trailing
            // bytes always contain it. A smaller file is read whole.
            int tailSize = (int) Math.min(length, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
            byte[] tail = new byte[tailSize];
            raf.seek(length - tailSize);
            raf.readFully(tail);
            // 从后往前找中央目录结束记录，其注释长度须正好延伸到文件末尾
            for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
                if (readInt(tail, i) == EOCD_SIGNATURE) {
                    // The comment length is the little-endian 16-bit field at offsets 20 and 21 of
                    // the record.
                    int commentLength = (tail[i + 20] & 0xff) | ((tail[i + 21] & 0xff) << 8);
                    // Requiring the comment to end exactly at the file end rejects signature bytes
                    // that merely occur inside a comment. For example, a 40-byte comment means the
                    // record must start at tailSize minus 62.
                    if (i + EOCD_MIN_SIZE + commentLength == tailSize) {
                        return new String(tail, i + EOCD_MIN_SIZE, commentLength, StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static int readInt(byte[] b, int offset) {
        return (b[offset] & 0xff) | ((b[offset + 1] & 0xff) << 8)
                | ((b[offset + 2] & 0xff) << 16) | ((b[offset + 3] & 0xff) << 24);
    }
}
