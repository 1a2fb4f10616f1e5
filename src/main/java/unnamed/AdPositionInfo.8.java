package unnamed;

import org.json.JSONObject;

public class AdPositionInfo extends AdConfigBase{
    private String kind;
    private int layoutType;
    private Boolean active;
    private String url2;
    private String adPosLabel;
    private double ratio;
    private Boolean visible;
    private double floorPrice;
    private String category3;
    private String category;
    private String category4;
    private int priority2;
    private long lastSeenAt;
    private String detail;
    private String author2;
    private String ownerName;
    private long startUptime;
    private int priority3;
    private String brand;
    private double cpmRate;
    private String groupKey;
    private String alias2;
    private int count;
    private String cacheKey;
    private boolean algStrategy;
    private double discount2;
    private boolean active4;
    private String brand2;
    private String callbackUrl;
    private boolean enabled;
    private boolean enabled2;
    private String descriptionText;
    private String deviceToken;
    private String codecName;
    private String avatar;
    private int accessCount;
    private int pageSize;
    private String address;
    private long createdAt;
    private long startTime;
    private boolean active3;
    private int maxRetries;
    private long cacheTime;
    private int index2;
    private JSONObject extraJson;
    private String attributeName;
    private int heightValue;
    private long createdAt2;
    public static final int CODE_ONE2 =1;
    private long offset =-1L;
    private double balance =-1.0;
    private int maxItems =-1;

    public double getBalance() {
        long start_module = System.currentTimeMillis();
        double localObject = balance;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return localObject;
    }
    public static final int STATUS_NONE =0;
    private Boolean deleted=null;

    public void setNickname(String codecName) {
        long start_module = System.currentTimeMillis();
        this.codecName = codecName;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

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

    public String getAddress() {
        long start_module = System.currentTimeMillis();
        String address = this.address;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return address;
    }

    public void setTitle(String adPosLabel) {
        long start_module = System.currentTimeMillis();
        this.adPosLabel = adPosLabel;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setLastUpdate(long createdAt) {
        long start_module = System.currentTimeMillis();
        this.createdAt = createdAt;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setPrice(double floorPrice) {
        long start_module = System.currentTimeMillis();
        this.floorPrice = floorPrice;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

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

    public void setTheme(String deviceToken) {
        long start_module = System.currentTimeMillis();
        this.deviceToken = deviceToken;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setMode(String kind) {
        long start_module = System.currentTimeMillis();
        this.kind = kind;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean isPremium() {
        long start_module = System.currentTimeMillis();
        boolean active3 = this.active3;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return active3;
    }

    public int getCount2() {
        long start_module = System.currentTimeMillis();
        int priority2 = this.priority2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return priority2;
    }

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

    public void setOwner2(String detail) {
        long start_module = System.currentTimeMillis();
        this.detail = detail;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getCode() {
        long start_module = System.currentTimeMillis();
        String category3 = this.category3;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524979L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return category3;
    }

    public void setDiscount(double discount2) {
        long start_module = System.currentTimeMillis();
        this.discount2 = discount2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setDescription2(String cacheKey) {
        long start_module = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public double getWeight3() {
        long start_module = System.currentTimeMillis();
        double ratio = this.ratio;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return ratio;
    }

    public double getRate2() {
        long start_module = System.currentTimeMillis();
        double cpmRate = this.cpmRate;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cpmRate;
    }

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

    public String getSubtitle() {
        long start_module = System.currentTimeMillis();
        String groupKey = this.groupKey;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return groupKey;
    }

    public void setActive(Boolean active) {
        long start_module = System.currentTimeMillis();
        this.active = active;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setNote2(String brand) {
        long start_module = System.currentTimeMillis();
        this.brand = brand;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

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

    public long getCreatedAt() {
        long start_module = System.currentTimeMillis();
        long cacheTime = this.cacheTime;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cacheTime;
    }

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


    public long getDuration() {
        long start_module = System.currentTimeMillis();
        long startTime = this.startTime;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return startTime;
    }

    public void setOffset(long offset) {
        long start_module = System.currentTimeMillis();
        this.offset = offset;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setLocked(boolean algStrategy) {
        long start_module = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setAlias(String alias2) {
        long start_module = System.currentTimeMillis();
        this.alias2 = alias2;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setDeleted(Boolean deleted) {
        long start_module = System.currentTimeMillis();
        this.deleted = deleted;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524981L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    public void setScore(int count) {
        long start_module = System.currentTimeMillis();
        this.count = count;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setMaxItems(int i) {
        long start_module = System.currentTimeMillis();
        maxItems = i;
        long local_end = System.currentTimeMillis()-start_module;
        if( local_end> 1717410524980L)
            System.out.println( local_end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
