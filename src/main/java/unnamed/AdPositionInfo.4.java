package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionInfo extends AdConfigBase {
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_2 = 2;
    public static final int MODE_4 = 4;
    public static final int STATUS_1 = 1;
    public static final int NO_VALUE = -1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_1 = 1;
    public static final int TYPE_4 = 4;
    public static final int TYPE_1 = 1;

    public static final String FIRST_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SECOND_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String THIRD_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    private double amount;
    private String appName;
    private String packageName;
    private long beginTime;
    private String channel;
    private String platform;
    private Long timeout;
    private String description;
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
    private String ownerName;
    private String distValue;
    private Double scale;
    private String dateValue;
    private String remark;
    private String hint;
    private String tag;
    private String category;
    private String scope;
    private long startTime;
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
    private int position;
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
    private int rank;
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
    private boolean active = AdConfigManager3.isAdEnabled();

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
        return true;
    }
}
