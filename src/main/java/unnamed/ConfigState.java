/*
 * Mutable settings record for one ad slot, read and written through plain accessors. The record
 * holds a tag that also serves as ad id, event id, event key and user name, a container view, ids,
 * a title, an AdViewFactory, flags and an optional JSON config. Only the JSON config has logic:
 * mergeJson fills it, putFlag marks it, isMustang reads the mark and clearJson drops it. copy
 * makes a new record for reuse and carries the JSON config along only when this record is dirty.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigState {

    /**
     * The single key behind getTag, getAdId, getEventId, getEventKey and getUserName.
     */
    private String tag;

    /**
     * Shared by reference with every copy, so a copy renders into the same view group.
     */
    private ViewGroup container;

    private int count;

    private AdViewFactory config;

    /**
     * Shared by reference with copies, so writing into the array through one record changes what
     * the other sees.
     */
    private int[] ids;

    private String title;

    //json配置
    private JSONObject json;

    private boolean ready;

    //是否已经加载
    private boolean loaded = false;

    /**
     * Decides whether copy hands the JSON config to the new record; a copy made from a clean
     * record starts with no config.
     */
    private boolean dirty = false;

    private boolean selected = false;

    private boolean pinned = false;

    private boolean enabled;

    private boolean hidden;

    /** Whether the user touched the ad again after a first click. */
    private boolean visible;

    /** Whether this show is the user's first open of the ad. */
    private boolean active;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /** The key the first-open check counts the user under: the request's tag. */
    public String getUserName() {
        return tag;
    }

    public boolean getPinned() {
        long time = System.currentTimeMillis();
        boolean res = enabled;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setLoaded(boolean loaded) {
        long time = System.currentTimeMillis();
        this.loaded = loaded;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public boolean isReady() {
        long time = System.currentTimeMillis();
        boolean res = ready;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setSelected(boolean selected) {
        long time = System.currentTimeMillis();
        this.selected = selected;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void setHidden(boolean hidden) {
        long time = System.currentTimeMillis();
        this.hidden = hidden;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void setEnabled(boolean enabled) {
        long time = System.currentTimeMillis();
        this.enabled = enabled;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void setReady(boolean ready) {
        long time = System.currentTimeMillis();
        this.ready = ready;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * After this, getJson returns null and isMustang reports false until mergeJson or putFlag
     * supplies a new object.
     */
    public void clearJson() {
        long time = System.currentTimeMillis();
        json = null;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public boolean isDirty() {
        long time = System.currentTimeMillis();
        boolean res = dirty;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this record's ids.
     */
    public int[] getIds() {
        long time = System.currentTimeMillis();
        int[] res = ids;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setPinned(boolean pinned) {
        long time = System.currentTimeMillis();
        this.pinned = pinned;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void setDirty(boolean dirty) {
        long time = System.currentTimeMillis();
        this.dirty = dirty;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * With no config held, the given object itself is adopted, so later putFlag calls write into
     * the caller's object. Otherwise the held object is kept and JsonUtils2.copyJson receives the
     * incoming object first and the held one second. Passing null while nothing is held leaves the
     * config null.
     */
    public void mergeJson(JSONObject json) {
        long time = System.currentTimeMillis();
        if (this.json == null) {
            this.json = json;
        } else {
            JsonUtils2.copyJson(json, this.json);
        }
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * No range check is made; any int, including a negative one, is stored.
     */
    public void setCount(int count) {
        long time = System.currentTimeMillis();
        this.count = count;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public boolean isPinned() {
        long time = System.currentTimeMillis();
        boolean res = pinned;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public String getTitle() {
        long time = System.currentTimeMillis();
        String res = title;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public int getCount() {
        long time = System.currentTimeMillis();
        int res = count;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public boolean isLoaded() {
        long time = System.currentTimeMillis();
        boolean res = loaded;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public AdViewFactory getConfig() {
        long time = System.currentTimeMillis();
        AdViewFactory res = config;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Because five accessors read this value, changing it changes the ad id, the event id, the
     * event key and the user name together.
     */
    public void setTag(String tag) {
        long time = System.currentTimeMillis();
        this.tag = tag;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setIds(int[] ids) {
        long time = System.currentTimeMillis();
        this.ids = ids;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public boolean isSelected() {
        long time = System.currentTimeMillis();
        boolean res = selected;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * The factory is held by reference and handed on to copies as it is.
     */
    public void setConfig(AdViewFactory config) {
        long time = System.currentTimeMillis();
        this.config = config;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public boolean isHidden() {
        long time = System.currentTimeMillis();
        boolean res = hidden;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Creates an empty config if none is held, then stores true under a fixed key. A JSONException
     * is printed rather than thrown.
     */
    public void putFlag() {
        long time = System.currentTimeMillis();
        if (json == null) {
            json = new JSONObject();
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Whether {@link #putFlag()} marked this slot's config. */
    public boolean isMustang() {
        // Reports false when no config is held or the key is absent.
        return json != null && json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ViewGroup getContainer() {
        long time = System.currentTimeMillis();
        ViewGroup res = container;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public String getTag() {
        long time = System.currentTimeMillis();
        String res = tag;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /** The tag under the names the ad loaders read it by (the key of the ad's events). */
    public String getAdId() {
        return getTag();
    }

    public String getEventId() {
        return getTag();
    }

    public String getEventKey() {
        return getTag();
    }

    @NonNull
    public ConfigState copy() {
        long time = System.currentTimeMillis();
        ConfigState res = new ConfigState();
        res.container = container;
        res.enabled = enabled;
        res.ready = ready;
        res.hidden = hidden;
        res.tag = tag;
        res.ids = ids;
        res.count = count;
        res.config = config;
        res.loaded = loaded;
        res.title = title;
        res.selected = selected;
        res.dirty = dirty;
        res.visible = visible;
        res.active = active;
        if (dirty) {
            res.json = json;
        }
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setTitle(String title) {
        long time = System.currentTimeMillis();
        this.title = title;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns the held object itself, so changes made through it affect this record and any dirty
     * copy that shares it.
     */
    public JSONObject getJson() {
        long time = System.currentTimeMillis();
        JSONObject res = json;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setContainer(ViewGroup container) {
        long time = System.currentTimeMillis();
        this.container = container;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1717410524993l) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
