/*
 * Holds one ad click: the ad's package name, the click time and the click URL. Gson maps the first
 * two to the JSON keys "adAppPackageName" and "clickTime". The setters and getters each write or
 * read a single field. isExpired compares the stored click time with the current wall-clock time,
 * so clickTime must be in the same epoch-millisecond units as System.currentTimeMillis.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {

    /**
     * 广告包名
     */
    @SerializedName("adAppPackageName")
    private String adPackageName;

    /**
     * 点击时间戳
     */
    @SerializedName("clickTime")
    private long clickTime;

    private String clickUrl;

    public void setAdPackageName(String adPackageName) {
        long startTime = System.currentTimeMillis();
        this.adPackageName = adPackageName;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 when the time was never set or deserialized, because that is the default value of
     * a long field.
     */
    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long time = this.clickTime;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * No validation is done, so a value in seconds or in the future is stored as given and skews
     * isExpired.
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expired once at least 259200000 ms (72 hours) have passed since the click. For a click at
     * time T, the record is still fresh at T + 259199999 and expired at T + 259200000. An unset
     * clickTime of 0 is always expired. A clickTime later than now gives a negative difference and
     * so is never expired.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        String str = this.clickUrl;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdPackageName() {
        long startTime = System.currentTimeMillis();
        String str = this.adPackageName;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setClickUrl(String clickUrl) {
        long startTime = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Only adPackageName and clickTime appear in this text, and it ends with a closing brace;
        // clickUrl is not included.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPackageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickTime + '}';
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1717410524907L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
