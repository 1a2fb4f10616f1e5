package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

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
    private long deadline;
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
    private Boolean active3;
    private String category3;
    private String detail;
    private String summary;
    private long lastSeenAt;
    private int amount2;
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
    private Double amount;
    private String useLocalStgReason;
    private String remark;
    private double bidRatio;
    private String tagLine;
    private String networkType;
    private double discount2;
    private long expiresAt;
    private boolean usePresetCache;
    private String category1;
    private long offset = -1L;
    private double floorPrice = -1.0;
    private double ratio = -1.0;
    private double averageValue = -1.0;
    private double cpmRate = -1.0;
    private int showLimit = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int anchorIndex = -1;
    private int maxItems = -1;
    private Boolean deleted = null;
    private boolean initialized = FlagConstants.enabled;

    /**
     * 解析广告位相关信息
     *
     * @param bean 广告位配置
     * @return 广告位信息
     */
    public static AdPositionInfo fromConfigBean(PositionConfigBean bean) {
        long _startTime = System.currentTimeMillis();
        AdPositionInfo info = new AdPositionInfo ();
        info.setCpAdPosId (bean.getCpAdPosId ());
        info.setVAdPosId (bean.getVAdPosId ());
        info.setVadPosName (bean.getVadPosName ());
        info.setAdPosName (bean.getAdPosName ());
        info.setAdPositionType (bean.getAdPositionType ());
        info.setAdPositionTypeName (bean.getAdPositionTypeName ());
        info.setStgId (bean.getStgId ());
        info.setStgName (bean.getStgName ());
        info.setCrowdId (bean.getCrowdId ());
        info.setModuleId (bean.getModuleId ());
        info.setModuleName (bean.getModuleName ());
        info.setEcpmLimit (bean.getEcpmLimit ());
        info.setShowLimit (bean.getShowLimit ());
        info.setConfigFromCache (bean.isConfigFromCache ());
        info.setUsePresetCache (bean.isUsePresetCache ());
        info.setUseLocalStgReason (bean.getUseLocalStgReason ());
        info.setAlgStrategy (bean.isAlgStrategy ());
        info.setPredictEcpmMap (bean.getPredictEcpmMap ());
        info.setPredictId (bean.getPredictId ());
        info.setAutoStrategyType (bean.getAutoStrategyType ());
        info.setConfigAutoStrategyType (bean.getAutoStrategyType ());
        // 耗时检查
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524979L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public String getAuthToken() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =authToken;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524979L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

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

    public String getAdTypeName() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =adTypeName;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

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

    public void setAccessCount(int val) {
        long _startTime = System.currentTimeMillis ();
        this.accessCount = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getItemList() {
        long _startTime = System.currentTimeMillis ();
        List<String> _returnValue =itemList;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public void setCacheKey2(String val) {
        long _startTime = System.currentTimeMillis ();
        this.cacheKey2 = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraJson(JSONObject val) {
        long _startTime = System.currentTimeMillis ();
        this.extraJson = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public String getKind() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =kind;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public String getUseLocalStgReason() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =useLocalStgReason;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public List<String> getAlgTags() {
        long _startTime = System.currentTimeMillis ();
        List<String> _returnValue =algTags;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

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

    public void setCacheTime(long val) {
        long _startTime = System.currentTimeMillis ();
        this.cacheTime = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public String getStgName() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =stgName;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public void setInitialized(boolean val) {
        long _startTime = System.currentTimeMillis ();
        this.initialized = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524981L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public void setItemList(List<String> val) {
        long _startTime = System.currentTimeMillis ();
        this.itemList = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory4() {
        long _startTime = System.currentTimeMillis ();
        String _returnValue =category4;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public void setStartTime(long val) {
        long _startTime = System.currentTimeMillis ();
        this.startTime = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getVisible() {
        long _startTime = System.currentTimeMillis ();
        Boolean _returnValue =visible;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524980L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
        return _returnValue;
    }

    public void setIndex(int val) {
        long _startTime = System.currentTimeMillis ();
        this.index = val;
        long _endTime = System.currentTimeMillis () - _startTime;
        if (_endTime > 1717410524981L) {
            System.out.println (_endTime + StringDecoder.decode (new byte[]{}, new byte[]{}));
        }
    }

}
