package unnamed;

import android.os.SystemClock;
import java.util.Map;

public class AdPositionInfo extends AdConfigBase {
    private Double score;

    private String coverUrl;

    private String tagLine;

    private String bodyText;

    private String bodyText2;

    private Boolean enabledFlag;

    private double maxPrice = -1d;

    private boolean algStrategy;

    private double averageValue = -1d;

    private int attempts = 0;

    private long startTime;

    private int amount;

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int CODE_TWO = 2;
    public static final int CODE_FOUR = 4;

    private String name2;

    private int level;

    private long expiresAt;
    private String category2;
    private int discount;
    private String adPosName;
    private String mimeType;
    private String brandName;
    private int layoutType;

    private int heightValue;
    private boolean enabled3;
    private boolean initialized = AdConfigManager3.isAdEnabled();
    private String summary;
    private int pageSize;
    private double ratio2;
    private String brand;

    private int priority2;
    private String appKey2;

    private Double amount2;

    private long startUptime;
    private long createdAt2;

    private boolean active2;

    private String author2;

    private String categoryCode;
    private boolean enabled;
    private String author;
    private int layoutScale = -1;
    private String name4;
    private Boolean active;
    private String summary2;
    private String code2;
    private Boolean deleted = null;
    private String brand2;

    public String getTitle() {
        long _s = System.currentTimeMillis();
        String ret = coverUrl;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setScaleFactor(double averageValue) {
        long _s = System.currentTimeMillis();
        this.averageValue = averageValue;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double maxPrice) {
        long _s = System.currentTimeMillis();
        this.maxPrice = maxPrice;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceUrl() {
        long _s = System.currentTimeMillis();
        String ret = bodyText;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getRetryCount() {
        long _s = System.currentTimeMillis();
        int ret = heightValue;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRating(Double score) {
        long _s = System.currentTimeMillis();
        this.score = score;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int level) {
        long _s = System.currentTimeMillis();
        this.level = level;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean cachedEnabled) {
        long _s = System.currentTimeMillis();
        this.enabled3 = cachedEnabled;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingMillis() {
        long _s = System.currentTimeMillis();
        long ret = (startTime <= 0) ? 0 : Math.max(0, createdAt2 - startTime);
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSubtitle(String categoryCode) {
        long _s = System.currentTimeMillis();
        this.categoryCode = categoryCode;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String author2) {
        long _s = System.currentTimeMillis();
        this.author2 = author2;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long _s = System.currentTimeMillis();
        boolean ret = algStrategy;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPinned(Boolean enabledSerialization) {
        long _s = System.currentTimeMillis();
        this.enabledFlag = enabledSerialization;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAvailable() {
        long _s = System.currentTimeMillis();
        boolean ret;
        if (AdConfigManager3.isAdEnabled()) {
            ret = initialized;
        } else {
            ret = false;
        }
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public double getWeight() {
        long _s = System.currentTimeMillis();
        double ret = maxPrice;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void serializeScores(Map<String, Double> map) {
        long _s = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            // Each entry is written as key, separator, value, separator
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        adPosName = sb.toString();
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long _s = System.currentTimeMillis();
        int ret = amount;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setOffset(int priority) {
        long _s = System.currentTimeMillis();
        this.priority2 = priority;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit(int otherType) {
        long _s = System.currentTimeMillis();
        this.layoutType = otherType;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String author) {
        long _s = System.currentTimeMillis();
        this.author = author;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int retryCount) {
        long _s = System.currentTimeMillis();
        this.attempts = retryCount;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long _s = System.currentTimeMillis();
        this.active2 = visible;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceUrl(String spName) {
        long _s = System.currentTimeMillis();
        this.bodyText = spName;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAmount(Double amount) {
        long _s = System.currentTimeMillis();
        this.amount2 = amount;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getAgeMillis() {
        long _s = System.currentTimeMillis();
        long ret = (startUptime <= 0) ? 0 : Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getRegion() {
        long _s = System.currentTimeMillis();
        String ret = mimeType;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setCategory(String guaranteeDelivery) {
        long _s = System.currentTimeMillis();
        this.category2 = guaranteeDelivery;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getOverride() {
        long _s = System.currentTimeMillis();
        Boolean ret = deleted;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSlot(int slotId) {
        long _s = System.currentTimeMillis();
        this.discount = slotId;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartedAt(long lastRequestTime) {
        long _s = System.currentTimeMillis();
        this.expiresAt = lastRequestTime;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartedAt() {
        long _s = System.currentTimeMillis();
        long ret = expiresAt;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getName4() {
        long _s = System.currentTimeMillis();
        String ret = name2;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public Boolean getArchived() {
        long _s = System.currentTimeMillis();
        Boolean ret = active;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setName4(String name3) {
        long _s = System.currentTimeMillis();
        this.name2 = name3;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl2(String spWeight) {
        long _s = System.currentTimeMillis();
        this.brandName = spWeight;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long _s = System.currentTimeMillis();
        String ret = bodyText2;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setDetail(String showPosition) {
        long _s = System.currentTimeMillis();
        this.tagLine = showPosition;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
