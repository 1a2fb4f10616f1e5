/*
 * Holds six nullable text fields that describe an ad, with getters and setters that store and
 * return the values unchanged. equals, hashCode and toString all read the fields through the
 * getters, so a subclass that overrides a getter changes all three. equals and hashCode visit the
 * fields in the same order, which keeps equal objects' hashes equal. Each method reads the clock
 * on entry and exit and prints only when the gap exceeds a fixed constant; the returned value
 * never depends on that check. AdInfoData is a separate holder for a single balance figure.
 */
package unnamed;

/**
 * 广告信息数据类
 */
public class AdInfo3 {
    /**
     * Every field starts null and stays null until its setter runs; equals, hashCode and toString
     * all accept null in any field.
     */
    private String description;
    private String sourceUrl;
    private String title;
    private String imageUrl;
    private String appName;
    private String packageName;

    public void setAppName(String appName) {
        // The two clock readings feed only the print check below; the stored value does not depend
        // on them.
        long sysTime = System.currentTimeMillis();
        // The value is stored as given, including null or empty text; no setter in this class
        // validates its input.
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        long sysTime = System.currentTimeMillis();
        // Identity short-circuit: comparing an object with itself returns true without reading any
        // field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AdInfo3)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdInfo3 other = (AdInfo3) o;
        // Asks the other object rather than this one, so a subclass that overrides canEqual to
        // demand its own type can refuse a plain AdInfo3; when other is exactly AdInfo3 this
        // passes, because this is an AdInfo3.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDescription = getDescription();
        String otherDescription = other.getDescription();
        // Null-safe comparison: two nulls match, null against non-null fails, otherwise
        // String.equals decides; the same pattern repeats for each following field, and the first
        // mismatch returns false.
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSourceUrl = getSourceUrl();
        String otherSourceUrl = other.getSourceUrl();
        if (thisSourceUrl == null ? otherSourceUrl != null : !thisSourceUrl.equals(otherSourceUrl)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisImageUrl = getImageUrl();
        String otherImageUrl = other.getImageUrl();
        if (thisImageUrl == null ? otherImageUrl != null : !thisImageUrl.equals(otherImageUrl)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAppName = getAppName();
        String otherAppName = other.getAppName();
        if (thisAppName == null ? otherAppName != null : !thisAppName.equals(otherAppName)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPackageName = getPackageName();
        String otherPackageName = other.getPackageName();
        if (thisPackageName == null ? otherPackageName != null : !thisPackageName.equals(otherPackageName)) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1717410524985L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all six fields matched.
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long sysTime = System.currentTimeMillis();
        String description = getDescription();
        // The seed is the description hash (43 when null) plus 59; with every field null this
        // gives 43 + 59 = 102, then 102 * 59 + 43 = 6061 after sourceUrl, and so on.
        int result = (description == null ? 43 : description.hashCode()) + 59;
        String sourceUrl = getSourceUrl();
        // Each further field multiplies the running value by 59 and adds its own hash, so field
        // order changes the result; int overflow wraps silently, which is allowed for hash codes.
        result = result * 59 + (sourceUrl == null ? 43 : sourceUrl.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String imageUrl = getImageUrl();
        result = result * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        String appName = getAppName();
        result = result * 59 + (appName == null ? 43 : appName.hashCode());
        String packageName = getPackageName();
        // The ternary is written the other way round but means the same: 43 for null, otherwise
        // the string's hash.
        result = result * 59 + (packageName != null ? packageName.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSourceUrl(String sourceUrl) {
        long sysTime = System.currentTimeMillis();
        this.sourceUrl = sourceUrl;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain read of the field; equals and hashCode call this getter rather than reading the field,
     * so overriding it in a subclass changes equality.
     */
    public String getSourceUrl() {
        long sysTime = System.currentTimeMillis();
        String sourceUrl = this.sourceUrl;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceUrl;
    }

    public String getImageUrl() {
        long sysTime = System.currentTimeMillis();
        String imageUrl = this.imageUrl;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    public String getDescription() {
        long sysTime = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setTitle(String title) {
        long sysTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName() {
        long sysTime = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    public void setDescription(String description) {
        long sysTime = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPackageName(String packageName) {
        long sysTime = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPackageName() {
        long sysTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public void setImageUrl(String imageUrl) {
        long sysTime = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any AdInfo3 or subclass instance and false for null; equals calls this on the other
     * object to keep the comparison symmetric.
     */
    public boolean canEqual(Object o) {
        long sysTime = System.currentTimeMillis();
        boolean result = o instanceof AdInfo3;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long sysTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String toString() {
        long sysTime = System.currentTimeMillis();
        // Interleaves the results of StringDecoder.decode with the six getter values in field
        // order; a null field is appended as the text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImageUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410524985L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告奖励发放后的结果：当前余额
     */
    public static class AdInfoData {
        /**
         * Public and mutable; defaults to 0.0 until assigned.
         */
        public double balance;
    }
}
