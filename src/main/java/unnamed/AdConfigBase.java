/*
 * Holds eleven configuration values for one ad entry, ten strings and an int priority, each with a
 * getter and a setter that read or write the field with no checks or conversion. The class is
 * abstract but declares no abstract methods. Every accessor times itself and prints the elapsed
 * milliseconds only when they pass a fixed threshold, and returns or stores the value either way.
 * No state is shared beyond these fields, and no accessor depends on another being called first.
 */
package unnamed;

public abstract class AdConfigBase {

    /**
     * Null until setName is called; getName returns it unchanged.
     */
    private String name;

    /**
     * Null until setDescription is called.
     */
    private String description;

    /**
     * Kept apart from adType; the two are stored and read independently.
     */
    private String type;

    /**
     * Null until setPlatform is called.
     */
    private String platform;

    /**
     * Stored and returned exactly as given; null until setToken runs.
     */
    private String token;

    /**
     * Null until setAppKey is called.
     */
    private String appKey;

    /**
     * Null until setPlacementId is called.
     */
    private String placementId;

    /**
     * Kept as a string, so no version parsing or ordering happens here.
     */
    private String version;

    /**
     * Starts at 0, the int default; setPriority accepts any int, negatives included.
     */
    private int priority;

    /**
     * Kept apart from type; null until setAdType runs.
     */
    private String adType;

    /**
     * Stored as a plain string with no URL parsing or validation.
     */
    private String url;

    /**
     * Overwrites url with the argument, null included; the timing check that follows does not
     * change the stored value.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // Only an elapsed time above this threshold prints; otherwise the method just returns.
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Copies the field into a local before timing ends, so the value returned is the one read at
     * entry.
     */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String appKey = this.appKey;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Replaces appKey without any check; each later call overwrites the previous key.
     */
    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores name as given; null and empty strings are both accepted.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the token as last set, or null if setToken never ran.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Returns the stored version string, or null when unset.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Stores any int; e.g. setPriority(-2) followed by getPriority() returns -2.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns type, which setAdType never changes.
     */
    public String getType() {
        long startTime = System.currentTimeMillis();
        String type = this.type;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns name as last stored, or null when unset.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Writes only type; adType keeps its value.
     */
    public void setType(String type) {
        long startTime = System.currentTimeMillis();
        this.type = type;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns 0 when setPriority was never called.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = this.priority;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Stores token unchanged, null allowed.
     */
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores placementId unchanged; no format is checked.
     */
    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes only adType; type is untouched.
     */
    public void setAdType(String adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adType, or null when unset.
     */
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String adType = this.adType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Stores version as a string with no parsing.
     */
    public void setVersion(String version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns url as last set, or null.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String url = this.url;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Returns description, or null when unset.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = this.description;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Returns placementId as stored.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String placementId = this.placementId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Overwrites platform, null included.
     */
    public void setPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        this.platform = platform;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns platform, or null when setPlatform never ran.
     */
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        String platform = this.platform;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    /**
     * Stores description unchanged.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long longValue = Long.valueOf(1717410524979L).longValue();
        if (executionTime > longValue) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
