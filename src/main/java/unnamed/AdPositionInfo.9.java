package unnamed;

import java.util.List;

public class AdPositionInfo extends AdConfigBase{

    public static final int CODE_ONE2 = 1;
    public static final int CODE_FOUR_C = 4;
    public static final int CODE_FOUR2 = 4;
    public static final int CODE_ONE_ALT = 1;

    private boolean close_flag = AdConfigManager3.isAdEnabled();
    private String address2;
    private long offset = -1L;
    private double close_size = -1;
    private int close_param = Integer.MAX_VALUE;
    private int bestScore = -1;
    private boolean close_choice;
    private String cookie;

    private String context;

    private String code2;

    private String category2;

    private double cpmRate;

    private String groupKey;

    private String crowdId;
    private String body;

    private String mimeType;

    private int index2;

    private int priority3;

    private int priority4;

    private Double level2;

    private String categoryCode;

    private String networkType;

    private String cacheKey;

    private long close_level;

    private long createdAt;

    private String code;

    private int priority5;
    private double close_width;

    private List<String> algTags;

    private int depth2;
    private long lastSeenAt;

    private String descriptionText;

    private boolean active4;

    private String name2;

    private Double score;

    private int pageSize;

    private String alias3;

    private int count;

    private int maxRetries;
    private long startUptime;

    private boolean active2;

    private String alias4;

    private String summary;

    private int depth;

    private String category3;

    private long cacheTime;

    private long expiresAt;

    private boolean active3;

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

public int getMode() {
    long l = System.currentTimeMillis();
int r = this.maxRetries;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

public String getFlagged() {
    long l = System.currentTimeMillis();
String r = this.cacheKey;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

public Double getRatio2() {
    long l = System.currentTimeMillis();
Double r = this.score;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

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

public void setName3(String name3) {
    long l = System.currentTimeMillis();
this.summary = name3;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setPort(int port) {
    long l = System.currentTimeMillis();
this.pageSize = port;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public boolean isReady3() {
    long l = System.currentTimeMillis();
boolean r = this.close_flag;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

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

public void setCategory3(String category3) {
    long l = System.currentTimeMillis();
this.category3 = category3;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524979L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setWindow(int window) {
    long l = System.currentTimeMillis();
this.bestScore = window;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524981L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public int getCount3() {
    long l = System.currentTimeMillis();
int r = this.count;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

public void setHeader(String header) {
    long l = System.currentTimeMillis();
this.alias4 = header;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setNote3(String message) {
    long l = System.currentTimeMillis();
this.body = message;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public boolean isEnabled3() {
    long l = System.currentTimeMillis();
boolean r = this.active2;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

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

public long getCreatedAt2() {
    long l = System.currentTimeMillis();
long r = this.createdAt;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

public void setLabel4(String label4) {
    long l = System.currentTimeMillis();
this.code = label4;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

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

public long getLastUpdate() {
    long l = System.currentTimeMillis();
long r = this.lastSeenAt;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

public void setMode2(int mode) {
    long l = System.currentTimeMillis();
this.maxRetries = mode;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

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

public void setLastUpdate2(long level) {
    long l = System.currentTimeMillis();
this.lastSeenAt = level;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setPath2(String path) {
    long l = System.currentTimeMillis();
this.mimeType = path;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public int getMaxSize() {
    long l = System.currentTimeMillis();
int r = this.close_param;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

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

public void setIndex2(int index2) {
    long l = System.currentTimeMillis();
this.priority3 = index2;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setToken4(String token4) {
    long l = System.currentTimeMillis();
this.code2 = token4;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setStatus(int status) {
    long l = System.currentTimeMillis();
this.index2 = status;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public String getUserName() {
    long l = System.currentTimeMillis();
String r = this.name2;
    long rr = System.currentTimeMillis() - l;
    if (rr > 1717410524980L) {
        System.out.println(rr + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
}

public void setDelay(double delay) {
    long l = System.currentTimeMillis();
this.close_size = delay;
    long r = System.currentTimeMillis() - l;
    if (r > 1717410524980L) {
        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
}
