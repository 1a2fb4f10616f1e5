package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionInfo extends AdConfigBase {

    public static final String ENC_STR_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int NO_VALUE = -1;

    private int maxItems = NO_VALUE;
    private double averageValue = NO_VALUE;
    private int depth2 = 0;
    private int upperLimit = Integer.MAX_VALUE;

    public static final int CODE_ZERO_B = 0;
    public static final int CODE_ONE_C = 1;
    public static final int CODE_TWO_C = 2;
    public static final int CODE_TWO_D = 2;
    public static final int CODE_FOUR_B = 4;


    private Long deadline;

    private int bestScore;
    private int attempts;
    @Deprecated private String legacyCode;
    private int count;
    private double floorPrice;
    private int priority;
    private int priority3;
    private double ratio;
    private double ratio2;
    private String code2;
    private int discount;
    private boolean enabled3;

    private Boolean enabledFlag;

    private String category;
    private String code;
    private String code3;
    private String idCode;
    private String contactEmail;
    private String author;
    private String alias;
    private String alias3;
    private String alias4;
    private String address;
    private String address2;
    private String avatar;
    private String brand;
    private String categoryCode;
    private String coverUrl;
    private String imageUrl;
    private String label;
    private Double amount2;

    private long cacheTime;
    private long lastSeenAt;
    private long lastUpdateTime;
    private String brand2;
    private String summary;

    private boolean active2;
    private boolean active3;
    private List<String> itemList;
    private List<String> algTags;
    private String summary2;
    private boolean enabled;
    private Boolean visible;
    private String brandName;
    private String bodyText2;
    private String codecName;

    private long startUptime;


    public String getAlias() {
        final long startTime = System.currentTimeMillis();
        String value = alias4;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getToken2() {
        final long startTime = System.currentTimeMillis();
        String value = category;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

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


    public void setRatio(double ratio) {
        final long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getCaption() {
        final long startTime = System.currentTimeMillis();
        String value = author;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority3() {
        final long startTime = System.currentTimeMillis();
        int value = priority3;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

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

    public int getCount() {
        final long startTime = System.currentTimeMillis();
        int value = count;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setBrand(String labels) {
        final long startTime = System.currentTimeMillis();
        this.brand2 = labels;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String hash) {
        final long startTime = System.currentTimeMillis();
        this.coverUrl = hash;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary2() {
        final long startTime = System.currentTimeMillis();
        String value = summary;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setDeadline(long deadline) {
        final long startTime = System.currentTimeMillis();
        this.deadline = deadline;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabelCode(int code1, int code2) {
        final long startTime = System.currentTimeMillis();
        this.imageUrl = code1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + code2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String path) {
        final long startTime = System.currentTimeMillis();
        this.address = path;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName3() {
        final long startTime = System.currentTimeMillis();
        String value = alias3;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setScale(double total) {
        final long startTime = System.currentTimeMillis();
        this.ratio2 = total;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroup() {
        final long startTime = System.currentTimeMillis();
        String value = avatar;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRegion2() {
        final long startTime = System.currentTimeMillis();
        String value = contactEmail;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isEnabled2() {
        final long startTime = System.currentTimeMillis();
        boolean value = enabled;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getOrigin() {
        final long startTime = System.currentTimeMillis();
        String value = code2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getVersion2() {
        final long startTime = System.currentTimeMillis();
        String value = codecName;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setHost2(String host) {
        final long startTime = System.currentTimeMillis();
        this.alias = host;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        final long startTime = System.currentTimeMillis();
        boolean value = enabled3;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setTags(List<String> tags) {
        final long startTime = System.currentTimeMillis();
        this.algTags = tags;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public double getRate() {
        final long startTime = System.currentTimeMillis();
        double value = floorPrice;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Double getThreshold() {
        final long startTime = System.currentTimeMillis();
        Double value = amount2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getNickname() {
        final long startTime = System.currentTimeMillis();
        String value = categoryCode;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setActive(boolean active) {
        final long startTime = System.currentTimeMillis();
        this.active3 = active;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHint(String hint) {
        final long startTime = System.currentTimeMillis();
        this.bodyText2 = hint;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName2(String name2) {
        final long startTime = System.currentTimeMillis();
        this.alias3 = name2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle2() {
        final long startTime = System.currentTimeMillis();
        String value = brand;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAddress(String address) {
        final long startTime = System.currentTimeMillis();
        this.address2 = address;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGroupCode(int code1, int code2) {
        final long startTime = System.currentTimeMillis();
        this.avatar = code1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + code2;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717410524980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
