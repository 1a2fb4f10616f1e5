/*
 * Parses a map of tracking entries into string fields, and all of the work happens in the
 * constructor. Three keys fill sourceId, payload and referrer. The payload is then split into
 * items, and each item that starts with one of four prefixes fills clickId, adId, bidId or tag
 * after the prefix is removed. When clean is set, each of those four values also loses a matching
 * leading and trailing part. The getters return the stored values, which stay null for anything
 * not found.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public class TrackingParams {

    private String sourceId;
    private String payload;
    private String referrer;

    private String clickId;
    private String adId;
    private String bidId;
    private String tag;

    /**
     * @param entries   parameter mapping
     * @param clean     whether to strip the surrounding characters of the parsed values or not
     */
    public TrackingParams(Map<String, String> entries, boolean clean) {
        // A null map returns at once and leaves every field null.
        if(entries == null) {
            return;
        }

        // Keys are compared with TextUtils.equals, which accepts null keys. Each key feeds one
        // field, so iteration order does not matter, and keys that match none of the three are
        // ignored.
        Iterator<String> iterator = entries.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.sourceId = entries.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.payload = entries.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.referrer = entries.get(key);
            }
        }

        // A non-null map must contain the payload key, otherwise payload is null here and split
        // throws NullPointerException. String.split treats its argument as a regular expression
        // and drops trailing empty items.
        String[] params = payload.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        for(int i = 0; i < params.length; ++i) {
            String payloadItem = params[i];

            // Within one item, the first matching prefix in this chain wins. Across items, a later
            // item with the same prefix overwrites the value taken from an earlier one.
            if(payloadItem.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.clickId = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadItem), clean);
            } else if(payloadItem.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.adId = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadItem), clean);
            } else if(payloadItem.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.bidId = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadItem), clean);
            } else if(payloadItem.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.tag = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadItem), clean);
            }
        }
    }

    /**
     * Returns the value untouched when clean is false or the value is null or empty.
     */
    private String cleanValue(String value, boolean clean) {
        long startTime = System.currentTimeMillis();

        if(clean && !TextUtils.isEmpty(value)){
            if(value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                // replaceFirst interprets its first argument as a regular expression and removes
                // that pattern's first match, not a fixed count of characters.
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if(value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                // Removes exactly one trailing character, whatever the length of the suffix tested
                // above.
                value = value.substring(0, value.length() -1);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525272L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Does not check the prefix; it just drops prefix.length() characters. For example, a
     * 4-character prefix on "abcd1234" yields "1234". It is called only after startsWith has
     * matched the same prefix, so the index stays in range.
     */
    private String removePrefix(String prefix, String string) {
        long startTime = System.currentTimeMillis();
        String substring = string.substring(prefix.length(), string.length());
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return substring;
    }

    /**
     * Like the other getters, it returns null when no map entry or payload item supplied the
     * value.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String str = this.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getBidId() {
        long startTime = System.currentTimeMillis();
        String str = this.bidId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String str = this.sourceId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPayload() {
        long startTime = System.currentTimeMillis();
        String str = this.payload;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getReferrer() {
        long startTime = System.currentTimeMillis();
        String str = this.referrer;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getClickId() {
        long startTime = System.currentTimeMillis();
        String str = this.clickId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String str = this.adId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Includes bidId, sourceId, referrer and payload only; clickId, adId and tag are left out.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.referrer + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.payload + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410525272L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
