/*
 * Stores request-related values in mutable fields behind getters and setters, and times each read
 * or write. Each method takes System.currentTimeMillis before and after its work and prints the
 * millisecond difference, joined with a StringDecoder.decode result, only when the difference
 * exceeds a fixed constant. Three methods do more than store a value: getDuration and getElapsed
 * subtract startTime from endTime or from the nullable timestamp. handleStatusCode records a raw
 * code through setLimit and maps it to a level from 1 to 4 through setStatus. toCodeString turns
 * an int code into text and checks two negative codes first; no method synchronizes, so threads
 * that share an instance get no ordering from this class.
 */
package unnamed;

/**
 * Plain record of request data. Every accessor measures its own run time and
 * prints it when it passes a fixed threshold.
 */
public class TimedRecord {
    /**
     * handleStatusCode writes these private levels into status. Go by the values rather than the
     * names: PRIORITY_ONE is 1, LIMIT_TWO is 2 and LIMIT_FOUR is 4.
     */
    private static final int LIMIT_FOUR = 4;
    private static final int PRIORITY_ONE = 1;
    private static final int LIMIT_TWO = 2;
    private static final int PRIORITY_THREE = 3;

    /**
     * toCodeString compares its argument against CODE_MINUS_TWO and NONE_MINUS_ONE before it falls
     * back to the plain decimal form.
     */
    public static final int CODE_MINUS_TWO = -2;
    public static final int NONE_MINUS_ONE = -1;
    public static final int PRIORITY_FOUR = 4;
    public static final int PRIORITY_TWO = 2;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int ONE = 1;

    /**
     * handleStatusCode stores this public level for any code of 1000 or more, so callers can
     * compare getStatus() against it. Its value is equal to the private PRIORITY_THREE.
     */
    public static final int LEVEL_THREE = 3;

    /**
     * Until a setter runs, each field keeps its Java default: strings and the boxed fields are
     * null, numbers are 0 and booleans are false.
     */
    private String title;
    private boolean enabled;
    /**
     * This is a boxed Long so it can be null. getElapsed treats null as having no timestamp and
     * returns -1 without unboxing.
     */
    private Long timestamp;
    private double ratio;
    private String label;
    /**
     * This is a boxed Boolean, so getFlagged returns null until setFlagged stores a value. A
     * caller that unboxes that null into a boolean gets a NullPointerException.
     */
    private Boolean flagged;
    /**
     * getDuration and getElapsed both subtract startTime. endTime is read only by getDuration.
     */
    private long startTime;
    private String description;
    private String summary;
    private int count;
    private String subtitle;
    private String owner;
    private int retryCount;
    private int size;
    private double weight;
    private int score;
    private long deadline;
    private boolean active;
    private long endTime;
    private String code;
    /**
     * handleStatusCode never writes priority; it writes status and limit.
     */
    private int priority;
    /**
     * Holds the level from 1 to 4 that handleStatusCode derives, unless setStatus is called
     * directly with another int.
     */
    private int status;
    private int offset;
    private int index;
    private String token;
    /**
     * After a handleStatusCode call this holds the raw code that was passed in.
     */
    private int limit;
    private String host;
    private String path;
    private String url;
    private String region;
    private String email;
    private int mode;
    private String tag;
    private double rate;
    private String note;

    /**
     * Returns endTime minus startTime and does not check their order. With endTime 2000 and
     * startTime 1500 the result is 500. If neither field was set the result is 0, and if startTime
     * is later than endTime the result is negative. The long subtraction wraps around for extreme
     * values.
     */
    public long getDuration() {
        // Every accessor uses the same timing wrapper. The two clock readings bracket only the
        // work, and the result is computed before any printing, so the output never changes the
        // returned value.
        long xx = System.currentTimeMillis();
        long duration = endTime - startTime;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        // currentTimeMillis reads the wall clock, so the difference can be 0, or negative if the
        // system clock moves between the two readings. The method prints only when the difference
        // is above this constant.
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what sends the value to the
     * field. Without it the assignment would change only the parameter and leave url as it was.
     */
    public void setUrl(String url) {
        long xx = System.currentTimeMillis();
        this.url = url;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the level that handleStatusCode or a direct setStatus call stored last. It is 0
     * until either of them runs.
     */
    public int getStatus() {
        long xx = System.currentTimeMillis();
        // The local variable has the same name as the field, so this.status is required here.
        // Writing status = status would not compile, because the local would be read before it is
        // initialized.
        int status = this.status;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * Stores null as given, so a later getFlagged returns null.
     */
    public void setFlagged(Boolean flagged) {
        long xx = System.currentTimeMillis();
        this.flagged = flagged;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method compares against a constant ending in 978, one more than the 977 that most other
     * accessors use.
     */
    public int getSize() {
        long xx = System.currentTimeMillis();
        int size = this.size;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524978L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public double getWeight() {
        long xx = System.currentTimeMillis();
        double weight = this.weight;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Can return null, because setTimestamp accepts null. getElapsed reads the same field.
     */
    public Long getTimestamp() {
        long xx = System.currentTimeMillis();
        Long timestamp = this.timestamp;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Stores any int, including negative values; no bound is enforced here.
     */
    public void setRetryCount(int retryCount) {
        long xx = System.currentTimeMillis();
        this.retryCount = retryCount;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long xx = System.currentTimeMillis();
        String tag = this.tag;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setScore(int score) {
        long xx = System.currentTimeMillis();
        this.score = score;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long xx = System.currentTimeMillis();
        this.label = label;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts an int to text. CODE_MINUS_TWO returns the StringDecoder.decode result,
     * NONE_MINUS_ONE returns "-1", and any other value returns its decimal form: 42 gives "42" and
     * 0 gives "0". The parameter hides the String field named code, so this method never reads
     * that field.
     */
    public String toCodeString(int code) {
        // Each of the three branches runs its own timing check before it returns, so every path
        // reads the clock twice.
        long xx = System.currentTimeMillis();
        if (code == CODE_MINUS_TWO) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long yy = System.currentTimeMillis();
            long total = yy - xx;
            if (total > 1717410524977L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (code == NONE_MINUS_ONE) {
            // This branch gives "-1", the same text String.valueOf(code) below would give for this
            // input. Only the path through the method differs.
            String ret = String.valueOf(-1);
            long yy = System.currentTimeMillis();
            long total = yy - xx;
            if (total > 1717410524977L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        String ret = String.valueOf(code);
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getUrl() {
        long xx = System.currentTimeMillis();
        // The field is copied before the second clock reading, so the timed span covers only the
        // read.
        String url = this.url;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Stores the path as given and does not touch host or url.
     */
    public void setPath(String path) {
        long xx = System.currentTimeMillis();
        this.path = path;
        long yy = System.currentTimeMillis();
        long total = yy - xx;
        if (total > 1717410524977L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method and the ones after it name the variables x, y and delta instead of xx, yy and
     * total; the logic is the same.
     */
    public long getStartTime() {
        long x = System.currentTimeMillis();
        long startTime = this.startTime;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public void setDescription(String description) {
        long x = System.currentTimeMillis();
        this.description = description;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only setPriority writes this field. handleStatusCode writes status instead, even though it
     * uses constants whose names start with PRIORITY_.
     */
    public int getPriority() {
        long x = System.currentTimeMillis();
        int priority = this.priority;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public void setEnabled(boolean enabled) {
        long x = System.currentTimeMillis();
        this.enabled = enabled;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate(double rate) {
        long x = System.currentTimeMillis();
        this.rate = rate;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long x = System.currentTimeMillis();
        this.title = title;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new value changes the next getDuration result. Nothing here checks it against startTime.
     */
    public void setEndTime(long endTime) {
        long x = System.currentTimeMillis();
        this.endTime = endTime;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns timestamp minus startTime, or -1 when timestamp is null. With timestamp 1500 and
     * startTime 1000 the result is 500, and with timestamp 900 it is -100. A real difference can
     * also be -1 (timestamp 999, startTime 1000), so the result alone does not show whether
     * timestamp was null.
     */
    public long getElapsed() {
        long x = System.currentTimeMillis();
        // The field is read into a local once, so the null check and the unboxing below act on the
        // same value even if setTimestamp runs in between.
        Long ts = timestamp;
        if (ts != null) {
            // ts unboxes to a long here. The null check above keeps this unboxing from throwing a
            // NullPointerException.
            long elapsed = ts - startTime;
            long y = System.currentTimeMillis();
            long delta = y - x;
            if (delta > 1717410524977L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return elapsed;
        }
        // On the null path the timing check still runs before the -1 result is returned.
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1L;
    }

    public String getSubtitle() {
        long x = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    public void setSummary(String summary) {
        long x = System.currentTimeMillis();
        this.summary = summary;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long x = System.currentTimeMillis();
        this.weight = weight;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long x = System.currentTimeMillis();
        int index = this.index;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Stored as a plain long; nothing in this class compares it with the clock.
     */
    public void setDeadline(long deadline) {
        long x = System.currentTimeMillis();
        this.deadline = deadline;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host) {
        long x = System.currentTimeMillis();
        this.host = host;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String owner) {
        long x = System.currentTimeMillis();
        this.owner = owner;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * active and enabled are separate flags with separate setters, so setting one leaves the other
     * unchanged.
     */
    public boolean isActive() {
        long x = System.currentTimeMillis();
        boolean active = this.active;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public void setSubtitle(String subtitle) {
        long x = System.currentTimeMillis();
        this.subtitle = subtitle;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the String field. toCodeString never reads it, because that method's int parameter has
     * the same name and hides it.
     */
    public void setCode(String code) {
        long x = System.currentTimeMillis();
        this.code = code;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, which makes getElapsed return -1 until a non-null value is set.
     */
    public void setTimestamp(Long timestamp) {
        long x = System.currentTimeMillis();
        this.timestamp = timestamp;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long x = System.currentTimeMillis();
        this.token = token;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long x = System.currentTimeMillis();
        int count = this.count;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public long getEndTime() {
        long x = System.currentTimeMillis();
        long endTime = this.endTime;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTime;
    }

    /**
     * startTime feeds both getDuration and getElapsed, so a new value shifts both results.
     */
    public void setStartTime(long startTime) {
        long x = System.currentTimeMillis();
        this.startTime = startTime;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        long x = System.currentTimeMillis();
        this.tag = tag;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * handleStatusCode also calls this with the raw code, so a later handleStatusCode call
     * overwrites any value set here directly.
     */
    public void setLimit(int limit) {
        long x = System.currentTimeMillis();
        this.limit = limit;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long x = System.currentTimeMillis();
        String note = this.note;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }

    public String getHost() {
        long x = System.currentTimeMillis();
        String host = this.host;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    // Stores the raw code and derives the status level from it.
    public void handleStatusCode(int statusCode) {
        // The outer timing spans the calls to setLimit and setStatus, and each of those runs its
        // own timing check. One call can therefore print up to three lines.
        long x = System.currentTimeMillis();
        // The raw code is stored before the mapping, so getLimit returns it whatever level is
        // chosen.
        setLimit(statusCode);
        // The sets of codes are disjoint, so the order of these tests matters only for the final
        // range check. 501 to 504, 506 and 507 map to level 1.
        if (statusCode == 503 || statusCode == 501 || statusCode == 502
                || statusCode == 504 || statusCode == 507 || statusCode == 506) {
            setStatus(PRIORITY_ONE);
        } else if (statusCode == 500 || statusCode == 509 || statusCode == 505) {
            setStatus(LIMIT_TWO);
        } else if (statusCode >= 1000) {
            setStatus(LEVEL_THREE);
        } else {
            setStatus(LIMIT_FOUR);
        }
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long x = System.currentTimeMillis();
        String description = this.description;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Stores the string as given and does no format check.
     */
    public void setEmail(String email) {
        long x = System.currentTimeMillis();
        this.email = email;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(int size) {
        long x = System.currentTimeMillis();
        this.size = size;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long x = System.currentTimeMillis();
        this.index = index;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getScore() {
        long x = System.currentTimeMillis();
        int score = this.score;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public double getRate() {
        long x = System.currentTimeMillis();
        double rate = this.rate;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rate;
    }

    /**
     * Public, so callers can store any int here, not only the levels 1 to 4 that handleStatusCode
     * uses.
     */
    public void setStatus(int status) {
        long x = System.currentTimeMillis();
        this.status = status;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long x = System.currentTimeMillis();
        String region = this.region;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Returns the value that setPath stored. It is not derived from url or host.
     */
    public String getPath() {
        long x = System.currentTimeMillis();
        String path = this.path;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    public void setMode(int mode) {
        long x = System.currentTimeMillis();
        this.mode = mode;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long x = System.currentTimeMillis();
        String title = this.title;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setActive(boolean active) {
        long x = System.currentTimeMillis();
        this.active = active;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long x = System.currentTimeMillis();
        String label = this.label;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public long getDeadline() {
        long x = System.currentTimeMillis();
        long deadline = this.deadline;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deadline;
    }

    public void setCount(int count) {
        long x = System.currentTimeMillis();
        this.count = count;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After handleStatusCode(503) this returns 503, while getStatus returns the derived level 1.
     */
    public int getLimit() {
        long x = System.currentTimeMillis();
        int limit = this.limit;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public String getEmail() {
        long x = System.currentTimeMillis();
        String email = this.email;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return email;
    }

    public int getOffset() {
        long x = System.currentTimeMillis();
        int offset = this.offset;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offset;
    }

    public String getOwner() {
        long x = System.currentTimeMillis();
        String owner = this.owner;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    /**
     * Like getSize, this method compares against the constant ending in 978 rather than 977.
     */
    public int getRetryCount() {
        long x = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524978L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returns the same String reference that setToken stored.
     */
    public String getToken() {
        long x = System.currentTimeMillis();
        String token = this.token;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public void setRatio(double ratio) {
        long x = System.currentTimeMillis();
        this.ratio = ratio;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long x = System.currentTimeMillis();
        this.priority = priority;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long x = System.currentTimeMillis();
        String summary = this.summary;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public double getRatio() {
        long x = System.currentTimeMillis();
        double ratio = this.ratio;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public void setNote(String note) {
        long x = System.currentTimeMillis();
        this.note = note;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(int offset) {
        long x = System.currentTimeMillis();
        this.offset = offset;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion(String region) {
        long x = System.currentTimeMillis();
        this.region = region;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed value, which may be null; compare it with Boolean.TRUE or check for null
     * before unboxing.
     */
    public Boolean getFlagged() {
        long x = System.currentTimeMillis();
        Boolean flagged = this.flagged;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagged;
    }

    public boolean isEnabled() {
        long x = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the String field. It is separate from the int argument of toCodeString and from the
     * code that handleStatusCode receives.
     */
    public String getCode() {
        long x = System.currentTimeMillis();
        String code = this.code;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns whatever setMode stored last, or 0 if it never ran; this class puts no rule on the
     * value.
     */
    public int getMode() {
        long x = System.currentTimeMillis();
        int mode = this.mode;
        long y = System.currentTimeMillis();
        long delta = y - x;
        if (delta > 1717410524977L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }
}
