/*
 * Merges a map of query parameters into a URL. For keys that already have a non-empty value in the
 * URL, the value is replaced by text substitution; the other keys are collected and appended at
 * the end through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * URL 参数处理：已有的参数替换其值，缺少的参数追加到末尾
 */
public class UrlParams {
    /**
     * String.replaceAll reads oldParam as a regular expression and newParam as a replacement
     * pattern, and it changes every match, not just the first. An empty url or key returns the url
     * unchanged.
     */
    private static String replaceQueryValue(String url, String key, String newValue) {
        long l = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
            String oldParam = prefix + key + StringCipher.decode(new byte[]{}, new byte[]{});
            String newParam = key + StringCipher.decode(new byte[]{}, new byte[]{}) + newValue;
            url = url.replaceAll(oldParam, newParam);
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410525022L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendMissingParams(String url, Map<String, String> paramsMap) {
        long l = System.currentTimeMillis();
        // Whether a key is present is decided on this first parse of the original URL;
        // replacements made inside the loop do not change which keys count as present.
        Uri uri = Uri.parse(url);
        Map<String, String> paramsToAdd = new HashMap<>();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            String key = entry.getKey();
            String value = uri.getQueryParameter(key);
            // A key that is absent, or present with an empty value, is queued for appending rather
            // than replaced.
            if (TextUtils.isEmpty(value)) {
                paramsToAdd.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }
        // Appended keys come out in HashMap order, not in the order of paramsMap.
        if (paramsToAdd.size() > 0) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : paramsToAdd.entrySet()) {
                uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = uriBuilder.toString();
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410525022L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
