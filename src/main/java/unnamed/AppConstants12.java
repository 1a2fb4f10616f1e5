package unnamed;

/**
 * 应用常量类。
 */
public final class AppConstants12 {

    // 构建代码
    public static final int BUILD_CODE = 30164;

    static final String PRIMARY_TEXT =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_ENABLED = false;

    static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
