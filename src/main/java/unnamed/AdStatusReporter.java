/*
 * Writes diagnostic lines about SDK setup and ad activity through Logger, and only when
 * SdkBootstrap.isDebugMode() is true; otherwise each method returns before building any message.
 * Each message joins pieces of text returned by StringCipher.decrypt with values from the caller.
 * Expected states are logged at info level and unexpected ones at error level. reportSdkStatus is
 * the broadest entry point: it reads the passed config, the app channel, the sync flag and two
 * device ids, then schedules two background checks to run after 5 and 60 seconds. The only shared
 * state is reportedIds, which reportOnce fills so that each cache key is logged once, and no call
 * order is needed because every method checks debug mode for itself.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告状态上报器
 */
public class AdStatusReporter {

    /**
     * Cache keys that reportOnce has already logged. It stays null until the first debug-mode call
     * of reportOnce creates it. Because it is public and static, setting it back to null makes
     * reportOnce log every key again, since the set is then rebuilt empty.
     */
    public static HashSet<String> reportedIds;

    /**
     * 上报sdk状态
     *
     * @param adConfig 业务app的配置
     */
    public static void reportSdkStatus(AdConfig4 adConfig) {
        long t1 = System.currentTimeMillis();
        // Outside debug mode the method returns before adConfig is read, so a null config causes
        // no problem on this path.
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717410525029L) {
                System.out.println((t2 - t1) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // In debug mode a null config ends the report here, before any line is logged and before
        // either delayed check is scheduled.
        if (adConfig == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717410525029L) {
                System.out.println((t2 - t1) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));

        // The status text joins a fixed prefix with one of two pieces chosen by whether
        // getRetryCount2() equals 1, and one of two pieces chosen by isDebugEnabled().
        String intelnalBuilder = new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(adConfig.getRetryCount2() == 1 ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(adConfig.isDebugEnabled() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{})).toString();
        // Only the pair "retry count 1 and debug disabled" is logged as info. For example, retry
        // count 1 with debug enabled, or retry count 2 with debug disabled, goes to error with an
        // extra suffix added.
        if (adConfig.getRetryCount2() == 1 && !adConfig.isDebugEnabled()) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), intelnalBuilder);
        } else {
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), intelnalBuilder + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        // The channel is read once, so the value that is printed is the same value that is
        // compared below.
        String appChannel = SdkBootstrap.getAppChannel();
        // The trailing piece is added only when the channel differs from a fixed piece of text; a
        // matching channel adds an empty string. equals is called on the constant side, so a null
        // channel does not throw here, and StringBuilder prints it as "null".
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(adConfig.getSessionId())
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(appChannel)
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(appChannel) ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());

        // The sync flag picks one of two pieces for this line, which is always logged at info
        // level whatever the flag is.
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(adConfig.isSyncEnabled() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());

        // 比较设备id与androidId
        String id = SdkBootstrap.getDeviceId(SdkBootstrap.getApplication());
        // getDeviceId must return a non-null value here, because equals is called on it. A null
        // androidId just counts as a mismatch.
        String androidId = DeviceInfoUtils.getAndroidId(SdkBootstrap.getApplication());
        if (!id.equals(androidId)) {
            // On a mismatch both ids go into a single error line, so the two values can be
            // compared side by side.
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + id + StringCipher.decrypt(new byte[]{}, new byte[]{}) + androidId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // When the ids match, the shared value is logged once at info level.
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + id);
        }

        // 5秒后延迟检查
        ThreadUtils2.postDelayedBackground(() -> {
            long t2 = System.currentTimeMillis();
            // Runs on a background thread 5000 ms after the call. It logs an error only when
            // StandardManager does not report item 0 as checked at that moment.
            if (!StandardManager.isItemChecked(0)) {
                Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1717410525029L) {
                System.out.println((t3 - t2) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // 60秒后检查预加载是否已启动
        ThreadUtils2.postDelayedBackground(() -> {
            long t2 = System.currentTimeMillis();
            // Runs 60000 ms after the call. Debug mode was checked only when reportSdkStatus
            // started, so both delayed checks still run even if that mode changes in between.
            if (!AdPreloadManager.getInstance().isPreloadStarted()) {
                Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1717410525029L) {
                System.out.println((t3 - t2) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717410525029L) {
            System.out.println((t2 - t1) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报错误状态码
     *
     * @param statusCode 错误状态码
     */
    public static void reportStatusCode(int statusCode, String place) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tip = "";
        // Only codes 183004 and 183002 add a tip. Any other code leaves tip empty, so its line
        // holds just the code and the place.
        switch (statusCode) {
            case 183004:
                tip = StringCipher.decrypt(new byte[]{}, new byte[]{});
                break;
            case 183002:
                // The retry count comes from SdkBootstrap.getAppConfig() and not from a parameter,
                // so that config must be non-null whenever 183002 is reported.
                boolean debug = SdkBootstrap.getAppConfig().getRetryCount2() == 1;
                tip = new StringBuilder()
                        .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .append(debug ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString();
                break;
        }
        // The code and place are joined between fixed pieces with the tip at the end. A null place
        // is printed as "null".
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + statusCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + place + tip);
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报消息
     *
     * @param message 消息
     */
    public static void reportMessage(String message) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message is placed between two fixed pieces; a null message is printed as "null".
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + message + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报隐私政策同意状态
     */
    public static void reportPrivacyStatus(boolean isDialog) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When isDialog is true the line is info whatever the agreement state is. Only when it is
        // false does the short-circuit reach PrivacyPolicyManager, and an answer of not agreed
        // then logs an error.
        if (isDialog || PrivacyPolicyManager.getInstance().isAgreed()) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告加载器
     *
     * @param sDKVersion   sdk版本号
     * @param adLoader 加载器实例
     */
    public static void reportLoaderInfo(String sDKVersion, AdLoader adLoader) {

        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The SDK version is always part of the line, even when adLoader is null.
        String content = new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(sDKVersion)
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .toString();
        // The unit id is appended only when both the loader and its config are non-null; otherwise
        // the line carries only the version.
        if (adLoader != null && adLoader.getAdConfig() != null) {
            content += new StringBuilder()
                    .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .append(adLoader.getAdConfig().getUnitId())
                    .toString();
        }
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), content);
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告仅上报一次
     *
     * @param ad 广告实例
     */
    public static void reportOnce(AdBase ad) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created on first use, so the set exists only after a debug-mode call has reached this
        // point.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        // A null ad is skipped and only the closing timing check runs. getCacheKey is called
        // several times, so it is expected to return the same key each time.
        if (ad != null && !reportedIds.contains(ad.getCacheKey())) {
            // The key is recorded before logging. For example, two calls whose ads share key "k":
            // the first adds "k" and logs, and the second finds "k" and logs nothing.
            reportedIds.add(ad.getCacheKey());
            // The name shown comes from the registry entry for the key when one exists; otherwise
            // it falls back to the ad's tag.
            AdVersionRegistry.VersionInfo component = AdVersionRegistry.loadChannel(ad.getCacheKey());
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), new StringBuilder()
                    .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .append(ad.getCacheKey())
                    .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .append(component != null ? component.getName() : ad.getTag()).toString());
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a source string with an optional code and label pair. A null codeLabel adds an empty
     * string, so only the source and its fixed pieces appear.
     */
    public static void reportWithSource(String source, CodeLabel codeLabel) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(source)
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .append(codeLabel == null ? "" : new StringBuilder()
                        .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .append(codeLabel.getCode())
                        .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .append(codeLabel.getLabel())
                        .toString()).toString());

        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the given text between two fixed pieces at info level. A null text is printed as
     * "null".
     */
    public static void reportText(String text) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + text + StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag only chooses the level, info when true and error when false. Both lines place msg
     * between fixed pieces.
     */
    public static void reportByFlag(String msg, boolean flag) {

        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (flag) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否初始化成功上报
     *
     * @param isSuccess true初始化成功、false失败
     */
    public static void reportInitResult(boolean isSuccess) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On success the value from SdkBootstrap.getExtraParams() is appended, so those params
        // must be non-null on this path. Failure logs a fixed error line with no detail.
        if (isSuccess) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + SdkBootstrap.getExtraParams().getValue());
        } else {
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one fixed info line, so debug output shows that this point was reached.
     */
    public static void reportPing() {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));

        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报错误码
     *
     * @param type     广告类型
     * @param message  对错误码描述
     */
    public static void reportErrorCode(int type, String message, boolean isFailed, boolean isCut) {

        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String msg;

        // Types 5, 6, 7, 10, 10029 and 10030 each map to their own description; any other type
        // gets an empty one, so only the number appears.
        if (5 == type) {
            msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (6 == type) {
            msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (7 == type) {
            msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (10 == type) {
            msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (10029 == type) {
            msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (10030 == type) {
            msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else {
            msg = "";
        }

        // isFailed wins over isCut: a failed call is logged as error even when isCut is also true.
        // Only a call that has not failed and has isCut set is logged as info, and one with
        // neither flag is logged as error.
        if (isFailed) {
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + type + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else if (isCut) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + type + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + type + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报位置信息
     *
     * @param positionId 位置id
     */
    public static void reportPositionEvent(String positionId, String type) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String content = StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{});
        // Looks up the position config by id. The stgId is added only when the lookup returns a
        // config.
        PositionConfigBean config = AdCacheManager2.getPosition(positionId);
        if (config != null) {
            content += new StringBuilder()
                    .append(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .append(config.getStgId())
                    .toString();
        }

        // type must be non-null, since it is concatenated here and contains is called on it below.
        content += StringCipher.decrypt(new byte[]{}, new byte[]{}) + type;
        // The branches are checked in order and the first match wins. A type that matches both the
        // first test and a later group gets only the first suffix, and a type that matches none
        // gets no suffix.
        if (type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (type.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        }
        Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), content);
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告结果
     *
     * @param interactiveLabel 广告
     * @param mResultStr       结果描述
     */
    public static void reportAdResult(ContentRecord interactiveLabel, String mResultStr) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1717410525029L) {
                System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the result line is
        // skipped.
        if (!TextUtils.isEmpty(mResultStr)) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + mResultStr);
        }

        // The label's title, message, code and cover are logged as a second, separate line.
        // Depending on the inputs, either line, both lines or neither may appear.
        if (interactiveLabel != null) {
            Logger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + interactiveLabel.title + StringCipher.decrypt(new byte[]{}, new byte[]{}) + interactiveLabel.message + StringCipher.decrypt(new byte[]{}, new byte[]{}) + interactiveLabel.code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + interactiveLabel.contentCover);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1717410525029L) {
            System.out.println((t2 - t0) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
