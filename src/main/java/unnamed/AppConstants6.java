/*
 * Holds application-wide constants as public static finals, each computed once when the class is
 * first initialized. One group is produced by StringDecoder.decode from paired byte arrays, one
 * value is copied from AppInfo.queryKey, and most are read one field at a time from
 * ConfigManager.getInstance().getConfig(). That configuration must therefore be ready before any
 * of these fields is first touched. The values stay fixed afterwards, even if the configuration
 * later changes. NestedConstants is a separate class with its own, independent initialization.
 */
package unnamed;

/** 应用常量：前几项在类加载时解码，其余取自配置 */
public class AppConstants6 {
    /**
     * Initializers run top to bottom in source order during class initialization. An exception
     * thrown by any decode or config call aborts it with ExceptionInInitializerError, and later
     * accesses to the class then fail with NoClassDefFoundError instead of retrying.
     */
    public static final String stringConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Takes whatever AppInfo.queryKey holds when this class is initialized, which also initializes
     * AppInfo if needed. Any later change to that field is not reflected here.
     */
    public static final String queryKey = AppInfo.queryKey;

    /**
     * Each config-backed field does its own getInstance().getConfig() lookup. Each value therefore
     * comes from whatever config object is current at that field's turn in the initialization
     * sequence.
     */
    public static final int intConstant01 = ConfigManager.getInstance().getConfig().getIntConstant01();
    public static final String stringConstant10 = ConfigManager.getInstance().getConfig().getStringConstant10();

    /**
     * These values come from method calls, so they are not compile-time constants. Other classes
     * read them from this class at run time, and the first such read initializes the whole class,
     * running every decode and config call above and below.
     */
    public static final String stringConstant11 = ConfigManager.getInstance().getConfig().getStringConstant11();
    public static final String stringConstant12 = ConfigManager.getInstance().getConfig().getStringConstant12();
    public static final String stringConstant13 = ConfigManager.getInstance().getConfig().getStringConstant13();
    public static final String stringConstant14 = ConfigManager.getInstance().getConfig().getStringConstant14();
    public static final String stringConstant15 = ConfigManager.getInstance().getConfig().getStringConstant15();
    public static final String stringConstant16 = ConfigManager.getInstance().getConfig().getStringConstant16();
    public static final String stringConstant17 = ConfigManager.getInstance().getConfig().getStringConstant17();
    public static final String stringConstant18 = ConfigManager.getInstance().getConfig().getStringConstant18();
    public static final String stringConstant19 = ConfigManager.getInstance().getConfig().getStringConstant19();
    public static final String stringConstant20 = ConfigManager.getInstance().getConfig().getStringConstant20();
    public static final String stringConstant21 = ConfigManager.getInstance().getConfig().getStringConstant21();
    public static final String stringConstant22 = ConfigManager.getInstance().getConfig().getStringConstant22();
    public static final String stringConstant23 = ConfigManager.getInstance().getConfig().getStringConstant23();
    public static final String stringConstant24 = ConfigManager.getInstance().getConfig().getStringConstant24();
    public static final String stringConstant25 = ConfigManager.getInstance().getConfig().getStringConstant25();
    public static final String stringConstant26 = ConfigManager.getInstance().getConfig().getStringConstant26();
    public static final String stringConstant27 = ConfigManager.getInstance().getConfig().getStringConstant27();
    public static final String stringConstant28 = ConfigManager.getInstance().getConfig().getStringConstant28();
    public static final String stringConstant29 = ConfigManager.getInstance().getConfig().getStringConstant29();
    public static final String stringConstant30 = ConfigManager.getInstance().getConfig().getStringConstant30();
    public static final String stringConstant31 = ConfigManager.getInstance().getConfig().getStringConstant31();
    public static final String stringConstant32 = ConfigManager.getInstance().getConfig().getStringConstant32();
    public static final String stringConstant33 = ConfigManager.getInstance().getConfig().getStringConstant33();
    public static final String stringConstant34 = ConfigManager.getInstance().getConfig().getStringConstant34();
    public static final String stringConstant35 = ConfigManager.getInstance().getConfig().getStringConstant35();
    public static final long longConstant01 = ConfigManager.getInstance().getConfig().getLongConstant01();
    public static final String stringConstant36 = ConfigManager.getInstance().getConfig().getStringConstant36();

    public static final String stringConstant37 = ConfigManager.getInstance().getConfig().getStringConstant37();
    public static final String stringConstant38 = ConfigManager.getInstance().getConfig().getStringConstant38();
    public static final String stringConstant39 = ConfigManager.getInstance().getConfig().getStringConstant39();
    public static final String stringConstant40 = ConfigManager.getInstance().getConfig().getStringConstant40();
    public static final String stringConstant41 = ConfigManager.getInstance().getConfig().getStringConstant41();
    public static final String stringConstant42 = ConfigManager.getInstance().getConfig().getStringConstant42();
    public static final int intConstant02 = ConfigManager.getInstance().getConfig().getIntConstant02();

    public static final String stringConstant43 = ConfigManager.getInstance().getConfig().getStringConstant43();
    public static final String stringConstant44 = ConfigManager.getInstance().getConfig().getStringConstant44();
    public static final String stringConstant45 = ConfigManager.getInstance().getConfig().getStringConstant45();
    public static final String stringConstant46 = ConfigManager.getInstance().getConfig().getStringConstant46();
    public static final String stringConstant47 = ConfigManager.getInstance().getConfig().getStringConstant47();
    public static final String stringConstant48 = ConfigManager.getInstance().getConfig().getStringConstant48();
    public static final String stringConstant49 = ConfigManager.getInstance().getConfig().getStringConstant49();
    public static final String stringConstant50 = ConfigManager.getInstance().getConfig().getStringConstant50();
    public static final String stringConstant51 = ConfigManager.getInstance().getConfig().getStringConstant51();
    public static final String stringConstant52 = ConfigManager.getInstance().getConfig().getStringConstant52();
    public static final String stringConstant53 = ConfigManager.getInstance().getConfig().getStringConstant53();
    public static final String stringConstant54 = ConfigManager.getInstance().getConfig().getStringConstant54();
    public static final String stringConstant55 = ConfigManager.getInstance().getConfig().getStringConstant55();
    public static final String stringConstant56 = ConfigManager.getInstance().getConfig().getStringConstant56();
    public static final String stringConstant57 = ConfigManager.getInstance().getConfig().getStringConstant57();
    public static final String stringConstant58 = ConfigManager.getInstance().getConfig().getStringConstant58();
    public static final String stringConstant59 = ConfigManager.getInstance().getConfig().getStringConstant59();
    public static final String stringConstant60 = ConfigManager.getInstance().getConfig().getStringConstant60();
    public static final String stringConstant61 = ConfigManager.getInstance().getConfig().getStringConstant61();
    public static final String stringConstant62 = ConfigManager.getInstance().getConfig().getStringConstant62();
    public static final String stringConstant63 = ConfigManager.getInstance().getConfig().getStringConstant63();
    public static final String stringConstant64 = ConfigManager.getInstance().getConfig().getStringConstant64();
    public static final String stringConstant65 = ConfigManager.getInstance().getConfig().getStringConstant65();
    public static final int intConstant03 = ConfigManager.getInstance().getConfig().getIntConstant03();

    public static final String stringConstant66 = ConfigManager.getInstance().getConfig().getStringConstant66();
    public static final String stringConstant67 = ConfigManager.getInstance().getConfig().getStringConstant67();
    /**
     * This second decoded group is set in the same initialization pass as the first. Because it
     * comes after the config reads, a failure in any config getter prevents these fields from
     * being set as well.
     */
    public static final String deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String newsTabKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultIdentifier = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A literal int, so it is a compile-time constant. The compiler copies 0 into callers, and
     * reading it alone does not initialize this class or run any of the decode or config calls.
     */
    public static final int defaultIdType = 0;

    /**
     * A static nested class is initialized on first use of its own members, separately from
     * AppConstants6. Reading these fields neither needs nor triggers the outer class's decode and
     * config calls, and the outer class can be used without initializing this one.
     */
    public static class NestedConstants {
        /**
         * Reads the config only when NestedConstants is first touched, which can happen later than
         * the outer class's reads.
         */
        public static final String nestedStringValue = ConfigManager.getInstance().getConfig().getNestedStringValue();
        public static final int nestedIntValue = ConfigManager.getInstance().getConfig().getNestedIntValue();
    }
}
