/*
 * Holds settings for a content view, built through the nested Builder. newBuilder or builder
 * starts from a key, the Builder's setters chain, and build() creates the config with that key and
 * copies the other fields in through the static setters. toBuilder goes the other way and copies
 * all ten fields into a new Builder through the static readers, so a config is changed by copying
 * it. key is fixed at construction. Every other field can still be overwritten through its public
 * static setter, and callback also through setCallback.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class ViewConfig {
    /**
     * Items per page; the Builder starts it at 10.
     */
    private int pageSize;
    /**
     * The Builder starts it at 10000. Nothing here checks its range, so zero or negative values
     * pass through.
     */
    private int capacity;
    private boolean enabled;
    /**
     * Stored as given, so null is kept if setText received null.
     */
    private String text;
    /**
     * The Builder starts it at InfoTextSize.NORMAL, and a null passed to setTextSize is kept.
     */
    private InfoTextSize textSize;
    private String title;
    /**
     * final and assigned only in the constructor, so it is the one field no setter can change.
     */
    private final String key;
    /**
     * Null until a builder or a static setter supplies one; nothing in this class calls it.
     */
    private ContentLoadListener renderer;
    private ContentEventListener callback;
    /**
     * false unless the Builder's setAutoRefresh sets it.
     */
    private boolean autoRefresh;

    /**
     * Returns enabled as read between the two clock readings; the readings only feed the print
     * check.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when elapsed exceeds this fixed constant, and it never changes
        // result. Most methods below repeat the same check around their one field access.
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Instance reader for autoRefresh; the static isAutoRefresh returns the same field.
     */
    public boolean getAutoRefresh() {
        long startTime = System.currentTimeMillis();
        boolean result = autoRefresh;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns whichever listener was stored last, whether by build(), setCallback or
     * assignCallback.
     */
    public ContentEventListener getCallback() {
        long startTime = System.currentTimeMillis();
        ContentEventListener result = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Starts a new Builder from this config through Builder(ViewConfig). Changes to that builder
     * leave this config as it is, and build() makes a separate config.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A config built without setCapacity returns 10000.
     */
    public int getCapacity() {
        long startTime = System.currentTimeMillis();
        int result = capacity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns null if setTextSize(null) was used; otherwise it is NORMAL unless changed.
     */
    public InfoTextSize getTextSize() {
        long startTime = System.currentTimeMillis();
        InfoTextSize result = textSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * For example, newBuilder(k).setPageSize(20).build() returns 20 here; without setPageSize it
     * returns 10.
     */
    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        int result = pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The only instance setter. It swaps the callback on an already-built config in place, so
     * anyone holding this object sees the new listener on the next getCallback.
     */
    public void setCallback(ContentEventListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the listener given through the builder or the static setRenderer, or null.
     */
    public ContentLoadListener getRenderer() {
        long startTime = System.currentTimeMillis();
        ContentLoadListener result = renderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the key given to newBuilder or builder, or carried over by toBuilder.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Null when neither the builder nor the static setter set a title.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Private, so only Builder.build() creates instances. Fields other than key keep Java defaults
     * (0, false, null) until build() assigns them right after.
     */
    private ViewConfig(String key) {
        this.key = key;
    }

    /**
     * Collects settings before a config exists. Defaults are pageSize 10, capacity 10000, enabled
     * false and textSize NORMAL; title, renderer and callback start as null and autoRefresh as
     * false.
     */
    public static class Builder {
        private int pageSize = 10;
        private int capacity = 10000;
        private boolean enabled = false;
        private String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private String title;
        private final String key;
        private ContentLoadListener renderer;
        private ContentEventListener callback;
        private boolean autoRefresh;

        /**
         * Private and reached through newBuilder, so a new builder gets its key from that call and
         * keeps it.
         */
        private Builder(String key) {
            this.key = key;
        }

        /**
         * Copies all ten fields of model, key included, so calling build() right away reproduces
         * model. A null model throws NullPointerException at keyOf.
         */
        public Builder(ViewConfig model) {
            this.key = ViewConfig.keyOf(model);
            this.renderer = ViewConfig.rendererOf(model);
            this.callback = ViewConfig.callbackOf(model);
            this.autoRefresh = ViewConfig.isAutoRefresh(model);
            this.text = ViewConfig.textOf(model);
            this.pageSize = ViewConfig.pageSizeOf(model);
            this.capacity = ViewConfig.capacityOf(model);
            this.textSize = ViewConfig.textSizeOf(model);
            this.title = ViewConfig.titleOf(model);
            // Reads enabled through isEnabled instead of a static reader; both return the same
            // field.
            this.enabled = model.isEnabled();
        }

        /**
         * Each Builder setter stores its argument without a check and returns this builder, so
         * calls chain, as in newBuilder(k).setEnabled(true).build().
         */
        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Stored as given; nothing here compares capacity with pageSize.
         */
        public Builder setCapacity(int capacity) {
            long startTime = System.currentTimeMillis();
            this.capacity = capacity;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * A null here replaces the NORMAL default with null in the built config.
         */
        public Builder setTextSize(InfoTextSize textSize) {
            long startTime = System.currentTimeMillis();
            this.textSize = textSize;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Stores the reference, so the builder and every config it builds share the same renderer
         * object.
         */
        public Builder setRenderer(ContentLoadListener renderer) {
            long startTime = System.currentTimeMillis();
            this.renderer = renderer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Each call returns a new ViewConfig, so one builder can produce several configs that
         * share listener objects but not fields. The nine setter calls write different fields, so
         * their order does not change the result.
         */
        public ViewConfig build() {
            long startTime = System.currentTimeMillis();
            ViewConfig configModel = new ViewConfig(key);
            ViewConfig.setRenderer(configModel, renderer);
            ViewConfig.setAutoRefresh(configModel, autoRefresh);
            ViewConfig.setText(configModel, text);
            ViewConfig.setPageSize(configModel, pageSize);
            ViewConfig.setCapacity(configModel, capacity);
            ViewConfig.setTextSize(configModel, textSize);
            ViewConfig.setEnabled(configModel, enabled);
            ViewConfig.assignCallback(configModel, callback);
            ViewConfig.setTitle(configModel, title);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return configModel;
        }

        /**
         * Replaces the default text; null is accepted and kept.
         */
        public Builder setText(String text) {
            long startTime = System.currentTimeMillis();
            this.text = text;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the callback the built config starts with; the config's own setCallback can replace
         * it later.
         */
        public Builder setCallback(ContentEventListener callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * The value is not checked, so a page size of 0 or less reaches the config unchanged.
         */
        public Builder setPageSize(int pageSize) {
            long startTime = System.currentTimeMillis();
            this.pageSize = pageSize;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Sets the value that getAutoRefresh and isAutoRefresh later return.
         */
        public Builder setAutoRefresh(boolean autoRefresh) {
            long startTime = System.currentTimeMillis();
            this.autoRefresh = autoRefresh;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * option is not stored, so the built config is the same with or without this call. It
         * returns this builder so chains still work.
         */
        @Deprecated
        public Builder setDeprecatedOption(int option) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530742L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

    /**
     * Static setters like this write one field of the given config and return the value written,
     * so a call can sit inside an expression. A null config throws NullPointerException.
     */
    public static int setPageSize(ViewConfig contentSettings, int pageSize) {
        long startTime = System.currentTimeMillis();
        contentSettings.pageSize = pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pageSize;
    }

    /**
     * Open to any caller as well as build(), so a built config's capacity can still change.
     */
    public static int setCapacity(ViewConfig contentSettings, int capacity) {
        long startTime = System.currentTimeMillis();
        contentSettings.capacity = capacity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return capacity;
    }

    /**
     * For example, setEnabled(cfg, true) returns true, and cfg.isEnabled() then returns true.
     */
    public static boolean setEnabled(ViewConfig contentSettings, boolean enabled) {
        long startTime = System.currentTimeMillis();
        contentSettings.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Overwrites text on an existing config without going through a Builder.
     */
    public static String setText(ViewConfig contentSettings, String text) {
        long startTime = System.currentTimeMillis();
        contentSettings.text = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    public static InfoTextSize setTextSize(ViewConfig contentSettings, InfoTextSize textSize) {
        long startTime = System.currentTimeMillis();
        contentSettings.textSize = textSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textSize;
    }

    /**
     * Static counterpart of setCallback under a different name; build() uses it to pass in the
     * builder's callback.
     */
    public static ContentEventListener assignCallback(ViewConfig contentSettings, ContentEventListener callback) {
        long startTime = System.currentTimeMillis();
        contentSettings.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static String setTitle(ViewConfig contentSettings, String title) {
        long startTime = System.currentTimeMillis();
        contentSettings.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Stores the renderer reference as given.
     */
    public static ContentLoadListener setRenderer(ViewConfig contentSettings, ContentLoadListener renderer) {
        long startTime = System.currentTimeMillis();
        contentSettings.renderer = renderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return renderer;
    }

    /**
     * Both getAutoRefresh and isAutoRefresh read the field written here.
     */
    public static boolean setAutoRefresh(ViewConfig contentSettings, boolean autoRefresh) {
        long startTime = System.currentTimeMillis();
        contentSettings.autoRefresh = autoRefresh;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return autoRefresh;
    }

    /**
     * Static readers like this return one field of the given config, and Builder(ViewConfig) uses
     * them to copy a config. A null argument throws NullPointerException.
     */
    public static int pageSizeOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        int pageSize = contentSettings.pageSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pageSize;
    }

    public static int capacityOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        int capacity = contentSettings.capacity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return capacity;
    }

    /**
     * Same field as getText.
     */
    public static String textOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        String text = contentSettings.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    public static InfoTextSize textSizeOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        InfoTextSize textSize = contentSettings.textSize;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textSize;
    }

    /**
     * Returns the callback currently on the config, including one swapped in by setCallback.
     */
    public static ContentEventListener callbackOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        ContentEventListener callback = contentSettings.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static boolean isAutoRefresh(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        boolean autoRefresh = contentSettings.autoRefresh;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return autoRefresh;
    }

    public static String titleOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        String title = contentSettings.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Builder(ViewConfig) copies the key through this reader, so toBuilder().build() keeps the
     * same key.
     */
    public static String keyOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        String key = contentSettings.key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * A builder copied through this reader shares the same renderer object.
     */
    public static ContentLoadListener rendererOf(ViewConfig contentSettings) {
        long startTime = System.currentTimeMillis();
        ContentLoadListener renderer = contentSettings.renderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return renderer;
    }

    /**
     * Starts a Builder with key and every default. The key then stays fixed for that builder and
     * for every config it builds.
     */
    public static Builder newBuilder(String key) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530742L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Alias for newBuilder with no timing check of its own, though newBuilder still runs one.
     */
    public static Builder builder(String key) {
        return newBuilder(key);
    }
}
