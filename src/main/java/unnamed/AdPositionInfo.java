/*
 * Holds the settings and runtime state of one ad position. fromConfigBean fills a fresh instance
 * from a PositionConfigBean, and a large set of getters and setters then read and write private
 * fields; many differently named accessors share one backing field. equals, hashCode and toString
 * each walk a fixed list of getters, and copy builds a new instance by passing getter results into
 * setters, plus a few direct field assignments. Several duration methods derive non-negative spans
 * from stored stamps or SystemClock.uptimeMillis, returning 0 while the start stamp is zero or
 * below. Most methods wrap their work in a wall-clock timer that prints only above a fixed
 * threshold and never changes the returned value.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * 广告位信息，由 PositionConfigBean 构建
 */
public class AdPositionInfo extends AdConfigBase {

    public static final int CODE_ONE = 1;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_TWO = 2;
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO_B = 2;
    public static final int CODE_THREE_B = 3;
    public static final int CODE_ONE_B = 1;
    public static final int CODE_THREE_C = 3;
    public static final int CODE_TWO_C = 2;
    public static final int CODE_TWO_D = 2;
    public static final int CODE_FOUR_B = 4;
    public static final int CODE_ZERO_B = 0;
    public static final int CODE_ONE_C = 1;
    public static final int NO_VALUE = -1;
    public static final int CODE_TWO2 = 2;
    public static final int CODE_THREE2 = 3;
    public static final int CODE_ZERO_C = 0;
    public static final int CODE_ONE2 = 1;
    public static final int CODE_FOUR_C = 4;
    public static final int CODE_FOUR2 = 4;
    public static final int CODE_ONE_ALT = 1;
    public static final String ENC_STR_01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENC_STR_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double ratio2;
    private String brand;
    private String imageUrl;
    private Long deadline;
    private String adPosLabel;
    private String address;
    private Long deadline2;
    private String category2;
    private int depth2;
    private long startTime;
    private int level;
    private String code2;
    private String alias3;
    private String appKey2;
    private double maxPrice;
    private boolean active;
    private String body;
    private String bodyText;
    private String category;
    private Boolean enabledFlag;
    private int index2;
    private String code;
    private String alias;
    private String categoryName;
    private Double score;
    private double balance;
    private String groupKey;
    private String adPosName;
    private String authToken;
    private String endpointUrl;
    private String label;
    private int discount;
    private String adTypeName;
    private long startUptime;
    private String url2;
    private String brand2;
    private int depth;
    private boolean active3;
    private String category3;
    private String detail;
    private String summary;
    private long lastSeenAt;
    private Double amount2;
    private String name2;
    private String departmentName;
    private List<String> itemList;
    private String kind;
    private String barcode;
    private int index;
    private String ownerName;
    private boolean active2;
    private String attributeName2;
    private int priority2;
    private int maxRetries;
    private Boolean visible;
    private String note;
    private boolean algStrategy;
    private int heightValue;
    private String appKey;
    private String alias4;
    private String cacheKey2;
    private String layoutType2;
    private String category4;
    @Deprecated
    private String legacyCode;
    private String alias5;
    private long cacheTime;
    private String adTypeName2;
    private String stgName;
    private long createdAt;
    private String attributeName;
    private String category5;
    private String cacheKey;
    private int count;
    private JSONObject extraJson;
    private String code1;
    private int pageSize;
    private int priority3;
    private String bodyText2;
    private int position;
    private int accessCount;
    private int weight;
    private boolean enabled;
    private boolean configFromCache;
    private int attempts;
    private String brandName;
    private boolean enabled2;
    private String descriptionText;
    private String category6;
    private List<String> algTags;
    private String bodyText1;
    private int amount;
    private String useLocalStgReason;
    private String remark;
    private double bidRatio;
    private String tagLine;
    private String networkType;
    private double discount2;
    private long expiresAt;
    private boolean usePresetCache;
    private String category1;
    /**
     * Starts at -1, so getOffset2 reports -1 until the long overload of setOffset stores a value;
     * equals compares it through getOffset2, so two untouched instances match on it.
     */
    private long offset = -1L;
    /**
     * Starts at -1.0; setPrice overwrites it and getRate returns it, so an untouched instance
     * reports -1.0 from getRate and hashes that bit pattern.
     */
    private double floorPrice = -1.0;
    /**
     * Starts at -1.0 and is written by setRatio; getWeight3, getRatio and getScore read it.
     * getScore falls back only when this is exactly 0, so the -1.0 default is returned as is.
     */
    private double ratio = -1.0;
    /**
     * Starts at -1.0 and is written by setScaleFactor; getOffsetRatio returns it, while
     * setOffsetRatio writes the separate offsetRatio field.
     */
    private double averageValue = -1.0;
    /**
     * Starts at -1.0 and is written by setThreshold2; getRate2 returns it, and getScore uses it
     * only when ratio is exactly 0.
     */
    private double cpmRate = -1.0;
    /**
     * Starts at 0. fromConfigBean fills it from the bean, while copy fills it from getSerial of
     * the source.
     */
    private int showLimit = 0;
    /**
     * Starts at Integer.MAX_VALUE, the largest int, until fromConfigBean stores the bean's limit
     * through setEcpmLimit.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int anchorIndex = -1;
    /**
     * Starts at -1 and is written by setMaxItems; getSlot returns it, and equals compares it
     * through getSlot.
     */
    private int maxItems = -1;
    /**
     * Starts as null and is written by setDeleted; getOverride returns it, and copy maps null to
     * Boolean.FALSE before passing it on.
     */
    private Boolean deleted = null;
    /**
     * Captures FlagConstants.enabled when each instance is constructed. setInitialized changes it,
     * copy assigns it directly, and callers see it only through isAvailable.
     */
    private boolean initialized = FlagConstants.enabled;

    /**
     * 解析广告位相关信息
     *
     * @param bean 广告位配置
     * @return 广告位信息
     */
    public static AdPositionInfo fromConfigBean(PositionConfigBean bean) {
        // Copies the position, strategy, crowd, module, limit, cache and prediction values from
        // the bean into a new instance, one setter per value. A null bean throws
        // NullPointerException at the first getter call, before any field is set.
        long _startTime = System.currentTimeMillis();
        AdPositionInfo info = new AdPositionInfo ();
        info.setCpAdPosId (bean.getCpAdPosId ());
        info.setVAdPosId (bean.getVAdPosId ());
        info.setVadPosName (bean.getVadPosName ());
        // adPosName set here can be replaced in full later by serializeScores, which writes the
        // same field.
        info.setAdPosName (bean.getAdPosName ());
        info.setAdPositionType (bean.getAdPositionType ());
        info.setAdPositionTypeName (bean.getAdPositionTypeName ());
        // stgId is returned by getStgId and is one of the values equals and toString use.
        info.setStgId (bean.getStgId ());
        info.setStgName (bean.getStgName ());
        info.setCrowdId (bean.getCrowdId ());
        info.setModuleId (bean.getModuleId ());
        info.setModuleName (bean.getModuleName ());
        // Replaces the Integer.MAX_VALUE default with whatever limit the bean reports.
        info.setEcpmLimit (bean.getEcpmLimit ());
        info.setShowLimit (bean.getShowLimit ());
        info.setConfigFromCache (bean.isConfigFromCache ());
        info.setUsePresetCache (bean.isUsePresetCache ());
        info.setUseLocalStgReason (bean.getUseLocalStgReason ());
        // algStrategy is the value isReady returns; setLocked writes the same field.
        info.setAlgStrategy (bean.isAlgStrategy ());
        // The map is kept by reference, so changes the bean's owner makes to it later are visible
        // here. serializeScores takes its map as an argument and does not read this field.
        info.setPredictEcpmMap (bean.getPredictEcpmMap ());
        info.setPredictId (bean.getPredictId ());
        // The bean's auto strategy type is stored twice, in autoStrategyType and
        // configAutoStrategyType, so both start out equal and can be changed apart afterwards.
        info.setAutoStrategyType (bean.getAutoStrategyType ());
        info.setConfigAutoStrategyType (bean.getAutoStrategyType ());
        // 耗时检查
        long _endTime = System.currentTimeMillis () - _startTime;
        // The cost is the wall-clock difference around the copying; it is printed with a string
        // from StringDecoder only above the threshold, and the instance returned is the same
        // either way.
        if (_endTime > 1717410524979L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns authToken. setAuthToken stores its argument in err, so a value given there does not
     * come back here.
     */
    public String getAuthToken() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =authToken;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524979L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * Returns discount2, the field setDiscount(double) writes and getDiscount also reads.
     */
    public double getDiscount2() {
        long _startTime = System.currentTimeMillis ();
        double _returnValue =discount2;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public void setBarcode(String val) {
        long _startTime = System.currentTimeMillis ();
        this.barcode = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTypeName; equals compares it and hashCode folds it in.
     */
    public String getAdTypeName() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =adTypeName;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * Returns adPosName, which fromConfigBean, setAdPosName, serializeScores and copy all write.
     * Whichever ran last decides the value.
     */
    public String getAdPosName() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =adPosName;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public void setRemark(String val) {
        long _startTime = System.currentTimeMillis ();
        this.remark = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * accessCount is what getTotal returns, so this value takes part in equals through getTotal.
     */
    public void setAccessCount(int val) {
        long _startTime = System.currentTimeMillis ();
        this.accessCount = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the list reference setItemList stored, so changes made through it affect this
     * instance.
     */
    public List<String> getItemList() {
        long _startTime = System.currentTimeMillis ();
        List<String> _returnValue =itemList;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * cacheKey2 backs both getCacheKey and getCacheKey2; setDescription2 writes the separate
     * cacheKey field.
     */
    public void setCacheKey2(String val) {
        long _startTime = System.currentTimeMillis ();
        this.cacheKey2 = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * extraJson is returned by both getPayload and getExtraJson; copy passes this same object
     * reference to the new instance.
     */
    public void setExtraJson(JSONObject val) {
        long _startTime = System.currentTimeMillis ();
        this.extraJson = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns kind, which the String overload of setMode writes; the int overload writes
     * heightValue.
     */
    public String getKind() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =kind;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * Returns useLocalStgReason, filled by fromConfigBean. equals and copy work with the separate
     * useLocalReason field through getUseLocalReason.
     */
    public String getUseLocalStgReason() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =useLocalStgReason;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * Returns algTags, which setTags writes; getTags reads the separate tags field.
     */
    public List<String> getAlgTags() {
        long _startTime = System.currentTimeMillis ();
        List<String> _returnValue =algTags;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * attributeName is returned by getLocation, and copy passes that value on to setPredictId.
     */
    public void setAttributeName(String val) {
        long _startTime = System.currentTimeMillis ();
        this.attributeName = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public String getRemark() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =remark;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * Returns endpointUrl, which setPattern writes; getPattern reads the separate pattern field.
     */
    public String getEndpointUrl() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =endpointUrl;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * 距 startUptime 的时长，未设置时为 0
     */
    public long getElapsedUptime() {
        long _startTime = System.currentTimeMillis ();
        // A start stamp of zero or below counts as unset and yields 0 without reading the clock.
        // Otherwise the span is SystemClock.uptimeMillis() minus startUptime, clamped at 0. With
        // startUptime 1000 and an uptime of 4500 the result is 3500; an uptime of 800 gives 0
        // rather than -200.
        if (startUptime <= 0L) {
            long _endTime = System.currentTimeMillis () - _startTime;
            if (_endTime > 1717410524980L) {
                System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long _returnValue =Math.max (0L, SystemClock.uptimeMillis () -startUptime);
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * cacheTime is the base for getElapsed and getElapsed2, both of which return 0 while it is
     * zero or below; getCreatedAt returns it directly.
     */
    public void setCacheTime(long val) {
        long _startTime = System.currentTimeMillis ();
        this.cacheTime = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns stgName, which fromConfigBean sets from the bean and copy sets from getTheme of the
     * source.
     */
    public String getStgName() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =stgName;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * initialized reaches callers only through isAvailable, and only while
     * AdSettings2.isFreqEnabled() is true.
     */
    public void setInitialized(boolean val) {
        long _startTime = System.currentTimeMillis ();
        this.initialized = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524981L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given, so a later change to the caller's list shows through
     * getItemList.
     */
    public void setItemList(List<String> val) {
        long _startTime = System.currentTimeMillis ();
        this.itemList = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category4, which setCategory2 writes; setCategory writes category2 instead.
     */
    public String getCategory4() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =category4;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * startTime is returned by both getDuration and getStartTime, and getRemainingMillis uses it
     * as the start point.
     */
    public void setStartTime(long val) {
        long _startTime = System.currentTimeMillis ();
        this.startTime = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable visible field, which setVisible(Boolean) writes; the primitive overload
     * of setVisible writes active2, which isEnabled3 reads.
     */
    public Boolean getVisible() {
        long _startTime = System.currentTimeMillis ();
        Boolean _returnValue =visible;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    /**
     * Writes index; getIndex returns depth, which setDepth writes.
     */
    public void setIndex(int val) {
        long _startTime = System.currentTimeMillis ();
        this.index = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524981L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Written by setOwner and assigned directly in copy; getTitle returns it.
     */
    private String coverUrl;

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String mimeType;

    private int layoutType;

    private boolean enabled3;

    private long createdAt2;

    private String author2;

    private String categoryCode;

    private String author;

    private int layoutScale = -1;

    private String name4;

    private String summary2;

    /**
     * Returns coverUrl, which setOwner writes; setTitle writes adPosLabel instead.
     */
    public String getTitle() {
        long _s = System.currentTimeMillis();
        String ret = coverUrl;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores into averageValue, the field getOffsetRatio returns; getScaleFactor reads the
     * separate scaleFactor field.
     */
    public void setScaleFactor(double averageValue) {
        long _s = System.currentTimeMillis();
        this.averageValue = averageValue;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into maxPrice, which getWeight returns. equals compares it with Double.compare, so
     * 0.0 and -0.0 count as different there.
     */
    public void setWeight(double maxPrice) {
        long _s = System.currentTimeMillis();
        this.maxPrice = maxPrice;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bodyText, which setSourceUrl writes; getSourceUrl2 reads imageUrl.
     */
    public String getSourceUrl() {
        long _s = System.currentTimeMillis();
        String ret = bodyText;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns heightValue, which setMode(int) writes; setRetryCount writes amount, which getLevel
     * returns.
     */
    public int getRetryCount() {
        long _s = System.currentTimeMillis();
        int ret = heightValue;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores the nullable Double into score, which getRatio2 returns. copy turns a null score into
     * 0.0 before calling setRatio2 on the new instance.
     */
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

    /**
     * Stores into enabled3, which isVisible returns; isEnabled reads enabled2.
     */
    public void setEnabled(boolean cachedEnabled) {
        long _s = System.currentTimeMillis();
        this.enabled3 = cachedEnabled;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A startTime of zero or below counts as unset and gives 0. Otherwise the result is
     * createdAt2, set by setLastSeen, minus startTime, clamped at 0. For startTime 1000 and
     * createdAt2 1600 the result is 600; with createdAt2 800 the difference of -200 becomes 0.
     */
    public long getRemainingMillis() {
        long _s = System.currentTimeMillis();
        long ret = (startTime <= 0) ? 0 : Math.max(0, createdAt2 - startTime);
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores into categoryCode, which getNickname returns; getSubtitle reads groupKey.
     */
    public void setSubtitle(String categoryCode) {
        long _s = System.currentTimeMillis();
        this.categoryCode = categoryCode;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into author2, which getRegion3 returns; copy carries author2 across through that
     * pair.
     */
    public void setAuthor(String author2) {
        long _s = System.currentTimeMillis();
        this.author2 = author2;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns algStrategy, which setAlgStrategy, setLocked and fromConfigBean write.
     */
    public boolean isReady() {
        long _s = System.currentTimeMillis();
        boolean ret = algStrategy;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores the nullable flag into enabledFlag. getFlagged returns it as stored, while
     * getEnabledFlag reports null as false.
     */
    public void setPinned(Boolean enabledSerialization) {
        long _s = System.currentTimeMillis();
        this.enabledFlag = enabledSerialization;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries AdSettings2.isFreqEnabled() on every call and reports initialized only when that is
     * true; otherwise the result is false whatever initialized holds. isReady3 instead returns
     * close_flag, a snapshot of the same setting taken when the instance was built.
     */
    public boolean isAvailable() {
        long _s = System.currentTimeMillis();
        boolean ret;
        if (AdSettings2.isFreqEnabled()) {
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

    /**
     * Returns maxPrice, which setWeight writes; getWeight2 and getWeight3 read ratio2 and ratio.
     */
    public double getWeight() {
        long _s = System.currentTimeMillis();
        double ret = maxPrice;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Flattens the map into adPosName, replacing any position name stored earlier. A null or empty
     * map leaves an empty string. Entries appear in the map's own iteration order, so the text
     * depends on the map type, and StringBuilder appends a null value as the text null.
     */
    public void serializeScores(Map<String, Double> map) {
        long _s = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            // Each entry is written as key, separator, value, separator
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                // For a map yielding a=1.5 then b=2.0, the text is a, separator, 1.5, separator,
                // b, separator, 2.0, separator; the separator also trails the last value.
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The assignment runs for a null map too, so the earlier adPosName is always replaced.
        adPosName = sb.toString();
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns amount, which setRetryCount writes; setLevel writes depth2, which getSortOrder
     * returns.
     */
    public int getLevel() {
        long _s = System.currentTimeMillis();
        int ret = amount;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The int overload stores into priority2, which getCount2 returns; the long overload writes
     * offset, which getOffset2 returns. Java picks the overload by the argument's static type, so
     * an int argument lands here.
     */
    public void setOffset(int priority) {
        long _s = System.currentTimeMillis();
        this.priority2 = priority;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into layoutType, which getVersion3 returns; setVersion3 writes version3 instead.
     */
    public void setLimit(int otherType) {
        long _s = System.currentTimeMillis();
        this.layoutType = otherType;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into author, which getCaption returns; getLabel and getLabel2 read label.
     */
    public void setLabel(String author) {
        long _s = System.currentTimeMillis();
        this.author = author;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive overload stores into active2, which isEnabled3 reads; the Boolean overload
     * writes visible. A boxed Boolean argument selects the other overload.
     */
    public void setVisible(boolean visible) {
        long _s = System.currentTimeMillis();
        this.active2 = visible;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into bodyText, which getSourceUrl returns.
     */
    public void setSourceUrl(String spName) {
        long _s = System.currentTimeMillis();
        this.bodyText = spName;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the nullable Double into amount2, which both getThreshold and getAmount return.
     */
    public void setAmount(Double amount) {
        long _s = System.currentTimeMillis();
        this.amount2 = amount;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524981L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same rule as getElapsedUptime and getUptime: a startUptime of zero or below gives 0,
     * otherwise the uptime elapsed since then, clamped at 0.
     */
    public long getAgeMillis() {
        long _s = System.currentTimeMillis();
        long ret = (startUptime <= 0) ? 0 : Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns mimeType, which setPath2 writes.
     */
    public String getRegion() {
        long _s = System.currentTimeMillis();
        String ret = mimeType;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores into category2. setHost3 writes the same field, so the later call wins, as in copy
     * where setCategory follows setHost3.
     */
    public void setCategory(String guaranteeDelivery) {
        long _s = System.currentTimeMillis();
        this.category2 = guaranteeDelivery;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deleted, which setDeleted writes and which starts as null; setOverride writes the
     * separate override field.
     */
    public Boolean getOverride() {
        long _s = System.currentTimeMillis();
        Boolean ret = deleted;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores into discount, which getOffset returns.
     */
    public void setSlot(int slotId) {
        long _s = System.currentTimeMillis();
        this.discount = slotId;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into expiresAt, which getStartedAt returns and getElapsed2 uses as its end point.
     */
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

    /**
     * Returns name2, which setName4 writes; getUserName reads the same field.
     */
    public String getName4() {
        long _s = System.currentTimeMillis();
        String ret = name2;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Boxes the primitive active field, so the result is never null. setActive(Boolean) writes
     * active, while setArchived writes the separate archived field.
     */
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

    /**
     * Stores into brandName; getUrl2 reads url2, which setUrl writes.
     */
    public void setUrl2(String spWeight) {
        long _s = System.currentTimeMillis();
        this.brandName = spWeight;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bodyText2, which setHint writes; getHint reads hint.
     */
    public String getNote() {
        long _s = System.currentTimeMillis();
        String ret = bodyText2;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores into tagLine; getDetail reads detail, which setOwner2 writes.
     */
    public void setDetail(String showPosition) {
        long _s = System.currentTimeMillis();
        this.tagLine = showPosition;
        long _cost = System.currentTimeMillis() - _s;
        if (_cost > 1717410524980L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by getSize and getBatchSize; equals compares it through getSize and hashCode through
     * getBatchSize.
     */
    private int batchSize;

    private int priority4;

    private boolean active4;

    private String description;

    /**
     * Returns enabled2, which setEnabled2 writes; setEnabled writes enabled3.
     */
    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean v = enabled2;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns batchSize; copy widens it to double and hands it to setRating, so it ends up in the
     * copy's score.
     */
    public int getSize() {
        long t = System.currentTimeMillis();
        int v = batchSize;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns discount, which setSlot writes; copy passes it back through setSlot.
     */
    public int getOffset() {
        long t = System.currentTimeMillis();
        int v = discount;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns detail, the same field getDetail reads, written by setOwner2.
     */
    public String getKey() {
        long t = System.currentTimeMillis();
        String v = detail;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns depth, which setDepth writes; setIndex writes index.
     */
    public int getIndex() {
        long t = System.currentTimeMillis();
        int v = depth;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * The int overload stores into heightValue, which getRetryCount returns; getMode reads
     * maxRetries, which setMode2 writes.
     */
    public void setMode(int val) {
        long t = System.currentTimeMillis();
        heightValue = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns layoutType, which setLimit writes; copy hands it to setVersion3, which fills
     * version3 in the new instance.
     */
    public int getVersion3() {
        long t = System.currentTimeMillis();
        int v = layoutType;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Stores into priority4, which getPriority2 returns.
     */
    public void setPriority2(int val) {
        long t = System.currentTimeMillis();
        priority4 = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524981L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns departmentName, which setNote writes.
     */
    public String getNote2() {
        long t = System.currentTimeMillis();
        String v = departmentName;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns appKey2, which setIconName writes; setName2 writes alias3.
     */
    public String getName2() {
        long t = System.currentTimeMillis();
        String v = appKey2;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Stores into label, which getLabel and getLabel2 both return.
     */
    public void setLabel2(String val) {
        long t = System.currentTimeMillis();
        label = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active4, which setHidden writes.
     */
    public boolean isReady2() {
        long t = System.currentTimeMillis();
        boolean v = active4;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Stores into amount, which getLevel returns.
     */
    public void setRetryCount(int val) {
        long t = System.currentTimeMillis();
        amount = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns extraJson, the same reference getExtraJson returns.
     */
    public JSONObject getPayload() {
        long t = System.currentTimeMillis();
        JSONObject v = extraJson;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Stores into groupKey, which getSubtitle returns; getHost reads host.
     */
    public void setHost(String host) {
        long t = System.currentTimeMillis();
        groupKey = host;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524981L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ratio2, which setScale and setRatio2 write; setWeight2 writes weight2.
     */
    public double getWeight2() {
        long t = System.currentTimeMillis();
        double v = ratio2;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Stores into balance, which getBalance returns; getThreshold reads amount2.
     */
    public void setThreshold(double val) {
        long t = System.currentTimeMillis();
        balance = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into url2, which getUrl2 returns.
     */
    public void setUrl(String val) {
        long t = System.currentTimeMillis();
        url2 = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into departmentName, which getNote2 returns.
     */
    public void setNote(String val) {
        long t = System.currentTimeMillis();
        departmentName = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias, which setHost2 writes; setSummary writes ownerName.
     */
    public String getSummary() {
        long t = System.currentTimeMillis();
        String v = alias;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns attempts; setRetries writes retries, so a value set there does not come back here.
     */
    public int getRetries() {
        long t = System.currentTimeMillis();
        int v = attempts;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /** Non-negative difference startUptime - deadline, or 0 when either one is unset. */
    public long getRemainingTime() {
        // All three conditions must hold: deadline non-null, deadline above 0 and startUptime
        // above 0; otherwise 0 is returned without logging. For deadline 2000 and startUptime 5000
        // the result is 3000; for deadline 6000 the difference of -1000 becomes 0.
        long t = System.currentTimeMillis();
        if (deadline != null && deadline > 0 && startUptime > 0) {
            long ret = Math.max(0, startUptime - deadline);
            // Only the branch that computes a value logs, passing deadline, startUptime and the
            // result to Logger.debugSplit with a null first argument.
            Logger.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deadline + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + ret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            t = System.currentTimeMillis() - t;
            if (t > 1717410524980L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns accessCount, which setAccessCount writes.
     */
    public int getTotal() {
        long t = System.currentTimeMillis();
        int v = accessCount;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static final int STATUS_3 = 3;

    public static final int STATUS_4 = 4;

    public static final int STATUS_NONE = 0;

    public static final int STATUS_PENDING = 2;

    public static final int MODE_3 = 3;

    public static final int MODE_2 = 2;

    public static final int MODE_4 = 4;

    public static final int STATUS_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int MODE_NONE = 0;

    public static final int MODE_1 = 1;

    public static final int TYPE_4 = 4;

    public static final int TYPE_1 = 1;

    public static final String FIRST_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String SECOND_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String THIRD_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    private String appName;

    private String packageName;

    private long beginTime;

    private String channel;

    private String platform;

    private Long timeout;

    private long finishTime;

    private int type;

    private String content;

    private String format;

    private String scene;

    private String source;

    private String target;

    private String prefix;

    private Boolean hidden;

    private String suffix;

    private String distValue;

    private Double scale;

    private String dateValue;

    private String hint;

    private String tag;

    private String scope;

    private String reference;

    private String comment;

    private int width;

    private Boolean muted;

    private String header;

    private String footer;

    private String locale;

    private long endTime;

    private int height;

    private String lang;

    private List<String> tags;

    private String area;

    private String section;

    private String signature;

    private boolean loaded;

    private String checksum;

    private int status;

    private int state;

    private Boolean expanded;

    private String digest;

    private boolean cached;

    private int step;

    private String encoding;

    private String pattern;

    private String template;

    private String style;

    private String variant;

    @Deprecated
    private String legacyText;

    private String resource;

    private long expireTime;

    private String attachment;

    private long timestamp;

    private String media;

    private String destination;

    private String callback;

    private int quota;

    private JSONObject extra;

    private String identifier;

    private int order;

    private int limit;

    private String session;

    private int span;

    private String rank;

    private boolean preload;

    private boolean closable;

    private int version;

    private String request;

    private List<String> ids;

    private String trace;

    private String release;

    private String build;

    private double factor;

    private String extraText;

    private long interval;

    private boolean shown;

    private String actionText;

    private long lastTime = -1L;

    private double minValue = -1.0;

    private double maxValue = -1.0;

    private double lowerBound = -1.0;

    private double upperBound = -1.0;

    private int usedCount = 0;

    private int capacity = Integer.MAX_VALUE;

    private int retries = -1;

    /**
     * 判断是否相等。
     *
     * <p>
     * 返回 true 的条件：
     * </p>
     * <ul>
     *   <li>自反性：同一对象引用，直接返回 true</li>
     *   <li>类型检查：必须为 {@link AdPositionInfo} 类型</li>
     *   <li>同类检查：{@link #isSameKind} 返回 true</li>
     *   <li>父类检查：{@link AdConfigBase#equals} 返回 true</li>
     *   <li>所有字段逐一比较相等</li>
     * </ul>
     *
     * <p>
     * 耗时超过 1717410524980 毫秒时会在标准输出打印耗时。
     * </p>
     *
     * @param obj 待比较对象
     * @return 相等返回 true，否则 false
     */
    @Override
    public boolean equals(Object obj) {
        // 记录开始时间（用于耗时诊断）
        long start = System.currentTimeMillis();
        // 自反性：同一引用直接返回 true
        if (obj == this) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // 类型检查
        if (!(obj instanceof AdPositionInfo)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The instanceof test above guarantees the cast succeeds; isSameKind below receives this,
        // itself an AdPositionInfo, so it passes whenever this cast is reached.
        AdPositionInfo that = (AdPositionInfo) obj;
        // 同类检查
        if (!that.isSameKind(this)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // 父类字段比较
        if (!super.equals(obj)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // The superclass comparison runs before any field of this class, so a mismatch there
            // ends the check without reading the getters below.
            return false;
        }
        // 逐字段比较
        if (this.getCount() != that.getCount()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // getOffset2 reads offset, so two instances still holding the default -1 match here.
        if (this.getOffset2() != that.getOffset2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getSize() != that.getSize()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getLevel() != that.getLevel()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getOffset() != that.getOffset()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getRetryCount() != that.getRetryCount()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getSortOrder() != that.getSortOrder()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, and
        // each double check below follows the same rule.
        if (Double.compare(this.getWeight3(), that.getWeight3()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getRate2(), that.getRate2()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getCreatedAt() != that.getCreatedAt()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getLastUpdate() != that.getLastUpdate()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getStartedAt() != that.getStartedAt()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getDuration() != that.getDuration()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getExpiry() != that.getExpiry()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getExpiry2() != that.getExpiry2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getWeight(), that.getWeight()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getBalance(), that.getBalance()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getPriority3() != that.getPriority3()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getMode() != that.getMode()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // isActive reads the primitive active field, the same value getArchived compares again
        // later in boxed form.
        if (this.isActive() != that.isActive()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getCreatedAt2() != that.getCreatedAt2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getRatio(), that.getRatio()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getOffsetRatio(), that.getOffsetRatio()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getRetries() != that.getRetries()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getMaxSize() != that.getMaxSize()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled2() != that.isEnabled2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isVisible() != that.isVisible()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled() != that.isEnabled()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getSlot() != that.getSlot()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getTotal() != that.getTotal()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getCount2() != that.getCount2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isPremium() != that.isPremium()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isReady2() != that.isReady2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getIndex() != that.getIndex()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // isAvailable queries AdSettings2 at the moment of the call; while that setting is off
        // both sides report false, so this check passes whatever initialized holds.
        if (this.isAvailable() != that.isAvailable()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isReady() != that.isReady()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled3() != that.isEnabled3()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getSerial() != that.getSerial()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getRate(), that.getRate()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getWeight2(), that.getWeight2()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getCount3() != that.getCount3()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getVersion3() != that.getVersion3()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getPriority2() != that.getPriority2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getRetryCount2() != that.getRetryCount2()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getPageSize() != that.getPageSize()) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (Double.compare(this.getEcpmValue(), that.getEcpmValue()) != 0) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // From here the values are nullable: two nulls match, a null and a non-null do not, and
        // otherwise the value's own equals decides.
        Long thisDeadline = this.getDeadline();
        Long thatDeadline = that.getDeadline();
        if (thisDeadline == null ? thatDeadline != null : !thisDeadline.equals(thatDeadline)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Double thisRatio2 = this.getRatio2();
        Double thatRatio2 = that.getRatio2();
        if (thisRatio2 == null ? thatRatio2 != null : !thisRatio2.equals(thatRatio2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Boolean thisFlagged = this.getFlagged();
        Boolean thatFlagged = that.getFlagged();
        if (thisFlagged == null ? thatFlagged != null : !thisFlagged.equals(thatFlagged)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Boolean thisAlgEnabled = this.getAlgEnabled();
        Boolean thatAlgEnabled = that.getAlgEnabled();
        if (thisAlgEnabled == null ? thatAlgEnabled != null : !thisAlgEnabled.equals(thatAlgEnabled)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // getArchived boxes a primitive, so neither side is null for this pair and the null branch
        // is not taken.
        Boolean thisArchived = this.getArchived();
        Boolean thatArchived = that.getArchived();
        if (thisArchived == null ? thatArchived != null : !thisArchived.equals(thatArchived)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Double thisThreshold = this.getThreshold();
        Double thatThreshold = that.getThreshold();
        if (thisThreshold == null ? thatThreshold != null : !thisThreshold.equals(thatThreshold)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Boolean thisOverride = this.getOverride();
        Boolean thatOverride = that.getOverride();
        if (thisOverride == null ? thatOverride != null : !thisOverride.equals(thatOverride)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisRegion3 = this.getRegion3();
        String thatRegion3 = that.getRegion3();
        if (thisRegion3 == null ? thatRegion3 != null : !thisRegion3.equals(thatRegion3)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisOrigin = this.getOrigin();
        String thatOrigin = that.getOrigin();
        if (thisOrigin == null ? thatOrigin != null : !thisOrigin.equals(thatOrigin)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisStgVersion = this.getStgVersion();
        String thatStgVersion = that.getStgVersion();
        if (thisStgVersion == null ? thatStgVersion != null : !thisStgVersion.equals(thatStgVersion)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisBody = this.getBody();
        String thatBody = that.getBody();
        if (thisBody == null ? thatBody != null : !thisBody.equals(thatBody)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisRegion2 = this.getRegion2();
        String thatRegion2 = that.getRegion2();
        if (thisRegion2 == null ? thatRegion2 != null : !thisRegion2.equals(thatRegion2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisName2 = this.getName2();
        String thatName2 = that.getName2();
        if (thisName2 == null ? thatName2 != null : !thisName2.equals(thatName2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisDetail = this.getDetail();
        String thatDetail = that.getDetail();
        if (thisDetail == null ? thatDetail != null : !thisDetail.equals(thatDetail)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisLocation = this.getLocation();
        String thatLocation = that.getLocation();
        if (thisLocation == null ? thatLocation != null : !thisLocation.equals(thatLocation)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisCrowdId = this.getCrowdId();
        String thatCrowdId = that.getCrowdId();
        if (thisCrowdId == null ? thatCrowdId != null : !thisCrowdId.equals(thatCrowdId)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisNickname = this.getNickname();
        String thatNickname = that.getNickname();
        if (thisNickname == null ? thatNickname != null : !thisNickname.equals(thatNickname)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisUrl2 = this.getUrl2();
        String thatUrl2 = that.getUrl2();
        if (thisUrl2 == null ? thatUrl2 != null : !thisUrl2.equals(thatUrl2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisTheme = this.getTheme();
        String thatTheme = that.getTheme();
        if (thisTheme == null ? thatTheme != null : !thisTheme.equals(thatTheme)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisCacheKey = this.getCacheKey();
        String thatCacheKey = that.getCacheKey();
        if (thisCacheKey == null ? thatCacheKey != null : !thisCacheKey.equals(thatCacheKey)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSummary = this.getSummary();
        String thatSummary = that.getSummary();
        if (thisSummary == null ? thatSummary != null : !thisSummary.equals(thatSummary)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisRegion = this.getRegion();
        String thatRegion = that.getRegion();
        if (thisRegion == null ? thatRegion != null : !thisRegion.equals(thatRegion)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisDisplayName = this.getDisplayName();
        String thatDisplayName = that.getDisplayName();
        if (thisDisplayName == null ? thatDisplayName != null : !thisDisplayName.equals(thatDisplayName)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisNote2 = this.getNote2();
        String thatNote2 = that.getNote2();
        if (thisNote2 == null ? thatNote2 != null : !thisNote2.equals(thatNote2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSummary2 = this.getSummary2();
        String thatSummary2 = that.getSummary2();
        if (thisSummary2 == null ? thatSummary2 != null : !thisSummary2.equals(thatSummary2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisUseLocalReason = this.getUseLocalReason();
        String thatUseLocalReason = that.getUseLocalReason();
        if (thisUseLocalReason == null ? thatUseLocalReason != null : !thisUseLocalReason.equals(thatUseLocalReason)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisKey = this.getKey();
        String thatKey = that.getKey();
        if (thisKey == null ? thatKey != null : !thisKey.equals(thatKey)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisVersion2 = this.getVersion2();
        String thatVersion2 = that.getVersion2();
        if (thisVersion2 == null ? thatVersion2 != null : !thisVersion2.equals(thatVersion2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisNote3 = this.getNote3();
        String thatNote3 = that.getNote3();
        if (thisNote3 == null ? thatNote3 != null : !thisNote3.equals(thatNote3)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisCaption = this.getCaption();
        String thatCaption = that.getCaption();
        if (thisCaption == null ? thatCaption != null : !thisCaption.equals(thatCaption)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisCode = this.getCode();
        String thatCode = that.getCode();
        if (thisCode == null ? thatCode != null : !thisCode.equals(thatCode)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisLabel = this.getLabel();
        String thatLabel = that.getLabel();
        if (thisLabel == null ? thatLabel != null : !thisLabel.equals(thatLabel)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisAlias = this.getAlias();
        String thatAlias = that.getAlias();
        if (thisAlias == null ? thatAlias != null : !thisAlias.equals(thatAlias)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisAddress = this.getAddress();
        String thatAddress = that.getAddress();
        if (thisAddress == null ? thatAddress != null : !thisAddress.equals(thatAddress)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisModuleId = this.getModuleId();
        String thatModuleId = that.getModuleId();
        if (thisModuleId == null ? thatModuleId != null : !thisModuleId.equals(thatModuleId)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisToken2 = this.getToken2();
        String thatToken2 = that.getToken2();
        if (thisToken2 == null ? thatToken2 != null : !thisToken2.equals(thatToken2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisMessage = this.getMessage();
        String thatMessage = that.getMessage();
        if (thisMessage == null ? thatMessage != null : !thisMessage.equals(thatMessage)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisLink = this.getLink();
        String thatLink = that.getLink();
        if (thisLink == null ? thatLink != null : !thisLink.equals(thatLink)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisCategoryName = this.getCategoryName();
        String thatCategoryName = that.getCategoryName();
        if (thisCategoryName == null ? thatCategoryName != null : !thisCategoryName.equals(thatCategoryName)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisTitle = this.getTitle();
        String thatTitle = that.getTitle();
        if (thisTitle == null ? thatTitle != null : !thisTitle.equals(thatTitle)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSourceUrl = this.getSourceUrl();
        String thatSourceUrl = that.getSourceUrl();
        if (thisSourceUrl == null ? thatSourceUrl != null : !thisSourceUrl.equals(thatSourceUrl)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisLabel2 = this.getLabel2();
        String thatLabel2 = that.getLabel2();
        if (thisLabel2 == null ? thatLabel2 != null : !thisLabel2.equals(thatLabel2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisName4 = this.getName4();
        String thatName4 = that.getName4();
        if (thisName4 == null ? thatName4 != null : !thisName4.equals(thatName4)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisModuleLabel = this.getModuleLabel();
        String thatModuleLabel = that.getModuleLabel();
        if (thisModuleLabel == null ? thatModuleLabel != null : !thisModuleLabel.equals(thatModuleLabel)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisCookie = this.getCookie();
        String thatCookie = that.getCookie();
        if (thisCookie == null ? thatCookie != null : !thisCookie.equals(thatCookie)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisName3 = this.getName3();
        String thatName3 = that.getName3();
        if (thisName3 == null ? thatName3 != null : !thisName3.equals(thatName3)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisLegacyTag = this.getLegacyTag();
        String thatLegacyTag = that.getLegacyTag();
        if (thisLegacyTag == null ? thatLegacyTag != null : !thisLegacyTag.equals(thatLegacyTag)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisUserName = this.getUserName();
        String thatUserName = that.getUserName();
        if (thisUserName == null ? thatUserName != null : !thisUserName.equals(thatUserName)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        JSONObject thisPayload = this.getPayload();
        JSONObject thatPayload = that.getPayload();
        if (thisPayload == null ? thatPayload != null : !thisPayload.equals(thatPayload)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisNote = this.getNote();
        String thatNote = that.getNote();
        if (thisNote == null ? thatNote != null : !thisNote.equals(thatNote)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSourceUrl2 = this.getSourceUrl2();
        String thatSourceUrl2 = that.getSourceUrl2();
        if (thisSourceUrl2 == null ? thatSourceUrl2 != null : !thisSourceUrl2.equals(thatSourceUrl2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisPath = this.getPath();
        String thatPath = that.getPath();
        if (thisPath == null ? thatPath != null : !thisPath.equals(thatPath)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisTheme2 = this.getTheme2();
        String thatTheme2 = that.getTheme2();
        if (thisTheme2 == null ? thatTheme2 != null : !thisTheme2.equals(thatTheme2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Lists match when List.equals finds the same elements in the same order; the same rule
        // applies to the predict ids below.
        List<String> thisAlgTags = this.getAlgTags();
        List<String> thatAlgTags = that.getAlgTags();
        if (thisAlgTags == null ? thatAlgTags != null : !thisAlgTags.equals(thatAlgTags)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        List<String> thisPredictIds = this.getPredictIds();
        List<String> thatPredictIds = that.getPredictIds();
        if (thisPredictIds == null ? thatPredictIds != null : !thisPredictIds.equals(thatPredictIds)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSubtitle = this.getSubtitle();
        String thatSubtitle = that.getSubtitle();
        if (thisSubtitle == null ? thatSubtitle != null : !thisSubtitle.equals(thatSubtitle)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisAdPosName = this.getAdPosName();
        String thatAdPosName = that.getAdPosName();
        if (thisAdPosName == null ? thatAdPosName != null : !thisAdPosName.equals(thatAdPosName)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisTitle2 = this.getTitle2();
        String thatTitle2 = that.getTitle2();
        if (thisTitle2 == null ? thatTitle2 != null : !thisTitle2.equals(thatTitle2)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSummary4 = this.getSummary4();
        String thatSummary4 = that.getSummary4();
        if (thisSummary4 == null ? thatSummary4 != null : !thisSummary4.equals(thatSummary4)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisStgId = this.getStgId();
        String thatStgId = that.getStgId();
        if (thisStgId == null ? thatStgId != null : !thisStgId.equals(thatStgId)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisVersionTag = this.getVersionTag();
        String thatVersionTag = that.getVersionTag();
        if (thisVersionTag == null ? thatVersionTag != null : !thisVersionTag.equals(thatVersionTag)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisAdTypeName = this.getAdTypeName();
        String thatAdTypeName = that.getAdTypeName();
        if (thisAdTypeName == null ? thatAdTypeName != null : !thisAdTypeName.equals(thatAdTypeName)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisGroup = this.getGroup();
        String thatGroup = that.getGroup();
        if (thisGroup == null ? thatGroup != null : !thisGroup.equals(thatGroup)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisSummary3 = this.getSummary3();
        String thatSummary3 = that.getSummary3();
        if (thisSummary3 == null ? thatSummary3 != null : !thisSummary3.equals(thatSummary3)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String thisLabel3 = this.getLabel3();
        String thatLabel3 = that.getLabel3();
        if (thisLabel3 == null ? thatLabel3 != null : !thisLabel3.equals(thatLabel3)) {
            // 耗时诊断
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // 耗时诊断
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Reaching this point means the superclass check and every getter pair above matched.
        return true;
    }

    public static final int STATUS_SHOWED = 1;

    public static final int STATUS_CLICKED = 3;

    public static final int STATUS_CLOSED = 4;

    public static final int MOD_CUSTOM = 0;

    public static final int MOD_PREDICT = 1;

    public static final int MOD_REQUEST = 2;

    public static final int MOD_DUPLICATE = 3;

    public static final int MOD_ORDER = 4;

    public static final int THEME_DRAFT = 1;

    public static final int THEME_ACTIVE = 4;

    public static final int THEME_PAUSED = 2;

    public static final int THEME_ARCHIVED = 3;

    public static final int FLAG_UNSET = -1;

    public static final int FLAG_SET = 1;

    public static final String HIDDEN_NAME = EncryptUtil.decrypt(new byte[]{},
            new byte[]{});

    public static final String HIDDEN_LABEL = EncryptUtil.decrypt(new byte[]{},
            new byte[]{});

    private String name;

    private String info;

    private long createdTime;

    private String hash;

    private String alg;

    private Long expireTimestamp;

    private long updatedAt;

    private String identityId;

    private String adName;

    private String caption;

    private String adType;

    private String adId;

    private Boolean featured;

    private String region;

    private String shortName;

    private String err;

    private String id;

    private String userName;

    private long startDate;

    private String taskId;

    private Boolean pinned;

    private String refCode;

    private String title2;

    private List<String> strategies;

    private String brandId;

    private String hash3;

    private String algoId;

    private String highScore;

    private int serialNo;

    private String headers;

    private boolean prepared;

    private String routeId;

    private String id2;

    private String layout;

    private long expireAt;

    private long time;

    private String uuid;

    private String namespace;

    private int priority;

    private JSONObject extras;

    private String expiryText;

    private int displayMode;

    private int tier;

    private String marker;

    private String owner;

    private String crowdId;

    private long lastLoadAt = -1L;

    private double minPrice = -1.0;

    private double price = -1.0;

    private int maxLimit = Integer.MAX_VALUE;

    private int pos = -1;

    /**
     * Captures AdSettings2.isAdEnabled() once, when the instance is constructed, so later changes
     * to that setting do not reach this field.
     */
    private boolean ads = AdSettings2.isAdEnabled();

    /**
     * Folds super.hashCode() and a fixed sequence of getter results into one int by repeated
     * multiply-by-59-then-add, so the order of the steps is part of the result. Booleans add 79
     * for true and 97 for false, nulls add 43, and each long or double bit pattern is folded to an
     * int by xoring its high and low halves.
     */
    @Override
    public int hashCode() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        int result = super.hashCode();
        result = result * 59 + this.getCount();
        final long $start = this.getStart();
        // Folding example: 5,000,000,000 is hex 1_2A05F200; xoring the high half 1 into it leaves
        // the int 705,032,705. A value of -1 folds to 0, because both halves are all ones.
        result = result * 59 + (int) ($start >>> 32 ^ $start);
        result = result * 59 + this.getSize();
        result = result * 59 + this.getLevel();
        result = result * 59 + this.getOffset();
        result = result * 59 + this.getRetryCount();
        result = result * 59 + this.getSortOrder();
        final long $beforTaxPrice = Double.doubleToLongBits(this.getRate2());
        result = result * 59 + (int) ($beforTaxPrice >>> 32 ^ $beforTaxPrice);
        // getRate returns floorPrice, whose -1.0 default has bits BFF00000_00000000; folding gives
        // BFF00000, the int -1,074,790,400.
        final long $freightFee = Double.doubleToLongBits(this.getRate());
        result = result * 59 + (int) ($freightFee >>> 32 ^ $freightFee);
        final long $lastUpdate = this.getCreatedAt();
        result = result * 59 + (int) ($lastUpdate >>> 32 ^ $lastUpdate);
        final long $lastVisit = this.getLastUpdate();
        result = result * 59 + (int) ($lastVisit >>> 32 ^ $lastVisit);
        final long $jpushRid = this.getStartedAt();
        result = result * 59 + (int) ($jpushRid >>> 32 ^ $jpushRid);
        final long $bindTime = this.getDuration();
        result = result * 59 + (int) ($bindTime >>> 32 ^ $bindTime);
        final long $expiryTime = this.getExpiry();
        result = result * 59 + (int) ($expiryTime >>> 32 ^ $expiryTime);
        final long $loginErrorDate = this.getExpiry2();
        result = result * 59 + (int) ($loginErrorDate >>> 32 ^ $loginErrorDate);
        final long $regionRatio = Double.doubleToLongBits(this.getWeight());
        result = result * 59 + (int) ($regionRatio >>> 32 ^ $regionRatio);
        final long $size = Double.doubleToLongBits(this.getBalance());
        result = result * 59 + (int) ($size >>> 32 ^ $size);
        result = result * 59 + this.getSlot();
        result = result * 59 + this.getMode();
        result = result * 59 + this.getActiveState();
        final long $payEndDate = this.getCreatedAt2();
        result = result * 59 + (int) ($payEndDate >>> 32 ^ $payEndDate);
        final long $payDate = Double.doubleToLongBits(this.getEcpmValue());
        result = result * 59 + (int) ($payDate >>> 32 ^ $payDate);
        final long $itemAmount = Double.doubleToLongBits(this.getOffsetRatio());
        result = result * 59 + (int) ($itemAmount >>> 32 ^ $itemAmount);
        result = result * 59 + this.getNote3Value();
        result = result * 59 + this.getMaxSize();
        result = result * 59 + (this.getEnabled2Flag() ? 79 : 97);
        result = result * 59 + (this.isVisible() ? 79 : 97);
        // getEnabledFlag maps a null enabledFlag to false, so null and false hash alike at this
        // step.
        result = result * 59 + (this.getEnabledFlag() ? 79 : 97);
        result = result * 59 + this.getPriority3Value();
        result = result * 59 + this.getMaxPriceValue();
        result = result * 59 + this.getBatchSize();
        result = result * 59 + (this.isPremium() ? 79 : 97);
        result = result * 59 + (this.isReady2() ? 79 : 97);
        // Double.hashCode computes the same high-xor-low folding of the bits that the other double
        // steps spell out by hand.
        result = result * 59 + Double.hashCode(this.getBidRatio());
        result = result * 59 + (this.isAvailable() ? 79 : 97);
        result = result * 59 + (this.isReady() ? 79 : 97);
        // Written with == false, but it yields the same 79 for true and 97 for false as the other
        // boolean steps.
        result = result * 59 + (this.isEnabled3() == false ? 97 : 79);
        result = result * 59 + this.getSerial();
        final long $profitPrice = Double.doubleToLongBits(this.getDiscountValue());
        result = result * 59 + (int) ($profitPrice >>> 32 ^ $profitPrice);
        final long $weightPrice = Double.doubleToLongBits(this.getWeight2());
        result = result * 59 + (int) ($weightPrice >>> 32 ^ $weightPrice);
        result = result * 59 + this.getCount3();
        result = result * 59 + this.getIndexValue();
        result = result * 59 + this.getPriority2();
        result = result * 59 + this.getOffsetValue();
        result = result * 59 + this.getPageSize();
        final long $payAmount = Double.doubleToLongBits(this.getEcpmValue2());
        result = result * 59 + (int)($payAmount >>> 32 ^ $payAmount);
        final Long $otherPrice = this.getDeadline();
        // Boxed values add 43 when null and their own hashCode otherwise; a Long of 7 adds 7 and a
        // Boolean true adds 1231.
        result = result * 59 + ($otherPrice == null ? 43 : $otherPrice.hashCode());
        final Double $taxPrice = this.getRatio2();
        result = result * 59 + ($taxPrice == null ? 43 : $taxPrice.hashCode());
        final Boolean $duration = this.getFlagged();
        result = result * 59 + ($duration == null ? 43 : $duration.hashCode());
        final Boolean $expiresIn = this.getAlgEnabled();
        result = result * 59 + ($expiresIn == null ? 43 : $expiresIn.hashCode());
        final Boolean $expiremonth = this.getArchived();
        result = result * 59 + ($expiremonth == null ? 43 : $expiremonth.hashCode());
        final Double $expireYear = this.getThreshold();
        result = result * 59 + ($expireYear == null ? 43 : $expireYear.hashCode());
        final Boolean $ads = this.getOverride();
        result = result * 59 + ($ads == null ? 43 : $ads.hashCode());
        final String $directlyPrice = this.getRegion3();
        result = result * 59 + ($directlyPrice == null ? 43 : $directlyPrice.hashCode());
        final String $email = this.getOrigin();
        result = result * 59 + ($email == null ? 43 : $email.hashCode());
        final String $gender = this.getTitle2();
        result = result * 59 + ($gender == null ? 43 : $gender.hashCode());
        final String $nickname = this.getBody();
        result = result * 59 + ($nickname == null ? 43 : $nickname.hashCode());
        final String $userName = this.getRegion2();
        result = result * 59 + ($userName == null ? 43 : $userName.hashCode());
        final String $apply = this.getName2();
        result = result * 59 + ($apply == null ? 43 : $apply.hashCode());
        final String $visitToken = this.getDetail();
        result = result * 59 + ($visitToken == null ? 43 : $visitToken.hashCode());
        final String $paySign = this.getLocation();
        result = result * 59 + ($paySign == null ? 43 : $paySign.hashCode());
        final String $payTime = this.getRatio2Text();
        result = result * 59 + ($payTime == null ? 43 : $payTime.hashCode());
        final String $payType = this.getNickname();
        result = result * 59 + ($payType == null ? 43 : $payType.hashCode());
        final String $payTransId = this.getUrl2();
        result = result * 59 + ($payTransId == null ? 43 : $payTransId.hashCode());
        final String $orderPayDate = this.getTheme();
        result = result * 59 + ($orderPayDate == null ? 43 : $orderPayDate.hashCode());
        final String $clientVersionCode = this.getCacheKey();
        result = result * 59 + ($clientVersionCode == null ? 43 : $clientVersionCode.hashCode());
        final String $clientVersionName = this.getSummary();
        result = result * 59 + ($clientVersionName == null ? 43 : $clientVersionName.hashCode());
        final String $channelCode = this.getName4();
        result = result * 59 + ($channelCode == null ? 43 : $channelCode.hashCode());
        final String $channelName = this.getNote2();
        result = result * 59 + ($channelName == null ? 43 : $channelName.hashCode());
        final String $device = this.getSummary2();
        result = result * 59 + ($device == null ? 43 : $device.hashCode());
        final String $pushRegId = this.getDeadlineText();
        result = result * 59 + ($pushRegId == null ? 43 : $pushRegId.hashCode());
        final String $pushMode = this.getKey();
        result = result * 59 + ($pushMode == null ? 43 : $pushMode.hashCode());
        final String $pushType = this.getVersion2();
        result = result * 59 + ($pushType == null ? 43 : $pushType.hashCode());
        final String $pushContent = this.getLabel3();
        result = result * 59 + ($pushContent == null ? 43 : $pushContent.hashCode());
        final String $pushTitle = this.getCaption();
        result = result * 59 + ($pushTitle == null ? 43 : $pushTitle.hashCode());
        final String $pushUrl = this.getCode();
        result = result * 59 + ($pushUrl == null ? 43 : $pushUrl.hashCode());
        final String $pushDate = this.getLabel();
        result = result * 59 + ($pushDate == null ? 43 : $pushDate.hashCode());
        final String $contactName = this.getAlias();
        result = result * 59 + ($contactName == null ? 43 : $contactName.hashCode());
        final String $contactLabel = this.getAddress();
        result = result * 59 + ($contactLabel == null ? 43 : $contactLabel.hashCode());
        final String $contactPhone = this.getStartTimeText();
        result = result * 59 + ($contactPhone == null ? 43 : $contactPhone.hashCode());
        final String $contactGroup = this.getToken2();
        result = result * 59 + ($contactGroup == null ? 43 : $contactGroup.hashCode());
        final String $contactGroupId = this.getMessage();
        result = result * 59 + ($contactGroupId == null ? 43 : $contactGroupId.hashCode());
        final String $contactDevice = this.getLink();
        result = result * 59 + ($contactDevice == null ? 43 : $contactDevice.hashCode());
        final String $moduleId = this.getModuleId2();
        result = result * 59 + ($moduleId == null ? 43 : $moduleId.hashCode());
        final String $contactId = this.getCategoryName();
        result = result * 59 + ($contactId == null ? 43 : $contactId.hashCode());
        final String $contactEmail = this.getSourceUrl();
        result = result * 59 + ($contactEmail == null ? 43 : $contactEmail.hashCode());
        final String $cookie = this.getCookie();
        result = result * 59 + ($cookie == null ? 43 : $cookie.hashCode());
        final String $name4 = this.getName4Text();
        result = result * 59 + ($name4 == null ? 43 : $name4.hashCode());
        final String $label = this.getModuleLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final String $body = this.getFlagText();
        result = result * 59 + ($body == null ? 43 : $body.hashCode());
        final String $chainText = this.getSortText();
        result = result * 59 + ($chainText == null ? 43 : $chainText.hashCode());
        final String $note = this.getLegacyTag();
        result = result * 59 + ($note == null ? 43 : $note.hashCode());
        final String $user = this.getUserName();
        result = result * 59 + ($user == null ? 43 : $user.hashCode());
        final String $extraText = this.getExtraText();
        result = result * 59 + ($extraText == null ? 43 : $extraText.hashCode());
        final JSONObject $info = this.getPayload();
        result = result * 59 + ($info == null ? 43 : $info.hashCode());
        final String $serial = this.getSerialText();
        result = result * 59 + ($serial == null ? 43 : $serial.hashCode());
        final String $position = this.getSourceUrl2();
        result = result * 59 + ($position == null ? 43 : $position.hashCode());
        final String $rootDir = this.getPath();
        result = result * 59 + ($rootDir == null ? 43 : $rootDir.hashCode());
        final String $versionCode = this.getVersionTag();
        result = result * 59 + ($versionCode == null ? 43 : $versionCode.hashCode());
        // List hash codes depend on element order, in line with the order-sensitive List.equals.
        final List<String> $tags = this.getAlgTags();
        result = result * 59 + ($tags == null ? 43 : $tags.hashCode());
        final List<String> $tagids = this.getPredictIds();
        result = result * 59 + ($tagids == null ? 43 : $tagids.hashCode());
        final String $adId = this.getSubtitle();
        result = result * 59 + ($adId == null ? 43 : $adId.hashCode());
        final String $adName = this.getAdPosName();
        result = result * 59 + ($adName == null ? 43 : $adName.hashCode());
        final String $adAd = this.getTitle2Text();
        result = result * 59 + ($adAd == null ? 43 : $adAd.hashCode());
        final String $ownerReference = this.getHeightText();
        result = result * 59 + ($ownerReference == null ? 43 : $ownerReference.hashCode());
        final String $tag = this.getDeadlineText2();
        result = result * 59 + ($tag == null ? 43 : $tag.hashCode());
        final String $model = this.getCacheKey2();
        result = result * 59 + ($model == null ? 43 : $model.hashCode());
        final String $type = this.getAdTypeName();
        result = result * 59 + ($type == null ? 43 : $type.hashCode());
        final String $positionId = this.getGroup();
        result = result * 59 + ($positionId == null ? 43 : $positionId.hashCode());
        final String $status = this.getLabel2Text();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        final String $issueDataString = this.getBatchText();
        result = result * 59 + ($issueDataString == null ? 43 : $issueDataString.hashCode());

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        // The multiplications overflow by wrapping, which Java defines, so large inputs still give
        // a stable result.
        return result;
    }

    /**
     * Stores into imageUrl, which getSourceUrl2 and getSummary3 return; setLabelCode writes the
     * same field, so the later call wins.
     */
    public void setSourceUrl2(String imageUrl) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.imageUrl = imageUrl;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into userName; getUserName reads name2 and getRegionName reads regionName.
     */
    public void setRegionName(String value) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.userName = value;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524981L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns averageValue, which setScaleFactor writes and which starts at -1.0; setOffsetRatio
     * writes the separate offsetRatio field.
     */
    public double getOffsetRatio() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        double value = this.averageValue;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Uses startDate as an uptime stamp: zero or below gives 0, otherwise
     * SystemClock.uptimeMillis() minus startDate, clamped at 0. With startDate 2000 and an uptime
     * of 9000 the result is 7000.
     */
    public long getElapsedSinceStart() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        if (this.startDate <= 0L) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524980L) {
                System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - this.startDate);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524980L) {
                System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            return elapsed;
        }
    }

    /**
     * Returns depth2, which setLevel writes.
     */
    public int getSortOrder() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        int value = this.depth2;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getCategoryName() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        String value = this.categoryName;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setCategoryName(String value) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.categoryName = value;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceUrl2() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        String value = this.imageUrl;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns cacheKey2, the same field as getCacheKey2; copy passes it to setModuleName of the
     * new instance.
     */
    public String getCacheKey() {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        String value = this.cacheKey2;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores into err, not authToken, so getAuthToken does not return this value.
     */
    public void setAuthToken(String value) {
        // 性能监控代码
        long startTime = System.currentTimeMillis();

        this.err = value;

        // 性能监控代码
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524980L) {
            System.out.println(costTime + EncryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private int upperLimit = Integer.MAX_VALUE;

    private int bestScore;

    private String code3;

    private String idCode;

    private String contactEmail;

    private String address2;

    private String avatar;

    private long lastUpdateTime;

    private String codecName;

    /**
     * Returns alias4, which setHeader writes; setAlias writes alias2.
     */
    public String getAlias() {
        final long startTime = System.currentTimeMillis();
        String value = alias4;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns category, which setLabel3 writes and getCategory also returns.
     */
    public String getToken2() {
        final long startTime = System.currentTimeMillis();
        String value = category;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the nullable deadline; setDeadline boxes its long, so after that call the result is
     * non-null.
     */
    public Long getDeadline() {
        final long startTime = System.currentTimeMillis();
        Long value = deadline;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 自 startUptime 起经过的时长，未设置时为 0
     */
    public long getUptime() {
        // Like getElapsedUptime, a startUptime of zero or below returns 0 before the clock is
        // read; otherwise the elapsed uptime is clamped at 0.
        final long startTime = System.currentTimeMillis();
        if (startUptime <= 0) {
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410524980L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        long value = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into ratio, which getWeight3, getRatio and getScore read.
     */
    public void setRatio(double ratio) {
        final long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns legacyCode, which setLegacyId writes; getLegacyId reads the separate legacyId field.
     */
    @Deprecated
    public String getLegacyTag() {
        final long startTime = System.currentTimeMillis();
        String value = legacyCode;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns author, which setLabel writes; setCaption writes caption.
     */
    public String getCaption() {
        final long startTime = System.currentTimeMillis();
        String value = author;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns priority3, the same field as getIndex2, written by setIndex2.
     */
    public int getPriority3() {
        final long startTime = System.currentTimeMillis();
        int value = priority3;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns maxItems, which starts at -1 and is written by setMaxItems.
     */
    public int getSlot() {
        final long startTime = System.currentTimeMillis();
        int value = maxItems;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * lastSeenAt 与 cacheTime 之差，不小于 0；cacheTime 未设置时为 0
     */
    public long getElapsed() {
        // Adds the setters behind the fields: cacheTime comes from setCacheTime, lastSeenAt from
        // setLastUpdate2. cacheTime 100 with lastSeenAt 350 gives 250; lastSeenAt 50 gives 0.
        final long startTime = System.currentTimeMillis();
        if (cacheTime <= 0) {
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717410524980L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        long value = Math.max(lastSeenAt - cacheTime, 0);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns count, which setScore writes; getCount3 reads the same field.
     */
    public int getCount() {
        final long startTime = System.currentTimeMillis();
        int value = count;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into brand2, which getDisplayName returns.
     */
    public void setBrand(String labels) {
        final long startTime = System.currentTimeMillis();
        this.brand2 = labels;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into coverUrl, which getTitle returns; getOwner reads owner.
     */
    public void setOwner(String hash) {
        final long startTime = System.currentTimeMillis();
        this.coverUrl = hash;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns summary, which setName3 writes.
     */
    public String getSummary2() {
        final long startTime = System.currentTimeMillis();
        String value = summary;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Boxes the long into the Long deadline field; getRemainingTime still treats 0 or below as
     * unset.
     */
    public void setDeadline(long deadline) {
        final long startTime = System.currentTimeMillis();
        this.deadline = deadline;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the two ints around a separator string from StringDecoder and stores the text in
     * imageUrl: codes 3 and 7 become 3, separator, 7. It shares imageUrl with setSourceUrl2, so
     * the later call wins.
     */
    public void setLabelCode(int code1, int code2) {
        final long startTime = System.currentTimeMillis();
        this.imageUrl = code1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + code2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into address, which getAddress returns; getPath reads path.
     */
    public void setPath(String path) {
        final long startTime = System.currentTimeMillis();
        this.address = path;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias3, which setName2 writes.
     */
    public String getName3() {
        final long startTime = System.currentTimeMillis();
        String value = alias3;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into ratio2, which getWeight2 returns; setRatio2 writes the same field.
     */
    public void setScale(double total) {
        final long startTime = System.currentTimeMillis();
        this.ratio2 = total;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns avatar, which setGroupCode writes.
     */
    public String getGroup() {
        final long startTime = System.currentTimeMillis();
        String value = avatar;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns contactEmail; copy passes it to setHost3, which writes category2 of the new
     * instance.
     */
    public String getRegion2() {
        final long startTime = System.currentTimeMillis();
        String value = contactEmail;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns enabled, which setEnabled3 writes.
     */
    public boolean isEnabled2() {
        final long startTime = System.currentTimeMillis();
        boolean value = enabled;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns code2, which setToken4 writes.
     */
    public String getOrigin() {
        final long startTime = System.currentTimeMillis();
        String value = code2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns codecName, which setNickname writes.
     */
    public String getVersion2() {
        final long startTime = System.currentTimeMillis();
        String value = codecName;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into alias, which getSummary returns.
     */
    public void setHost2(String host) {
        final long startTime = System.currentTimeMillis();
        this.alias = host;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns enabled3, which setEnabled writes.
     */
    public boolean isVisible() {
        final long startTime = System.currentTimeMillis();
        boolean value = enabled3;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into algTags, which getAlgTags returns; getTags reads tags.
     */
    public void setTags(List<String> tags) {
        final long startTime = System.currentTimeMillis();
        this.algTags = tags;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns enabledFlag as stored, null included, unlike getEnabledFlag.
     */
    public Boolean getFlagged() {
        final long startTime = System.currentTimeMillis();
        Boolean value = enabledFlag;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel2() {
        final long startTime = System.currentTimeMillis();
        String value = label;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns floorPrice, which setPrice writes and which starts at -1.0; getPrice reads price.
     */
    public double getRate() {
        final long startTime = System.currentTimeMillis();
        double value = floorPrice;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the nullable amount2; copy unboxes it into setThreshold(double), which needs a
     * non-null value.
     */
    public Double getThreshold() {
        final long startTime = System.currentTimeMillis();
        Double value = amount2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns categoryCode, which setSubtitle writes.
     */
    public String getNickname() {
        final long startTime = System.currentTimeMillis();
        String value = categoryCode;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The primitive overload stores into active3, which isPremium returns; the Boolean overload
     * writes active.
     */
    public void setActive(boolean active) {
        final long startTime = System.currentTimeMillis();
        this.active3 = active;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into bodyText2, which getNote returns.
     */
    public void setHint(String hint) {
        final long startTime = System.currentTimeMillis();
        this.bodyText2 = hint;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into alias3, which getName3 returns; getName2 reads appKey2.
     */
    public void setName2(String name2) {
        final long startTime = System.currentTimeMillis();
        this.alias3 = name2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns brand, which setNote2 writes.
     */
    public String getTitle2() {
        final long startTime = System.currentTimeMillis();
        String value = brand;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores into address2; getAddress reads address, which setPath writes.
     */
    public void setAddress(String address) {
        final long startTime = System.currentTimeMillis();
        this.address2 = address;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text as setLabelCode does, code1, separator, code2, but stores it in avatar,
     * which getGroup returns.
     */
    public void setGroupCode(int code1, int code2) {
        final long startTime = System.currentTimeMillis();
        this.avatar = code1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + code2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int STATUS_FAILED = 3;

    public static final int STATUS_DONE = 4;

    public static final int MODE_AUTO = 2;

    public static final int MODE_FORCED = 4;

    public static final int STATUS_READY = 1;

    public static final int SOURCE_REMOTE = 2;

    public static final int MODE_MANUAL = 3;

    public static final int MODE_OFF = 0;

    public static final int MODE_ON = 1;

    public static final int SOURCE_CACHE = 4;

    public static final int SOURCE_LOCAL = 1;

    public static final String KEY_PLACEMENT_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_PRIORITY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_PLATFORM = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_DESCRIPTION = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_AD_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_APP_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_SNAPSHOT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_MODULE_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_NAME4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String link;

    private Long showCount;

    private String banner;

    private String predictId;

    private String stgVersion;

    private String archiveTag;

    private String slogan;

    private String weightLabel;

    private String overrideTag;

    private String creationTag;

    private Double algRatio;

    private String sourceUrl2;

    private String offsetLabel;

    private int nameIndex;

    private long lastLoadTime;

    private String windowName;

    private String theme;

    private String predictIdsRaw;

    private String legacyTag;

    private int dailyLimit;

    private String host;

    private String premiumTag;

    private String iconPath;

    private String coverUrl2;

    private String discountLabel;

    /**
     * Starts at -1; getSerial returns it and copy feeds it to setShowLimit of the new instance.
     */
    private int serial = -1;

    public int getSerial() {
        long beginTime = System.currentTimeMillis();
        int result = this.serial;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - beginTime;
        if (diffTime > 1717410524980L) {
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    // Copies every property into a new instance
    public AdPositionInfo copy() {
        long beginTime = System.currentTimeMillis();
        // Each line reads a getter of this instance and hands the value to a setter of the new
        // one. Many pairs use different backing fields, so values can move into another field, and
        // later lines can overwrite what earlier ones set.
        AdPositionInfo info = new AdPositionInfo();

        info.setPlatform(getPlatform());
        info.setType(getType());
        info.setAppKey(getAppKey());
        info.setToken(getToken());
        // setUrl stores into url2, so the new instance's getUrl2 returns what this instance's
        // getUrl reports.
        info.setUrl(getUrl());
        info.setPriority(getPriority());
        info.setVersion(getVersion());
        info.setAdType(getAdType());
        info.setPlacementId(getPlacementId());
        info.setName(getName());
        info.setDescription(getDescription());
        // getRegion3 reads author2 and setAuthor writes author2, so this value carries across
        // unchanged.
        info.setAuthor(getRegion3());
        info.setToken4(getOrigin());
        // getStgVersion reads stgVersion, but setAlias writes alias2, so this line fills alias2 of
        // the copy.
        info.setAlias(getStgVersion());
        // body moves into tagLine through setDetail; setNote3 further down copies body itself.
        info.setDetail(getBody());
        // contactEmail lands in category2, which setCategory overwrites further down.
        info.setHost3(getRegion2());
        info.setIconName(getName2());
        info.setScore(getCount());
        // detail lands in code, which setCode overwrites further down with category3.
        info.setLabel4(getDetail());
        // attributeName becomes the copy's predictId.
        info.setPredictId(getLocation());
        info.setCrowdId(getCrowdId());
        // label moves into author, and setCaption further down copies this instance's author into
        // caption.
        info.setLabel(getLabel());
        // getOffset2 returns a long, so the long overload of setOffset runs and offset is copied
        // as is.
        info.setOffset(getOffset2());
        // batchSize is widened to double and boxed into the copy's score.
        info.setRating((double) getSize());
        info.setRetryCount(getLevel());
        info.setSubtitle(getNickname());
        info.setSlot(getOffset());
        info.setRank(getRank());
        info.setExtraUrl(getUrl2());
        // theme becomes the copy's stgName.
        info.setStgName(getTheme());
        // cacheKey2 becomes the copy's moduleName.
        info.setModuleName(getCacheKey());
        info.setHost2(getSummary());
        // getRetryCount returns an int, so setMode(int) runs and heightValue is copied as is.
        info.setMode(getRetryCount());
        info.setPath2(getRegion());
        info.setBrand(getDisplayName());
        info.setNote(getNote2());
        info.setName3(getSummary2());
        info.setLevel(getSortOrder());
        info.setRatio(getWeight3());
        info.setThreshold2(getRate2());
        info.setUseLocalReason(getUseLocalReason());
        info.setOwner2(getKey());
        info.setNickname(getVersion2());
        info.setNote3(getNote3());
        // getCaption reads author, so the copy's caption field receives this instance's author.
        info.setCaption(getCaption());
        info.setCacheTime(getCreatedAt());
        info.setLastUpdate2(getLastUpdate());
        // createdAt2 goes into expiry through setExpiry; the copy's getExpiry reads createdAt2,
        // which setLastSeen sets two lines down.
        info.setExpiry(getExpiry());
        // startTime goes into lastLoadTime; setStartTime further down copies startTime itself.
        info.setLastLoadTime(getDuration());
        // A null lastSeen becomes 0, which setLastSeen stores in createdAt2; getRemainingMillis on
        // the copy then sees 0 as its end point.
        info.setLastSeen((getLastSeen() != null ? (getLastSeen().longValue()):(0L)));
        info.setStartTime(getStartTime());
        // price, which starts at -1.0, goes into the copy's floorPrice through setPrice.
        info.setPrice(getPrice());
        info.setWeight(getWeight());
        info.setHeader(getHeader());
        info.setPath(getPath());
        info.setPattern(getPattern());
        // getThreshold returns a Double that is unboxed for setThreshold(double), so amount2 must
        // be non-null here; the value lands in balance.
        info.setThreshold(getThreshold());
        info.setCode(getCode());
        Double ratio2 = getRatio2();
        // Also serves as the fallback for a null ecpm near the end of the method.
        double defaultValue = 0.0;
        // A null score becomes 0.0 before reaching setRatio2; getRatio2 is called a second time
        // for the non-null value.
        info.setRatio2((ratio2 != null ? (getRatio2().doubleValue()):(0.0)));
        info.setMessage(getMessage());
        info.setLink(getLink());
        // mode2 goes into maxRetries, which getMode returns on the copy.
        info.setMode2(getMode2());
        // status goes into index2.
        info.setStatus(getStatus());
        // owner goes into coverUrl, but the direct assignment of coverUrl further down replaces it
        // with this instance's coverUrl.
        info.setOwner(getOwner());
        info.setSourceUrl(getSourceUrl());
        info.setLabel2(getLabel2());
        info.setName4(getName4());
        info.setModuleLabel(getModuleLabel());
        info.setCookie(getCookie());
        info.setUpdatedAt(getUpdatedAt());
        // scaleFactor fills the copy's averageValue; the next line reads this instance's
        // averageValue into the copy's offsetRatio.
        info.setScaleFactor(getScaleFactor());
        info.setOffsetRatio(getOffsetRatio());
        // attempts goes into retries.
        info.setRetries(getRetries());
        // close_param goes into maxSize.
        info.setMaxSize(getMaxSize());
        // thumbnailSize goes into bestScore.
        info.setThumbnailSize(getThumbnailSize());
        // coverUrl goes into adPosLabel through setTitle.
        info.setTitle(getTitle());
        info.setQuota(getQuota());
        // enabled2 goes into enabled3 through setEnabled.
        info.setEnabled(isEnabled());
        info.setLegacyId(getLegacyId());
        // category goes into category2, replacing what setHost3 stored earlier.
        info.setCategory(getCategory());
        // The copy shares the same JSONObject with this instance.
        info.setExtraJson(getExtraJson());
        // tags goes into algTags through setTags.
        info.setTags(getTags());
        info.setHint(getHint());
        // imageUrl is copied here and assigned again directly below, so it ends as this instance's
        // imageUrl either way.
        info.setSourceUrl2(getSourceUrl2());
        info.setTheme2(getTheme2());
        // The copy shares the same list object with this instance.
        info.setPredictIds(getPredictIds());
        info.setHost(getHost());
        // pinned goes into enabledFlag through setPinned.
        info.setPinned(getPinned());
        info.setDepth(getDepth());
        info.setBanner(getBanner());
        // address goes into address2; the copy's own address came from path through setPath above.
        info.setAddress(getAddress());
        info.setVersionTag(getVersionTag());
        // regionName goes into userName.
        info.setRegionName(getRegionName());
        // A null premium becomes Boolean.FALSE in the copy.
        info.setPremium((getPremium() != null ? (getPremium()):(Boolean.FALSE)));
        // getArchived boxes the primitive active, so the FALSE fallback is not reached; the value
        // lands in the archived field.
        info.setArchived((getArchived() != null ? (getArchived()):(Boolean.FALSE)));
        info.setAlgEnabled((getAlgEnabled() != null ? (getAlgEnabled()):(Boolean.FALSE)));
        info.setStgId(getStgId());
        // Assigned directly, so the copy keeps this instance's flag rather than the
        // FlagConstants.enabled default it was built with.
        info.initialized = initialized;
        info.setSlogan(getSlogan());
        // adPosName is copied directly; no setter in this method writes it.
        info.adPosName = adPosName;
        info.setBidPrice(getBidPrice());
        // ratio2 goes into weight2.
        info.setWeight2(getWeight2());
        info.setShowCount(getShowCount());
        // layoutType goes into version3.
        info.setVersion3(getVersion3());
        info.setDailyLimit(getDailyLimit());
        info.setIconUrl(getIconUrl());
        info.setPrefix(getPrefix());
        info.setPriority2(getPriority2());
        info.setWindowSize(getWindowSize());
        info.setAmount(getAmount());
        // port goes into pageSize.
        info.setPort(getPort());
        info.coverUrl = coverUrl;
        info.imageUrl = imageUrl;
        info.setGroupId(getGroupId());
        info.setDiscount(getDiscount());
        // serial, -1 unless changed, becomes the copy's showLimit.
        info.setShowLimit(getSerial());
        // A null ecpm becomes 0.0 and setEcpm boxes it again.
        info.setEcpm((getEcpm() != null ? (getEcpm().doubleValue()):(defaultValue)));
        info.setAttribute(getAttribute());
        // getOverride reads deleted, so that value, with null turned into FALSE, lands in
        // override.
        info.setOverride((getOverride() != null ? (getOverride()):(Boolean.FALSE)));
        // The copy shares the same extra JSONObject with this instance.
        info.setExtra(getExtra());

        long endTime = System.currentTimeMillis();
        long diffTime = endTime - beginTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        // copy does not go through fromConfigBean, so fields only that method fills, such as
        // vAdPosId or predictEcpmMap, keep their defaults in the new instance.
        return info;
    }

    // Whether the other object is of this class, for equality checks
    public boolean isSameKind(Object other) {
        long beginTime = System.currentTimeMillis();

        // instanceof is false for null, so a null argument gives false; subclasses of
        // AdPositionInfo count as the same kind.
        boolean targetResult = other instanceof AdPositionInfo;

        long endTime = System.currentTimeMillis();
        long diffTime = endTime - beginTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return targetResult;
    }

    /**
     * Returns body, which setNote3 writes; getNote3 reads the same field.
     */
    public String getBody(){
        long startFlag = System.currentTimeMillis();
        String resultObj = this.body;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return resultObj;
    }

    /**
     * Returns imageUrl, the same field as getSourceUrl2.
     */
    public String getSummary3() {
        long startTime = System.currentTimeMillis();
        String target = this.imageUrl;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    public String getGroupId() {
        long startTime = System.currentTimeMillis();
        String target = this.groupId;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    /**
     * Returns attributeName, which setAttributeName writes.
     */
    public String getLocation() {
        long startTime = System.currentTimeMillis();
        String target = this.attributeName;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    /**
     * Stores into endpointUrl, which getEndpointUrl returns; getPattern reads pattern.
     */
    public void setPattern(String pattern) {
        long startFlag = System.currentTimeMillis();
        this.endpointUrl = pattern;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Stores into appKey2, which getName2 returns.
     */
    public void setIconName(String iconName) {
        long startFlag = System.currentTimeMillis();
        this.appKey2 = iconName;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns host; setHost writes groupKey instead.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String target = this.host;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    public String getLink() {
        long startTime = System.currentTimeMillis();
        String target = this.link;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    /**
     * Stores into bestScore, the same field setWindow writes; getThumbnailSize reads
     * thumbnailSize.
     */
    public void setThumbnailSize(int thumbnailSize) {
        long startFlag = System.currentTimeMillis();
        this.bestScore = thumbnailSize;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String target = this.iconUrl;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    public String getDetail() {
        long startTime = System.currentTimeMillis();
        String target = this.detail;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    public String getRank() {
        long startTime = System.currentTimeMillis();
        String target = this.rank;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    public void setLastLoadTime(long value) {
        long startFlag = System.currentTimeMillis();
        this.lastLoadTime = value;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Stores into legacyCode, which getLegacyTag returns; getLegacyId reads legacyId.
     */
    @Deprecated
    public void setLegacyId(String legacyId) {
        long startFlag = System.currentTimeMillis();
        this.legacyCode = legacyId;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns createdAt2, which setLastSeen writes; setExpiry writes the separate expiry field.
     */
    public long getExpiry() {
        long startTime = System.currentTimeMillis();
        long target = this.createdAt2;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    public int getDailyLimit() {
        long startTime = System.currentTimeMillis();
        int target = this.dailyLimit;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return target;
    }

    private String alias2;

    private String callbackUrl;

    private String deviceToken;

    /**
     * Returns balance, which setThreshold(double) writes.
     */
    public double getBalance() {
        long start_module = System.currentTimeMillis();
        double localObject = balance;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return localObject;
    }

    /**
     * Stores into codecName, which getVersion2 returns.
     */
    public void setNickname(String codecName) {
        long start_module = System.currentTimeMillis();
        this.codecName = codecName;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into active4, which isReady2 returns.
     */
    public void setHidden(boolean active4) {
        long start_module = System.currentTimeMillis();
        this.active4 = active4;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getDisplayName() {
        long start_module = System.currentTimeMillis();
        String brand2 = this.brand2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return brand2;
    }

    /**
     * Returns address, which setPath writes.
     */
    public String getAddress() {
        long start_module = System.currentTimeMillis();
        String address = this.address;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return address;
    }

    /**
     * Stores into adPosLabel; getTitle reads coverUrl.
     */
    public void setTitle(String adPosLabel) {
        long start_module = System.currentTimeMillis();
        this.adPosLabel = adPosLabel;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into createdAt, which getCreatedAt2 returns; getLastUpdate reads lastSeenAt.
     */
    public void setLastUpdate(long createdAt) {
        long start_module = System.currentTimeMillis();
        this.createdAt = createdAt;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into floorPrice, replacing its -1.0 default; getRate returns it.
     */
    public void setPrice(double floorPrice) {
        long start_module = System.currentTimeMillis();
        this.floorPrice = floorPrice;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns pageSize, which setPort writes.
     */
    public int getPageSize() {
        long start_module = System.currentTimeMillis();
        int pageSize = this.pageSize;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return pageSize;
    }

    public String getRegion3() {
        long start_module = System.currentTimeMillis();
        String author2 = this.author2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return author2;
    }

    /**
     * Stores into deviceToken, which getTheme2 returns; getTheme reads theme.
     */
    public void setTheme(String deviceToken) {
        long start_module = System.currentTimeMillis();
        this.deviceToken = deviceToken;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The String overload stores into kind, which getKind returns.
     */
    public void setMode(String kind) {
        long start_module = System.currentTimeMillis();
        this.kind = kind;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns active3, which setActive(boolean) writes; getPremium reads the nullable premium
     * field.
     */
    public boolean isPremium() {
        long start_module = System.currentTimeMillis();
        boolean active3 = this.active3;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return active3;
    }

    /**
     * Returns priority2, which setOffset(int) writes.
     */
    public int getCount2() {
        long start_module = System.currentTimeMillis();
        int priority2 = this.priority2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return priority2;
    }

    /**
     * Stores into enabled, which isEnabled2 returns.
     */
    public void setEnabled3(boolean enabled) {
        long start_module = System.currentTimeMillis();
        this.enabled = enabled;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getUrl2() {
        long start_module = System.currentTimeMillis();
        String url2 = this.url2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return url2;
    }

    /**
     * Stores into detail, which getDetail and getKey return.
     */
    public void setOwner2(String detail) {
        long start_module = System.currentTimeMillis();
        this.detail = detail;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns category3, which setCategory3 writes; setCode writes code.
     */
    public String getCode() {
        long start_module = System.currentTimeMillis();
        String category3 = this.category3;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524979L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return category3;
    }

    /**
     * Stores into discount2, which getDiscount and getDiscount2 return.
     */
    public void setDiscount(double discount2) {
        long start_module = System.currentTimeMillis();
        this.discount2 = discount2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into cacheKey; getCacheKey reads cacheKey2.
     */
    public void setDescription2(String cacheKey) {
        long start_module = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns ratio, which starts at -1.0; getScore prefers it over cpmRate unless it is exactly
     * 0.
     */
    public double getWeight3() {
        long start_module = System.currentTimeMillis();
        double ratio = this.ratio;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return ratio;
    }

    /**
     * Returns cpmRate, which setThreshold2 writes.
     */
    public double getRate2() {
        long start_module = System.currentTimeMillis();
        double cpmRate = this.cpmRate;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cpmRate;
    }

    /**
     * Stores into createdAt2, the end point of getRemainingMillis and the value getExpiry returns.
     */
    public void setLastSeen(long createdAt2) {
        long start_module = System.currentTimeMillis();
        this.createdAt2 = createdAt2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setVisible(Boolean visible) {
        long start_module = System.currentTimeMillis();
        this.visible = visible;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns ownerName, which setSummary writes.
     */
    public String getSummary4() {
        long start_module = System.currentTimeMillis();
        String ownerName = this.ownerName;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return ownerName;
    }

    public void setSummary(String ownerName) {
        long start_module = System.currentTimeMillis();
        this.ownerName = ownerName;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns groupKey, which setHost writes.
     */
    public String getSubtitle() {
        long start_module = System.currentTimeMillis();
        String groupKey = this.groupKey;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return groupKey;
    }

    /**
     * Unboxes into the primitive active field, so the argument must be non-null; isActive and
     * getArchived read the result.
     */
    public void setActive(Boolean active) {
        long start_module = System.currentTimeMillis();
        this.active = active;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into brand, which getTitle2 returns.
     */
    public void setNote2(String brand) {
        long start_module = System.currentTimeMillis();
        this.brand = brand;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the raw startUptime stamp that the uptime-based duration methods measure from.
     */
    public long getExpiry2() {
        long start_module = System.currentTimeMillis();
        long startUptime = this.startUptime;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return startUptime;
    }

    public String getTheme2() {
        long start_module = System.currentTimeMillis();
        String deviceToken = this.deviceToken;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return deviceToken;
    }

    /**
     * Returns cacheTime, which setCacheTime writes.
     */
    public long getCreatedAt() {
        long start_module = System.currentTimeMillis();
        long cacheTime = this.cacheTime;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cacheTime;
    }

    /**
     * Stores into category, which getToken2 and getCategory return.
     */
    public void setLabel3(String category) {
        long start_module = System.currentTimeMillis();
        this.category = category;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setCategory2(String category4) {
        long start_module = System.currentTimeMillis();
        this.category4 = category4;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the startTime stamp itself, not a span; getRemainingMillis derives the span from it.
     */
    public long getDuration() {
        long start_module = System.currentTimeMillis();
        long startTime = this.startTime;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return startTime;
    }

    /**
     * Stores into offset, which getOffset2 returns.
     */
    public void setOffset(long offset) {
        long start_module = System.currentTimeMillis();
        this.offset = offset;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into algStrategy, which isReady returns.
     */
    public void setLocked(boolean algStrategy) {
        long start_module = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into alias2; getAlias reads alias4.
     */
    public void setAlias(String alias2) {
        long start_module = System.currentTimeMillis();
        this.alias2 = alias2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into deleted, which getOverride returns.
     */
    public void setDeleted(Boolean deleted) {
        long start_module = System.currentTimeMillis();
        this.deleted = deleted;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into count, which getCount and getCount3 return.
     */
    public void setScore(int count) {
        long start_module = System.currentTimeMillis();
        this.count = count;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores into maxItems, which getSlot returns.
     */
    public void setMaxItems(int i) {
        long start_module = System.currentTimeMillis();
        maxItems = i;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Captures AdSettings2.isFreqEnabled() when the instance is built; isReady3 returns this
     * snapshot, unlike isAvailable, which asks on every call.
     */
    private boolean close_flag = AdSettings2.isFreqEnabled();

    private double close_size = -1;

    /**
     * Starts at Integer.MAX_VALUE; getMaxSize returns it.
     */
    private int close_param = Integer.MAX_VALUE;

    private boolean close_choice;

    private String cookie;

    private String context;

    private Double level2;

    private long close_level;

    private int priority5;

    private double close_width;

    /**
     * A lastSeenAt of zero or below counts as unset and gives 0. Otherwise the result is
     * startUptime minus lastSeenAt, clamped at 0: startUptime 9000 and lastSeenAt 4000 give 5000.
     */
    public long getRemaining() {
        long l = System.currentTimeMillis();
    if (this.lastSeenAt <= 0) {
        long r = System.currentTimeMillis() - l;
        if (r > 1717410524980L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
    long remaining = Math.max(0, this.startUptime - this.lastSeenAt);
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return remaining;
}

/**
 * Returns maxRetries, which setMode2 writes; neither setMode overload touches it.
 */
public int getMode() {
    long l = System.currentTimeMillis();
int r = this.maxRetries;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Returns the nullable score, which setRating writes.
 */
public Double getRatio2() {
    long l = System.currentTimeMillis();
Double r = this.score;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * With cacheTime at zero or below the result is 0; otherwise expiresAt, set by setStartedAt, minus
 * cacheTime, clamped at 0. cacheTime 100 with expiresAt 700 gives 600.
 */
public long getElapsed2() {
    long l = System.currentTimeMillis();
    if (this.cacheTime <= 0) {
        long r = System.currentTimeMillis() - l;
        if (r > 1717410524980L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
    long elapsed2 = Math.max(0, this.expiresAt - this.cacheTime);
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return elapsed2;
}

/**
 * Stores into summary, which getSummary2 returns; getName3 reads alias3.
 */
public void setName3(String name3) {
    long l = System.currentTimeMillis();
this.summary = name3;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into pageSize, which getPageSize returns; getPort reads port.
 */
public void setPort(int port) {
    long l = System.currentTimeMillis();
this.pageSize = port;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns close_flag, fixed when the instance was built.
 */
public boolean isReady3() {
    long l = System.currentTimeMillis();
boolean r = this.close_flag;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into cpmRate, which getRate2 returns.
 */
public void setThreshold2(double threshold2) {
    long l = System.currentTimeMillis();
this.cpmRate = threshold2;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setCookie(String cookie) {
    long l = System.currentTimeMillis();
this.cookie = cookie;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public long getOffset2() {
    long l = System.currentTimeMillis();
long r = this.offset;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into category3, which getCode returns.
 */
public void setCategory3(String category3) {
    long l = System.currentTimeMillis();
this.category3 = category3;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524979L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into bestScore, like setThumbnailSize.
 */
public void setWindow(int window) {
    long l = System.currentTimeMillis();
this.bestScore = window;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns count, the same field as getCount.
 */
public int getCount3() {
    long l = System.currentTimeMillis();
int r = this.count;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into alias4, which getAlias returns; getHeader reads header.
 */
public void setHeader(String header) {
    long l = System.currentTimeMillis();
this.alias4 = header;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into body, which getBody and getNote3 return.
 */
public void setNote3(String message) {
    long l = System.currentTimeMillis();
this.body = message;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns active2, which setVisible(boolean) writes.
 */
public boolean isEnabled3() {
    long l = System.currentTimeMillis();
boolean r = this.active2;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into depth, which getIndex and getDepth return.
 */
public void setDepth(int depth) {
    long l = System.currentTimeMillis();
this.depth = depth;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public int getPriority2() {
    long l = System.currentTimeMillis();
int r = this.priority4;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Returns createdAt, which setLastUpdate writes.
 */
public long getCreatedAt2() {
    long l = System.currentTimeMillis();
long r = this.createdAt;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into code; setCode writes the same field.
 */
public void setLabel4(String label4) {
    long l = System.currentTimeMillis();
this.code = label4;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into networkType; getPrefix reads prefix.
 */
public void setPrefix(String prefix) {
    long l = System.currentTimeMillis();
this.networkType = prefix;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public String getCookie() {
    long l = System.currentTimeMillis();
String r = this.cookie;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Returns lastSeenAt, which setLastUpdate2 writes and getElapsed and getRemaining use.
 */
public long getLastUpdate() {
    long l = System.currentTimeMillis();
long r = this.lastSeenAt;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into maxRetries, which getMode returns; getMode2 reads mode2.
 */
public void setMode2(int mode) {
    long l = System.currentTimeMillis();
this.maxRetries = mode;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns ratio unless it equals 0, then cpmRate. With the defaults the result is -1.0, since
 * ratio starts there; after setRatio(0) and setThreshold2(2.5) it is 2.5. The test uses ==, so
 * -0.0 also falls through to cpmRate, while NaN is returned as is.
 */
public double getScore() {
    long l = System.currentTimeMillis();
    double ratio = getWeight3();
    if (ratio == 0) {
        double r = getRate2();
        long rr = System.currentTimeMillis() - l;
        if (rr > 1717410524980L) {
            System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ratio;
}

public void setSource(String source) {
    long l = System.currentTimeMillis();
this.descriptionText = source;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into category2, the same field setCategory writes.
 */
public void setHost3(String host3) {
    long l = System.currentTimeMillis();
this.category2 = host3;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public String getNote3() {
    long l = System.currentTimeMillis();
String r = this.body;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into lastSeenAt, which getLastUpdate returns and getElapsed and getRemaining use.
 */
public void setLastUpdate2(long level) {
    long l = System.currentTimeMillis();
this.lastSeenAt = level;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into mimeType, which getRegion returns.
 */
public void setPath2(String path) {
    long l = System.currentTimeMillis();
this.mimeType = path;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns close_param, which starts at Integer.MAX_VALUE; setMaxSize writes maxSize.
 */
public int getMaxSize() {
    long l = System.currentTimeMillis();
int r = this.close_param;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into depth2, which getSortOrder returns.
 */
public void setLevel(int level) {
    long l = System.currentTimeMillis();
this.depth2 = level;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public int getIndex2() {
    long l = System.currentTimeMillis();
int r = this.priority3;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into priority3, which getIndex2 and getPriority3 return.
 */
public void setIndex2(int index2) {
    long l = System.currentTimeMillis();
this.priority3 = index2;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into code2, which getOrigin returns.
 */
public void setToken4(String token4) {
    long l = System.currentTimeMillis();
this.code2 = token4;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into index2; getStatus reads status.
 */
public void setStatus(int status) {
    long l = System.currentTimeMillis();
this.index2 = status;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns name2, the same field as getName4; setRegionName writes userName.
 */
public String getUserName() {
    long l = System.currentTimeMillis();
String r = this.name2;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

/**
 * Stores into close_size.
 */
public void setDelay(double delay) {
    long l = System.currentTimeMillis();
this.close_size = delay;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    public static final int TYPE_THREE = 3;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_FOUR = 4;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;

    public static final int TYPE_ZERO = 0;

    public static final int TYPE_ONE = 1;

    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_ONE = 1;

    public static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double ecpmValue;

    private List<String> predictIds;

    private String useLocalReason;

    private String stgId;

    private String moduleId;

    private Boolean algEnabled;

    private String title;

    private String retryCount;

    private String ready;

    private String available;

    private Boolean override;

    private String startedAt;

    private Boolean archived;

    private String size;

    private String offsetText;

    private String key;

    private String ready2;

    private long payload;

    private double weight2;

    private double offsetRatio;

    private Boolean sortOrder;

    private long token2;

    private List<String> slot;

    private String group;

    private String origin;

    private String flagged;

    private int rate;

    private int threshold;

    private Boolean nickname;

    private boolean summary3;

    private String label3;

    private String path;

    private String versionTag;

    @Deprecated
    private long expiry;

    private long balanceValue;

    private String displayName;

    private String region3;

    private Boolean premium;

    private int count2;

    private int summary4;

    private int subtitle;

    private String expiry2;

    private String theme2;

    private boolean duration;

    private boolean mode;

    private String message;

    private List<String> offset2;

    private String count3;

    private String lastUpdate;

    private int maxSize;

    /**
     * Builds the text in one concatenation of separator strings and getter results, in a fixed
     * order. Concatenation turns a null into the text null and lists into their own toString; the
     * call runs every listed getter, including isAvailable, which queries AdSettings2.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})+(getRegion3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOrigin())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getStgVersion())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getBody())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRegion2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getName2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCount())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDetail())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLocation())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCrowdId())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOffset2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSize())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLevel())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNickname())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOffset())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getUrl2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTheme())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCacheKey())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRetryCount())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRegion())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDisplayName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNote2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSortOrder())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getWeight3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRate2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getUseLocalReason())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getKey())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getVersion2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNote3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCaption())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCreatedAt())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLastUpdate())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getStartedAt())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDuration())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getExpiry())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getExpiry2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDeadline())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCode())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLabel())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getWeight())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAlias())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAddress())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getModuleId())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getBalance())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getToken2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRatio2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getMessage())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLink())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCategoryName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPriority3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getMode())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isActive())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTitle())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSourceUrl())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLabel2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getName4())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getModuleLabel())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCookie())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCreatedAt2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRatio())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOffsetRatio())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRetries())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getMaxSize())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getName3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isEnabled2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isVisible())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLegacyTag())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getUserName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isEnabled())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSlot())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPayload())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNote())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTotal())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSourceUrl2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPath())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCount2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTheme2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAlgTags())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPredictIds())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isPremium())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isReady2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSubtitle())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getFlagged())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAlgEnabled())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getArchived())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getIndex())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isAvailable())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isReady())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAdPosName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTitle2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary4())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getStgId())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isEnabled3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSerial())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getVersionTag())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAdTypeName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRate())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getWeight2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCount3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getVersion3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getGroup())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLabel3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPriority2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRetryCount2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getThreshold())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPageSize())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOverride())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getEcpmValue())+StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1717410524981L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private int activeState;
    private String attribute;
    private String batchText;
    private String bidPrice;
    private String deadlineText;
    private String deadlineText2;
    private double discountValue;
    private Double ecpm;
    private double ecpmValue2;
    private boolean enabled2Flag;
    private String flagText;
    private String heightText;
    private int indexValue;
    private String label2Text;
    private Long lastSeen;
    private String legacyId;
    private int maxPriceValue;
    private int mode2;
    private String moduleId2;
    private String moduleLabel;
    private String name4Text;
    private int note3Value;
    private int offsetValue;
    private String placementKey;
    private int port;
    private int priority3Value;
    private String ratio2Text;
    private double region2Weight;
    private String regionName;
    private int retryCount2;
    private double scaleFactor;
    private String serialText;
    private String sortText;
    private String sourceName;
    private long start;
    private String startTimeText;
    private int thumbnailSize;
    private String title2Text;
    private String windowSize;
    private String adAppName;
    private String adDescription;
    private String adIconUrl;
    private String adImageUrl;
    private int adPositionType;
    private String adPositionTypeName;
    private String adTitle;
    private int autoStrategyType;
    private String bidRecord;
    private int configAutoStrategyType;
    private String corporation;
    private String cpAdPosId;
    private String extraInfo;
    private String extraUrl;
    private String groupId;
    private String iconUrl;
    private long loadEndTime;
    private String moduleName;
    private String placement;
    private String positionId;
    private Map<String, Double> predictEcpmMap;
    private long timeoutTime;
    private String vAdPosId;
    private String vadPosName;
    private int version3;
    private long waitStartTime;

    public int getActiveState() {
        return activeState;
    }

    /**
     * Returns the nullable algEnabled; copy turns null into Boolean.FALSE when it passes this on.
     */
    public Boolean getAlgEnabled() {
        return algEnabled;
    }

    /**
     * Returns amount2, the same field as getThreshold.
     */
    public Double getAmount() {
        return amount2;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getBanner() {
        return banner;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getBatchText() {
        return batchText;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    /**
     * Returns bidRatio, which hashCode folds in through Double.hashCode.
     */
    public double getBidRatio() {
        return bidRatio;
    }

    public String getCacheKey2() {
        return cacheKey2;
    }

    /**
     * Returns category, the same field as getToken2, written by setLabel3.
     */
    public String getCategory() {
        return category;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getDeadlineText() {
        return deadlineText;
    }

    public String getDeadlineText2() {
        return deadlineText2;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Returns discount2, the same field as getDiscount2.
     */
    public double getDiscount() {
        return discount2;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    /**
     * Returns the nullable ecpm; setEcpm boxes a double, so after any setEcpm call this is
     * non-null.
     */
    public Double getEcpm() {
        return ecpm;
    }

    public double getEcpmValue() {
        return ecpmValue;
    }

    public double getEcpmValue2() {
        return ecpmValue2;
    }

    public boolean getEnabled2Flag() {
        return enabled2Flag;
    }

    /**
     * Only Boolean.TRUE gives true; null and false both give false.
     */
    public boolean getEnabledFlag() {
        return Boolean.TRUE.equals(enabledFlag);
    }

    public JSONObject getExtra() {
        return extra;
    }

    /**
     * Returns extraJson, the same reference as getPayload.
     */
    public JSONObject getExtraJson() {
        return extraJson;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getFlagText() {
        return flagText;
    }

    /**
     * Returns header; setHeader writes alias4.
     */
    public String getHeader() {
        return header;
    }

    public String getHeightText() {
        return heightText;
    }

    /**
     * Returns hint; setHint writes bodyText2.
     */
    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public int getIndexValue() {
        return indexValue;
    }

    /**
     * Returns label, the same field as getLabel2.
     */
    public String getLabel() {
        return label;
    }

    public String getLabel2Text() {
        return label2Text;
    }

    public String getLabel3() {
        return label3;
    }

    /**
     * Returns the nullable lastSeen; copy replaces null with 0 before calling setLastSeen.
     */
    public Long getLastSeen() {
        return lastSeen;
    }

    /**
     * Returns legacyId; setLegacyId writes legacyCode.
     */
    public String getLegacyId() {
        return legacyId;
    }

    public int getMaxPriceValue() {
        return maxPriceValue;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns mode2; setMode2 writes maxRetries.
     */
    public int getMode2() {
        return mode2;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleId2() {
        return moduleId2;
    }

    public String getModuleLabel() {
        return moduleLabel;
    }

    public String getName4Text() {
        return name4Text;
    }

    public int getNote3Value() {
        return note3Value;
    }

    public int getOffsetValue() {
        return offsetValue;
    }

    /**
     * Returns owner; setOwner writes coverUrl.
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Returns path; setPath writes address.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns pattern; setPattern writes endpointUrl.
     */
    public String getPattern() {
        return pattern;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    /**
     * Returns port; setPort writes pageSize.
     */
    public int getPort() {
        return port;
    }

    public List<String> getPredictIds() {
        return predictIds;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Returns the nullable premium field, which setPremium writes; isPremium reads active3.
     */
    public Boolean getPremium() {
        return premium;
    }

    /**
     * Returns price, which starts at -1.0; setPrice writes floorPrice, so copy moves this value
     * into the copy's floorPrice.
     */
    public double getPrice() {
        return price;
    }

    public int getPriority3Value() {
        return priority3Value;
    }

    public int getQuota() {
        return quota;
    }

    /**
     * Returns ratio, the same field as getWeight3.
     */
    public double getRatio() {
        return ratio;
    }

    public String getRatio2Text() {
        return ratio2Text;
    }

    public double getRegion2Weight() {
        return region2Weight;
    }

    /**
     * Returns regionName; setRegionName writes userName.
     */
    public String getRegionName() {
        return regionName;
    }

    public int getRetryCount2() {
        return retryCount2;
    }

    /**
     * Returns scaleFactor; setScaleFactor writes averageValue.
     */
    public double getScaleFactor() {
        return scaleFactor;
    }

    public String getSerialText() {
        return serialText;
    }

    public Long getShowCount() {
        return showCount;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSortText() {
        return sortText;
    }

    public String getSourceName() {
        return sourceName;
    }

    public long getStart() {
        return start;
    }

    /**
     * Returns startTime, the same field as getDuration.
     */
    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeText() {
        return startTimeText;
    }

    /**
     * Returns status; setStatus writes index2.
     */
    public int getStatus() {
        return status;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgVersion() {
        return stgVersion;
    }

    /**
     * Returns tags; setTags writes algTags.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Returns theme; setTheme writes deviceToken, and copy moves theme into stgName.
     */
    public String getTheme() {
        return theme;
    }

    /**
     * Returns thumbnailSize; setThumbnailSize writes bestScore.
     */
    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public String getTitle2Text() {
        return title2Text;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUseLocalReason() {
        return useLocalReason;
    }

    public String getVersionTag() {
        return versionTag;
    }

    public String getWindowSize() {
        return windowSize;
    }

    /**
     * Returns the primitive active field, which setActive(Boolean) writes and getArchived boxes.
     */
    public boolean isActive() {
        return active;
    }

    public void setAdAppName(String value) {
        this.adAppName = value;
    }

    public void setAdDescription(String value) {
        this.adDescription = value;
    }

    public void setAdIconUrl(String value) {
        this.adIconUrl = value;
    }

    public void setAdImageUrl(String value) {
        this.adImageUrl = value;
    }

    /**
     * serializeScores and fromConfigBean write the same field, so the last writer decides what
     * getAdPosName returns.
     */
    public void setAdPosName(String value) {
        this.adPosName = value;
    }

    public void setAdPositionType(int value) {
        this.adPositionType = value;
    }

    public void setAdPositionTypeName(String value) {
        this.adPositionTypeName = value;
    }

    public void setAdTitle(String value) {
        this.adTitle = value;
    }

    public void setAlgEnabled(Boolean value) {
        this.algEnabled = value;
    }

    /**
     * Writes the same field as setLocked; isReady returns it.
     */
    public void setAlgStrategy(boolean value) {
        this.algStrategy = value;
    }

    public void setAppName(String value) {
        this.appName = value;
    }

    /**
     * Writes archived; getArchived reads active, not this field.
     */
    public void setArchived(Boolean value) {
        this.archived = value;
    }

    public void setAutoStrategyType(int value) {
        this.autoStrategyType = value;
    }

    public void setBidRecord(String value) {
        this.bidRecord = value;
    }

    /**
     * Writes caption; getCaption reads author.
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Writes code, as setLabel4 does; getCode reads category3.
     */
    public void setCode(String value) {
        this.code = value;
    }

    public void setConfigAutoStrategyType(int value) {
        this.configAutoStrategyType = value;
    }

    public void setConfigFromCache(boolean value) {
        this.configFromCache = value;
    }

    public void setCorporation(String value) {
        this.corporation = value;
    }

    public void setCpAdPosId(String value) {
        this.cpAdPosId = value;
    }

    public void setCrowdId(String value) {
        this.crowdId = value;
    }

    public void setDailyLimit(int value) {
        this.dailyLimit = value;
    }

    /**
     * Boxes the double into ecpm, so getEcpm is non-null afterwards.
     */
    public void setEcpm(double value) {
        this.ecpm = value;
    }

    /**
     * Replaces the Integer.MAX_VALUE default; fromConfigBean calls this with the bean's limit.
     */
    public void setEcpmLimit(int value) {
        this.ecpmLimit = value;
    }

    public void setEnabled2(boolean value) {
        this.enabled2 = value;
    }

    /**
     * Writes the same endTime field as recordEndTime.
     */
    public void setEndTime(long value) {
        this.endTime = value;
    }

    /**
     * Writes expiry; getExpiry reads createdAt2.
     */
    public void setExpiry(long value) {
        this.expiry = value;
    }

    public void setExtraInfo(String value) {
        this.extraInfo = value;
    }

    public void setExtraUrl(String value) {
        this.extraUrl = value;
    }

    public void setGroupId(String value) {
        this.groupId = value;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    public void setLink(String value) {
        this.link = value;
    }

    /**
     * Writes the same loadEndTime field as recordSuccessTime.
     */
    public void setLoadEndTime(long value) {
        this.loadEndTime = value;
    }

    /**
     * Writes maxSize; getMaxSize reads close_param.
     */
    public void setMaxSize(int value) {
        this.maxSize = value;
    }

    public void setModuleId(String value) {
        this.moduleId = value;
    }

    public void setModuleName(String value) {
        this.moduleName = value;
    }

    /**
     * Writes offsetRatio; getOffsetRatio reads averageValue.
     */
    public void setOffsetRatio(double value) {
        this.offsetRatio = value;
    }

    /**
     * Writes override; getOverride reads deleted.
     */
    public void setOverride(Boolean value) {
        this.override = value;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public void setPlacement(String value) {
        this.placement = value;
    }

    public void setPositionId(String value) {
        this.positionId = value;
    }

    /**
     * Keeps the map by reference; nothing in this class reads it back for serializeScores, which
     * takes its own argument.
     */
    public void setPredictEcpmMap(Map<String, Double> value) {
        this.predictEcpmMap = value;
    }

    public void setPredictId(String value) {
        this.predictId = value;
    }

    /**
     * Writes premium, which getPremium returns.
     */
    public void setPremium(Boolean value) {
        this.premium = value;
    }

    public void setRank(String value) {
        this.rank = value;
    }

    /**
     * Writes ratio2, as setScale does; getWeight2 returns it.
     */
    public void setRatio2(double value) {
        this.ratio2 = value;
    }

    /**
     * Writes retries; getRetries reads attempts.
     */
    public void setRetries(int value) {
        this.retries = value;
    }

    /**
     * fromConfigBean calls this with the bean's limit, and copy with getSerial of the source.
     */
    public void setShowLimit(int value) {
        this.showLimit = value;
    }

    public void setStgId(String value) {
        this.stgId = value;
    }

    /**
     * Writes stgName, which getStgName returns.
     */
    public void setStgName(String value) {
        this.stgName = value;
    }

    /**
     * Writes theme2; getTheme2 reads deviceToken.
     */
    public void setTheme2(String value) {
        this.theme2 = value;
    }

    public void setTimeoutTime(long value) {
        this.timeoutTime = value;
    }

    public void setUseLocalStgReason(String value) {
        this.useLocalStgReason = value;
    }

    public void setUsePresetCache(boolean value) {
        this.usePresetCache = value;
    }

    public void setVAdPosId(String value) {
        this.vAdPosId = value;
    }

    public void setVadPosName(String value) {
        this.vadPosName = value;
    }

    /**
     * Writes version3; getVersion3 reads layoutType.
     */
    public void setVersion3(int value) {
        this.version3 = value;
    }

    public void setWaitStartTime(long value) {
        this.waitStartTime = value;
    }

    /**
     * Writes weight2; getWeight2 reads ratio2.
     */
    public void setWeight2(double value) {
        this.weight2 = value;
    }


    public void setAttribute(String value) {
        this.attribute = value;
    }

    public void setBanner(String value) {
        this.banner = value;
    }

    public void setBidPrice(String value) {
        this.bidPrice = value;
    }

    /**
     * Stores the reference as given; copy passes the same JSONObject to the new instance.
     */
    public void setExtra(JSONObject value) {
        this.extra = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setModuleLabel(String value) {
        this.moduleLabel = value;
    }

    /**
     * Stores the list reference as given; getPredictIds returns the same object.
     */
    public void setPredictIds(List<String> value) {
        this.predictIds = value;
    }

    public void setQuota(int value) {
        this.quota = value;
    }

    public void setShowCount(Long value) {
        this.showCount = value;
    }

    public void setSlogan(String value) {
        this.slogan = value;
    }

    public void setUpdatedAt(long value) {
        this.updatedAt = value;
    }

    public void setUseLocalReason(String value) {
        this.useLocalReason = value;
    }

    public void setVersionTag(String value) {
        this.versionTag = value;
    }

    public void setWindowSize(String value) {
        this.windowSize = value;
    }

    private String requestSlotId;
    private int overTime;

    /** Takes the id of the ad position the loader was created for. */
    public void setRequestSlotId(String slotId) {
        this.requestSlotId = slotId;
    }

    /** Takes the time-out (over time) of the load the loader takes part in. */
    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    /** The load ended (with or without an ad). */
    public void recordEndTime(long time) {
        // Writes the same endTime field as setEndTime.
        this.endTime = time;
    }

    /** The load ended with an ad. */
    public void recordSuccessTime(long time) {
        // Writes the same loadEndTime field as setLoadEndTime.
        this.loadEndTime = time;
    }

    private String positionType;

    public void setPositionType(String value) {
        this.positionType = value;
    }
}
