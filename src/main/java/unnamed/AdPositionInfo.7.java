package unnamed;

import java.util.List;

public class AdPositionInfo extends AdConfigBase {

    public static final int STATUS_FAILED = 3;
    public static final int STATUS_DONE = 4;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 2;
    public static final int MODE_AUTO = 2;
    public static final int MODE_FORCED = 4;
    public static final int STATUS_READY = 1;
    public static final int NO_VALUE = -1;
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

    private double price;
    private String extra;
    private String prefix;
    private String link;
    private String detail;
    private Long showCount;
    private String banner;
    private int predictId;
    private long startUptime;
    private int stgVersion;
    private String archiveTag;
    private String appKey2;
    private String cacheKey;
    private String slogan;
    private String weightLabel;
    private Boolean active;
    private int level;
    private String summary;
    private String overrideTag;
    private String creationTag;
    private Double algRatio;
    private double ratio;
    private String sourceUrl2;
    private String adPosName;
    private String offsetLabel;
    private String endpointUrl;
    private String body;
    private int nameIndex;
    private long lastLoadTime;
    private String windowName;
    private String theme;
    private int retries;
    private Boolean visible;
    private String predictIdsRaw;
    private String url2;
    private String header;
    private long deadline;
    private int batchSize;
    private String imageUrl;
    private String legacyTag;
    private List<String> itemList;
    private String category3;
    private int dailyLimit;
    private String host;
    private boolean active2;
    private String premiumTag;
    private int priority2;
    private int priority4;
    private Boolean enabledFlag;
    private String label;
    private int offset;
    private String alias;
    private String authToken;
    private String iconPath;
    private String adPosLabel;
    private String coverUrl2;
    @Deprecated
    private String legacyCode;
    private String discountLabel;
    private long expiresAt;
    private long cacheTime = -1L;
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
        AdPositionInfo info = new AdPositionInfo();

        info.setPlatform(getPlatform());
        info.setType(getType());
        info.setAppKey(getAppKey());
        info.setToken(getToken());
        info.setUrl(getUrl());
        info.setPriority(getPriority());
        info.setVersion(getVersion());
        info.setAdType(getAdType());
        info.setPlacementId(getPlacementId());
        info.setName(getName());
        info.setDescription(getDescription());
        info.setAuthor(getRegion3());
        info.setToken4(getOrigin());
        info.setAlias(getStgVersion());
        info.setDetail(getBody());
        info.setHost3(getRegion2());
        info.setIconName(getName2());
        info.setScore(getCount());
        info.setLabel4(getDetail());
        info.setPredictId(getLocation());
        info.setCrowdId(getCrowdId());
        info.setLabel(getLabel());
        info.setOffset(getOffset2());
        info.setRating(getSize());
        info.setRetryCount(getLevel());
        info.setSubtitle(getNickname());
        info.setSlot(getOffset());
        info.setRank(getRank());
        info.setExtraUrl(getUrl2());
        info.setStgName(getTheme());
        info.setModuleName(getCacheKey());
        info.setHost2(getSummary());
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
        info.setCaption(getCaption());
        info.setCacheTime(getCreatedAt());
        info.setLastUpdate2(getLastUpdate());
        info.setExpiry(getExpiry());
        info.setLastLoadTime(getDuration());
        info.setLastSeen((getLastSeen() != null ? (getLastSeen().longValue()):(0L)));
        info.setStartTime(getStartTime());
        info.setPrice(getPrice());
        info.setWeight(getWeight());
        info.setHeader(getHeader());
        info.setPath(getPath());
        info.setPattern(getPattern());
        info.setThreshold(getThreshold());
        info.setCode(getCode());
        Double ratio2 = getRatio2();
        double defaultValue = 0.0;
        info.setRatio2((ratio2 != null ? (getRatio2().doubleValue()):(0.0)));
        info.setMessage(getMessage());
        info.setLink(getLink());
        info.setMode2(getMode2());
        info.setStatus(getStatus());
        info.setOwner(getOwner());
        info.setSourceUrl(getSourceUrl());
        info.setLabel2(getLabel2());
        info.setName4(getName4());
        info.setModuleLabel(getModuleLabel());
        info.setCookie(getCookie());
        info.setUpdatedAt(getUpdatedAt());
        info.setScaleFactor(getScaleFactor());
        info.setOffsetRatio(getOffsetRatio());
        info.setRetries(getRetries());
        info.setMaxSize(getMaxSize());
        info.setThumbnailSize(getThumbnailSize());
        info.setTitle(getTitle());
        info.setQuota(getQuota());
        info.setEnabled(isEnabled());
        info.setLegacyId(getLegacyId());
        info.setCategory(getCategory());
        info.setExtraJson(getExtraJson());
        info.setTags(getTags());
        info.setHint(getHint());
        info.setSourceUrl2(getSourceUrl2());
        info.setTheme2(getTheme2());
        info.setPredictIds(getPredictIds());
        info.setHost(getHost());
        info.setPinned(getPinned());
        info.setDepth(getDepth());
        info.setBanner(getBanner());
        info.setAddress(getAddress());
        info.setVersionTag(getVersionTag());
        info.setRegionName(getRegionName());
        info.setPremium((getPremium() != null ? (getPremium()):(Boolean.FALSE)));
        info.setArchived((getArchived() != null ? (getArchived()):(Boolean.FALSE)));
        info.setAlgEnabled((getAlgEnabled() != null ? (getAlgEnabled()):(Boolean.FALSE)));
        info.setStgId(getStgId());
        info.initialized = initialized;
        info.setSlogan(getSlogan());
        info.adPosName = adPosName;
        info.setBidPrice(getBidPrice());
        info.setWeight2(getWeight2());
        info.setShowCount(getShowCount());
        info.setVersion3(getVersion3());
        info.setDailyLimit(getDailyLimit());
        info.setIconUrl(getIconUrl());
        info.setPrefix(getPrefix());
        info.setPriority2(getPriority2());
        info.setWindowSize(getWindowSize());
        info.setAmount(getAmount());
        info.setPort(getPort());
        info.coverUrl = coverUrl;
        info.imageUrl = imageUrl;
        info.setGroupId(getGroupId());
        info.setDiscount(getDiscount());
        info.setShowLimit(getSerial());
        info.setEcpm((getEcpm() != null ? (getEcpm().doubleValue()):(defaultValue)));
        info.setAttribute(getAttribute());
        info.setOverride((getOverride() != null ? (getOverride()):(Boolean.FALSE)));
        info.setExtra(getExtra());

        long endTime = System.currentTimeMillis();
        long diffTime = endTime - beginTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return info;
    }

    // Whether the other object is of this class, for equality checks
    public boolean isSameKind(Object other) {
        long beginTime = System.currentTimeMillis();

        boolean targetResult = other instanceof AdPositionInfo;

        long endTime = System.currentTimeMillis();
        long diffTime = endTime - beginTime;
        if (diffTime > 1717410524980L){
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return targetResult;
    }

    public void setOffset(int offset) {
        long startFlag = System.currentTimeMillis();
        this.offset = offset;
        long endFlag = System.currentTimeMillis();
        long distance = endFlag - startFlag;
        if (distance > 1717410524980L){
            System.out.println(distance + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public double getOffsetRatio() {
        long startTime = System.currentTimeMillis();
        double target = this.offsetRatio;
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

}
