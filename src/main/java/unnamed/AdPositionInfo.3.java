package unnamed;

import org.json.JSONObject;

public class AdPositionInfo extends AdConfigBase {
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO_B = 2;
    public static final int CODE_THREE_B = 3;

    private String detail;
    private String adPosName;
    private int batchSize;
    private int discount;
    private String groupKey;
    private boolean enabled2;
    private String label;
    private String endpointUrl;
    private String appKey2;
    private String url2;
    private int accessCount;
    private String alias;
    private JSONObject extraJson;
    private int layoutType;
    private String adTypeName;
    private int priority4;
    private double ratio2;
    private boolean active4;
    private Long deadline;
    private long startUptime;
    private int heightValue;
    private int depth;

    private int amount;
    private String authToken;

    private String departmentName;
    private String description;
    private double maxPrice = -1D;
    private double balance = -1D;
    private double bidRatio = -1;

    private String tagLine;
    private int attempts = 0;
    private int maxItems = -1;
    private int level;

    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean v = enabled2;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    private Boolean deleted = null;
    private boolean initialized = AdConfigManager3.isAdEnabled();

    public int getSize() {
        long t = System.currentTimeMillis();
        int v = batchSize;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public int getOffset() {
        long t = System.currentTimeMillis();
        int v = discount;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public String getKey() {
        long t = System.currentTimeMillis();
        String v = detail;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public int getIndex() {
        long t = System.currentTimeMillis();
        int v = depth;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setMode(int val) {
        long t = System.currentTimeMillis();
        heightValue = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getVersion3() {
        long t = System.currentTimeMillis();
        int v = layoutType;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setPriority2(int val) {
        long t = System.currentTimeMillis();
        priority4 = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524981L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote2() {
        long t = System.currentTimeMillis();
        String v = departmentName;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public String getName2() {
        long t = System.currentTimeMillis();
        String v = appKey2;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
    public void setLabel2(String val) {
        long t = System.currentTimeMillis();
        label = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady2() {
        long t = System.currentTimeMillis();
        boolean v = active4;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setRetryCount(int val) {
        long t = System.currentTimeMillis();
        amount = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getPayload() {
        long t = System.currentTimeMillis();
        JSONObject v = extraJson;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
    public void setHost(String host) {
        long t = System.currentTimeMillis();
        groupKey = host;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524981L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean val) {
        long t = System.currentTimeMillis();
        enabled2 = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public double getWeight2() {
        long t = System.currentTimeMillis();
        double v = ratio2;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public void setThreshold(double val) {
        long t = System.currentTimeMillis();
        balance = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setUrl(String val) {
        long t = System.currentTimeMillis();
        url2 = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String val) {
        long t = System.currentTimeMillis();
        departmentName = val;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long t = System.currentTimeMillis();
        String v = alias;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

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
        long t = System.currentTimeMillis();
        if (deadline != null && deadline > 0 && startUptime > 0) {
            long ret = Math.max(0, startUptime - deadline);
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



    public int getTotal() {
        long t = System.currentTimeMillis();
        int v = accessCount;
        t = System.currentTimeMillis() - t;
        if (t > 1717410524980L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

}
