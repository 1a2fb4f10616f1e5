/*
 * Holds one page configuration: a mode from MODE_NONE to MODE_TRIPLE, a nullable weight, a map of
 * page names to Double values, and flags, texts, counters and an AdListener2 reference. Callers
 * usually get one from newBuilder(): the Builder collects values, and build() copies them into a
 * fresh PageConfig through the static setters below, each of which writes one field of a given
 * instance and returns the value it wrote. After that, instance getters read the fields back.
 * hasPages and hasNoPages also look at the mode and count page entries only when the mode is
 * MODE_SINGLE.
 */
package unnamed;

import java.util.Map;

public class PageConfig {

    /**
     * Mode codes stored in mode and compared with == throughout; nothing checks that a mode value
     * is one of these four.
     */
    public static final int MODE_NONE = 0;

    /**
     * The only mode that isModeOne, isSingleMode, hasPages and hasNoPages accept.
     */
    public static final int MODE_SINGLE = 1;

    public static final int MODE_DOUBLE = 2;

    public static final int MODE_TRIPLE = 3;

    /**
     * Defaults to 0, which equals MODE_NONE, when set neither here nor through the Builder.
     */
    private int mode;

    /**
     * Boxed, so it can be null; callers that unbox it must handle a missing weight.
     */
    private Double weight;

    /**
     * Stored by reference as given to setPages, so later changes to the caller's map show up
     * through getPages, hasPages and hasNoPages.
     */
    private Map<String, Double> pages;

    private boolean enabled;

    private String label;

    private String name;

    private String description;

    private int version;

    private int index;

    /**
     * Held and returned as is; this class never calls anything on it.
     */
    private AdListener2 settings;

    /**
     * Returns the stored map itself, not a copy, so a caller that edits it changes this config.
     */
    public Map<String, Double> getPages() {
        long startTime = System.currentTimeMillis();

        Map<String, Double> s =
                this.pages;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();

        int s =
                this.index;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public int getVersion() {
        long startTime = System.currentTimeMillis();

        int s =
                this.version;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public Double getWeight() {
        long startTime = System.currentTimeMillis();

        Double s =
                this.weight;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String s =
                this.description;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * True only when mode equals MODE_SINGLE (1); a config in mode 2 answers false even if it has
     * pages.
     */
    public boolean isModeOne() {
        long startTime = System.currentTimeMillis();

        boolean s =
                this.mode == PageConfig.MODE_SINGLE;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * True only in MODE_SINGLE with a non-null, non-empty map, e.g. mode 1 with {"a"=0.5} gives
     * true, while mode 2 with the same map gives false.
     */
    public boolean hasPages() {
        long startTime = System.currentTimeMillis();

        // The && chain short-circuits, so getPages().size() runs only after the null check passes
        // and cannot throw on a null map.
        boolean s =
                this.isModeOne() && this.getPages() != null && this.getPages().size() != 0;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Not the negation of hasPages: outside MODE_SINGLE both methods return false, so only in mode
     * 1 does exactly one of them hold.
     */
    public boolean hasNoPages() {
        long startTime = System.currentTimeMillis();

        // In mode 1, a null map and an empty map both give true; the || stops before size() when
        // the map is null.
        boolean s =
                this.isModeOne() && (this.getPages() == null || this.getPages().size() == 0);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public AdListener2 getSettings() {
        long startTime = System.currentTimeMillis();

        AdListener2 s =
                this.settings;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * The static setters share one pattern: they write a single field of config and return the
     * written value, so the call can be used inside an expression. A null config throws
     * NullPointerException on the field write. None of them validates the value.
     */
    public static int setMode(PageConfig config, int value) {
        long startTime = System.currentTimeMillis();

        config
                .mode = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Stores the label reference as given; null is accepted.
     */
    public static String setLabel(PageConfig config, String value) {
        long startTime = System.currentTimeMillis();

        config
                .label = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Stores the AdListener2 reference without calling it, so several configs built from one
     * Builder share the same object.
     */
    public static AdListener2 setSettings(PageConfig config, AdListener2 value) {
        long startTime = System.currentTimeMillis();

        config
                .settings = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Same test as isModeOne, but on a bare int, so a mode can be checked before any PageConfig
     * exists.
     */
    public static boolean isSingleMode(int value) {
        long startTime = System.currentTimeMillis();

        boolean s = value == PageConfig.MODE_SINGLE;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    // Returns the name of a mode, or an empty string for unknown modes
    public static String modeName(int value) {
        // Exactly one branch at most can match, because the four mode constants are distinct
        // values 0 to 3; e.g. value 2 matches only the MODE_DOUBLE branch.
        long startTime = System.currentTimeMillis();

        String s;

        // Each known mode returns from inside its own branch, so the code after the chain runs
        // only for other values such as -1 or 4.
        if(value == PageConfig.MODE_NONE) {
            s = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717410524787L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;
        } else if(value == PageConfig.MODE_SINGLE) {
            s = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717410524787L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;
        } else if(value == PageConfig.MODE_DOUBLE) {
            s = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717410524787L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;
        } else if(value == PageConfig.MODE_TRIPLE) {
            s = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717410524787L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return "";
    }

    /**
     * Any int is stored, including negative values.
     */
    public static int setVersion(PageConfig config, int value) {
        long startTime = System.currentTimeMillis();

        config
                .version = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static String setDescription(PageConfig config, String value) {
        long startTime = System.currentTimeMillis();

        config
                .description = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Any int is stored; nothing here ties it to the size of the page map.
     */
    public static int setIndex(PageConfig config, int value) {
        long startTime = System.currentTimeMillis();

        config
                .index = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes the primitive flag; isEnabled reads it back unchanged.
     */
    public static boolean setEnabled(PageConfig config, boolean value) {
        long startTime = System.currentTimeMillis();

        config
                .enabled = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Takes a raw Map, so no generic type check applies to the entries here, while getPages hands
     * the same object back as Map<String, Double>; it stores the reference, not a copy.
     */
    public static Map setPages(PageConfig config, Map value) {
        long startTime = System.currentTimeMillis();

        config
                .pages = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Accepts null, which getWeight then returns as null.
     */
    public static Double setWeight(PageConfig config, Double value) {
        long startTime = System.currentTimeMillis();

        config
                .weight = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * False unless set otherwise, both as a field default and through Builder.setEnabled.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        boolean s = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Returns the raw code, which may lie outside 0 to 3 because the setters do not check it;
     * modeName returns an empty string for such values.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();

        int s = this.mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Each call returns a separate Builder with every value at its default, so builders never
     * share state.
     */
    public static PageConfig.Builder newBuilder() {
        long startTime = System.currentTimeMillis();

        PageConfig.Builder s = new PageConfig.Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Returns whatever setLabel last stored, possibly null.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();

        String s =
                this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();

        String s =
                this.name;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Like the other static setters, returns the value it stored, not the config.
     */
    public static String setName(PageConfig config, String value) {
        long startTime = System.currentTimeMillis();

        config
                .name = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717410524787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Collects values through chained setters that each assign one field and return this, then
     * build() turns them into a PageConfig. The Builder keeps its values after build(), so it can
     * be changed and built again; configs built from it share the pages map and settings objects.
     */
    public static final class Builder {

        /**
         * Copied into PageConfig.name by build(); null unless setName is called.
         */
        private String name;

        /**
         * Left at 0, that is MODE_NONE, unless setMode is called, which makes hasPages and
         * hasNoPages both false for the built config.
         */
        private int mode;

        private Double weight;

        private boolean enabled;

        private String label;

        /**
         * Held by reference and passed to build() as is, so every config built from this Builder
         * gets the same map object.
         */
        private Map<String, Double> pages;

        private int index;

        private int version;

        private String description;

        private AdListener2 settings;

        /**
         * Private, so newBuilder() is the way for other classes to get one; setting enabled to
         * false here matches the field default.
         */
        private Builder() {
            this.enabled = false;
        }

        public Builder setName(String v) {
            long startTime = System.currentTimeMillis();

            name = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setIndex(int v) {
            long startTime = System.currentTimeMillis();

            index = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setWeight(Double v) {
            long startTime = System.currentTimeMillis();

            weight = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLabel(String v) {
            long startTime = System.currentTimeMillis();

            label = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * No range check: a value like 5 is kept and later gives an empty modeName.
         */
        public Builder setMode(int v) {
            long startTime = System.currentTimeMillis();

            mode = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The map is not copied, so changing it after build() also changes the built config.
         */
        public Builder setPages(Map<String, Double> v) {
            long startTime = System.currentTimeMillis();

            pages = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Overrides the false default set in the constructor.
         */
        public Builder setEnabled(boolean v) {
            long startTime = System.currentTimeMillis();

            enabled = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSettings(AdListener2 v) {
            long startTime = System.currentTimeMillis();

            settings = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setVersion(int v) {
            long startTime = System.currentTimeMillis();

            version = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setDescription(String v) {
            long startTime = System.currentTimeMillis();

            description = v;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Creates a new PageConfig on every call and copies all ten Builder fields into it through
         * the static setters. Each setter writes its own field, so the order of the calls does not
         * change the result. Primitive values are copied, while pages, settings and the strings
         * are shared by reference. Any value never set stays at its default, such as null, 0 or
         * false.
         */
        public PageConfig build() {
            long startTime = System.currentTimeMillis();

            // A fresh instance per call, so later Builder changes to primitive fields do not reach
            // configs already built.
            PageConfig o = new PageConfig();
            PageConfig.setName(o, name);
            PageConfig.setDescription(o, description);
            PageConfig.setWeight(o, weight);
            PageConfig.setVersion(o, version);
            PageConfig.setPages(o, pages);
            // Copies the mode unchecked; an unset mode arrives as 0, which is MODE_NONE.
            PageConfig.setMode(o, mode);
            PageConfig.setLabel(o, label);
            PageConfig.setSettings(o, settings);
            PageConfig.setEnabled(o, enabled);
            PageConfig.setIndex(o, index);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524786L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // Returns the new instance; this Builder keeps its values for further builds.
            return o;
        }
    }
}
