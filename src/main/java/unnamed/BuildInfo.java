/*
 * Build metadata constants: a debug flag and a version code fixed as literals, plus three values
 * decoded with StringDecoder when the class initializes.
 */
package unnamed;

/**
 * 构建信息常量.
 *
 */
public final class BuildInfo {
    /** 指示构建是否启用了调试功能 */
    public static final boolean debugEnabled = false;
    public static final int versionCode = 3020142;
    public static final String firstBuildValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondBuildValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String thirdBuildValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
