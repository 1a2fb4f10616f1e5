package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionInfo extends AdConfigBase {

    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_FOUR = 4;
    public static final int CODE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double label;
    private String ecpmValue;
    private String adTypeName;
    private long adPosName;
    private String predictIds;
    private String useLocalReason;
    private Long stgId;
    private String algTags;
    private long moduleId;
    private int stgVersion;
    private String algEnabled;
    private String title;
    private String retryCount;
    private String ready;
    private String available;
    private String weight;
    private Boolean level;
    private String region;
    private String override;
    private String startedAt;
    private Double archived;
    private String note;
    private String enabled;
    private String size;
    private String offsetText;
    private String key;
    private String ready2;
    private long payload;
    private String weight2;
    private String summary;
    private int offsetRatio;
    private Boolean sortOrder;
    private String sourceUrl2;
    private String cacheKey;
    private String alias;
    private long token2;
    private int deadline;
    private String legacyTag;
    private List<String> slot;
    private String count;
    private String group;
    private int enabled2;
    private String origin;
    private boolean visible;
    private String flagged;
    private int rate;
    private int threshold;
    private Boolean nickname;
    private String body;
    private boolean summary3;
    private int label3;
    private String path;
    private String link;
    private String versionTag;
    private String detail;
    private String theme;
    @Deprecated
    private String expiry;
    private String serial;
    private long balanceValue;
    private String displayName;
    private long address;
    private String pageSize;
    private String region3;
    private String premium;
    private int count2;
    private JSONObject url2;
    private String code;
    private int summary4;
    private int subtitle;
    private String expiry2;
    private int theme2;
    private int createdAt;
    private boolean duration;
    private boolean mode;
    private int message;
    private String ratio2;
    private List<String> offset2;
    private String count3;
    private String enabled3;
    private String priority2;
    private double createdAt2;
    private String lastUpdate;
    private long maxSize;
    private boolean active;
    private String userName;

    private long offset  = -1;
    private double maxPrice = -1;
    private double balance = -1;
    private double averageValue = -1;

    private double bidRatio = -1;

    private int attempts  = 0;

    private int bestScore  = Integer.MAX_VALUE;
    private int maxItems  = NO_VALUE;
    
    private boolean initialized = AdSettings2.isAdEnabled();


    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})+(getRegion3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOrigin())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getStgVersion())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getBody())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRegion2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getName2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCount())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDetail())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLocation())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCrowdId())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOffset2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSize())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLevel())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNickname())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOffset())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getUrl2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTheme())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCacheKey())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRetryCount())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRegion())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDisplayName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNote2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSortOrder())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getWeight3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRate2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getUseLocalReason())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getKey())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getVersion2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNote3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCaption())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCreatedAt())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLastUpdate())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getStartedAt())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDuration())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getExpiry())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getExpiry2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getDeadline())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCode())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLabel())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getWeight())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAlias())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAddress())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getModuleId())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getBalance())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getToken2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRatio2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getMessage())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLink())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCategoryName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPriority3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getMode())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isActive())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTitle())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSourceUrl())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLabel2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getName4())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getModuleLabel())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCookie())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCreatedAt2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRatio())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOffsetRatio())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRetries())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getMaxSize())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getName3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isEnabled2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isVisible())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLegacyTag())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getUserName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isEnabled())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSlot())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPayload())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getNote())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTotal())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSourceUrl2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPath())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCount2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTheme2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAlgTags())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPredictIds())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isPremium())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isReady2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSubtitle())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getFlagged())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAlgEnabled())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getArchived())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getIndex())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isAvailable())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isReady())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAdPosName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getTitle2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary4())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getStgId())+StringDecoder.decode(new byte[]{}, new byte[]{})+(isEnabled3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSerial())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getVersionTag())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getAdTypeName())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRate())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getWeight2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getCount3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getVersion3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getGroup())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getSummary3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getLabel3())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPriority2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getRetryCount2())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getThreshold())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getPageSize())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getOverride())+StringDecoder.decode(new byte[]{}, new byte[]{})+(getEcpmValue())+StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1717410524981L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
