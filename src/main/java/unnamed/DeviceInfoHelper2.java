/*
 * Collects device and app facts (model, OS version, app version code and name, channel, time zone,
 * screen resolution, network type, user agent and identifiers from the mdid and app services) into
 * a JSONObject, stamps it with the current time and signs it with a lowercase MD5 over the app id,
 * device id and that same time. buildDeviceInfo builds a fresh object on each call until
 * setUseCache(true) is called. From then on it hands off to buildCachedDeviceInfo, which fills the
 * static cachedJson once with stable fields, refreshes the volatile ones on every call under a
 * lock, and returns a copy. The other public builders are thin entry points over buildDeviceInfo
 * that encrypt or nest its result. The string helpers join identifiers, type flags and a
 * millisecond timestamp, choosing between a value from KeyValueStore and defaults from
 * AppConstants6, usually by DebugConfig.isDebug().
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息生成
 */
public class DeviceInfoHelper2 {

    /** Hosts of the app's server: production and test. */
    private static final String PROD_HOST = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Chosen only through getHost(true); getUrlPrefix reaches it when given DebugConfig.ENV_TEST.
     */
    private static final String TEST_HOST = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Read on every buildDeviceInfo call to pick the cached path; changed only by setUseCache.
     */
    private static boolean useCache = false;
    /**
     * Result of the mdid service's processDeviceId, computed once by buildCachedDeviceInfo while
     * this is empty, then reused on each cached build until clearCachedId empties it.
     */
    private static String cachedDeviceId;
    /**
     * Shared payload created lazily and changed only inside the synchronized
     * buildCachedDeviceInfo; callers get a reparsed copy rather than this object.
     */
    private static JSONObject cachedJson;
    private static StringBuilder cacheBuilder;

    /**
     * Description: 内部构造获取设备信息
     *
     * @param context            context
     * @param isIncludeBootTimes 与 isAndroidId 同时为 true 时单独写入设备ID
     * @param isAndroidId        是否包含androidId
     * @return JSONObject
     */
    public static JSONObject buildDeviceInfo(Context context, boolean isIncludeBootTimes, boolean isAndroidId) {
        // The flags are passed through unchanged, and the fresh-object path below is skipped
        // entirely.
        if (useCache) {
            return buildCachedDeviceInfo(context, isIncludeBootTimes, isAndroidId);
        }

        // elapsedRealtime is monotonic, so changes to the wall clock do not skew the measured
        // build time.
        final long startTime = SystemClock.elapsedRealtime();
        JSONObject deviceInfo = new JSONObject();
        // With a null context no field is written and an empty JSONObject is returned rather than
        // an exception.
        if (context != null) {
            try {
                // The id type code is AppConstants6.defaultIdType in release builds; see
                // getIdTypeCode for the debug override.
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getIdTypeCode());
                // The raw device id gets its own key only when both flags are true;
                // buildDeviceInfoFull(context, true) is the shown path that asks for it.
                if (isIncludeBootTimes && isAndroidId) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getDeviceId(context));
                }

                if (isAndroidId) {
                    try {
                        // The raw id is passed through the mdid service; if anything in that chain
                        // throws, the raw id from getDeviceId is written under the same key
                        // instead, so the key is present either way.
                        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getMdidService().processDeviceId(getDeviceId(context)));
                    } catch (Exception ignored) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getDeviceId(context));
                    }
                }
                // Version code, version name and channel are all read for this app's own package
                // name.
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ApkChannel.getChannel(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getAppService().getClientId());
                // Android版本
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE);


                // These four fields are always the constant -1 here and in buildCachedDeviceInfo;
                // keep the two paths in step when changing them.
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);

                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppConstants6.appId);
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceUtils.getTimeZoneName());//时区名称
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceUtils.getTimeZoneId());//时区ID
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getScreenResolution(context));//获取分辨率
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getCdidValue());//获取设备身份标识符CDID
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getNetworkType(context));//获取网络类型
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MANUFACTURER);//获取设备的制造商
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getUserAgent());//获取标识

                // Mdid info may be null; OAID and CDID are each added only when the bean holds a
                // non-null value, and the OAID is re-read through getOaidValue so its debug
                // override applies.
                MdidInfoBean cachedMdid = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (cachedMdid != null) {
                    if (cachedMdid.getOaid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaidValue(context));//获取OAID
                    }
                    if (cachedMdid.getCdid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), cachedMdid.getCdid());//获取CDID
                    }
                }
                // Resource info is taken from the application's resources, not from the passed
                // context.
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ResourceInfoProvider.getInstance().getInfo(AppUtils3.getApplication().getResources()));//系统相关信息
                // One timestamp value is both written into the payload and signed below, so the
                // field and the signature always agree.
                long ctime = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ctime);
                // Signed text is: decoded segment, appId, decoded segment, device id (only when
                // isAndroidId), decoded segment, ctime, then two decoded segments. Without
                // isAndroidId the id is simply left out, leaving its neighbouring segments
                // adjacent.
                StringBuilder signStr = new StringBuilder();
                signStr.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                signStr.append(AppConstants6.appId);
                signStr.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isAndroidId) {
                    // The raw id from getDeviceId is signed, not the processed id written into the
                    // payload above.
                    signStr.append(getDeviceId(context));
                }
                signStr.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                signStr.append(ctime);
                signStr.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                signStr.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                String sign = Md5Util.md5(signStr.toString()).toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), sign);

            } catch (JSONException e) {
                // On a JSON failure the fields put so far stay, and the partly filled object is
                // still returned.
                e.printStackTrace();
            }
        }
        final long endTime = SystemClock.elapsedRealtime();
        // 耗时信息
        String costInfo = StringDecoder.decode(new byte[]{},new byte[]{}) + (endTime - startTime);

        return deviceInfo;
    }

    /**
     * Cached counterpart of buildDeviceInfo. It is synchronized because every call mutates the
     * static cachedJson. Stable fields are written once, while volatile fields are removed and
     * rewritten on each call so that values from an earlier call with other flags do not linger.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean isIncludeBootTimes, boolean isAndroidId) {
        final long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Stable fields are written only while cachedJson is null, and nothing in this
                // class sets it back to null. A later change in version, channel or resolution is
                // therefore not reflected in the cache.
                if (cachedJson == null) {
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), getIdTypeCode());
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), ApkChannel.getChannel(context));

                    // Android版本
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE);

                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);

                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppConstants6.appId);
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceUtils.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceUtils.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getScreenResolution(context));//获取分辨率

                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MANUFACTURER);//获取设备的制造商
                }

                // The raw-id key is cleared first, so a call with either flag false drops an id
                // written by an earlier call that had both flags true.
                cachedJson.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isIncludeBootTimes && isAndroidId) {
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), getDeviceId(context));
                }

                // The processed-id key is cleared the same way, so it is absent when isAndroidId
                // is false.
                cachedJson.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                String deviceId;
                if (isAndroidId) {
                    deviceId = getDeviceId(context);
                    // processDeviceId runs only while no processed id is cached and the raw id is
                    // non-empty. For example, once a raw id has been processed and stored, a later
                    // different raw id keeps the old processed value until clearCachedId is
                    // called.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceId)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getMdidService().processDeviceId(deviceId);
                    }
                    try {
                        // If the put fails, the raw id is written under the same key instead.
                        cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), cachedDeviceId);
                    } catch (Exception ignored) {
                        cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), deviceId);
                    }
                }
                // The client id is fetched only while its key is missing or empty, so after the
                // first non-empty value it is never refreshed.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}),""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getAppService().getClientId());
                }

                // The CDID from the app service follows the same fill-once rule as the client id.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{},new byte[]{}),""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), getCdidValue());//获取设备身份标识符CDID
                }

                // Network type and user agent are rewritten on every call, since they can change
                // between requests.
                cachedJson.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getNetworkType(context));//获取网络类型

                cachedJson.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getUserAgent());//获取标识

                // OAID and CDID are overwritten when the mdid bean has them, but are not removed
                // when it does not, so values from an earlier call remain.
                MdidInfoBean cachedMdid = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (cachedMdid != null) {
                    if (cachedMdid.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaidValue(context));//获取OAID
                    }
                    if (cachedMdid.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), cachedMdid.getCdid());//获取CDID
                    }
                }
                // Resource info is refreshed on each call with remove followed by put.
                cachedJson.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), ResourceInfoProvider.getInstance().getInfo(AppUtils3.getApplication().getResources()));//系统相关信息
                // As in buildDeviceInfo, one timestamp feeds both the time field and the
                // signature.
                long ctimev2 = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), ctimev2);
                // The signed text here ends with a single decoded segment after the time, where
                // buildDeviceInfo appends two, so the signatures of the two paths are built from
                // different text.
                StringBuilder signStr = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}) + AppConstants6.appId + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isAndroidId) {
                    signStr.append(getDeviceId(context));
                }
                signStr.append( StringDecoder.decode(new byte[]{},new byte[]{}));
                signStr.append(ctimev2);
                signStr.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                String sign = Md5Util.md5(signStr.toString()).toLowerCase();
                // put replaces the previous call's signature under the same key.
                cachedJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final long endTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject;
        try {
            // Serializing and reparsing gives callers a deep copy, so their edits cannot reach
            // cachedJson. If reparsing fails, the shared object itself is returned.
            jsonObject = new JSONObject(cachedJson.toString());
        } catch (JSONException e) {
            return cachedJson;
        }
        // 耗时信息
        String costInfo = StringDecoder.decode(new byte[]{},new byte[]{}) + (endTime - startTime);
        return jsonObject;
    }

    /**
     * 获取设备信息
     */
    public static JSONObject getDeviceInfo(Context context) {
        // Always asks for the processed device id (isAndroidId true) but never for the separate
        // raw-id field.
        JSONObject deviceInfo = buildDeviceInfoFull(context, false);
        return deviceInfo;
    }

    /**
     * Description: 获取加密后包装设备信息
     *
     * @param context 上下文
     * @return 加密后的设备信息
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject object = getDeviceInfo(context);
        try {
            // When the source key is present, its string value is AES-encrypted into another
            // decoded key and the plain key is removed. Any exception is swallowed, and the object
            // is returned as it stands.
            if (object.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), AESUtils.encrypt(object.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "")));
                object.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }catch (Exception ignored){
        }
        return object;
    }

    /**
     * Description: 获取包装后的设备信息
     *
     * @param context 上下文
     * @return 包装后的设备信息
     */
    public static JSONObject getWrappedDeviceInfo(Context context) {
        // Passes true, so the nested payload includes the processed device id and signs the raw
        // id.
        JSONObject deviceInfo = wrapDeviceInfo(context, true);
        return deviceInfo;
    }

    /**
     * Description: 获取包含androidId的设备信息
     *
     * @param context 上下文
     * @return 设备信息
     */
    public static JSONObject buildDeviceInfoFull(Context context, boolean isIncludeBootTimes) {
        JSONObject deviceInfo = buildDeviceInfo(context, isIncludeBootTimes,true);
        return deviceInfo;
    }

    /**
     * Nests buildDeviceInfo(context, false, isPrivateInfo) under one decoded key. With
     * isPrivateInfo false, no device id is written and the signature skips the id segment.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean isPrivateInfo) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), buildDeviceInfo(context, false,isPrivateInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return deviceInfo;
    }

    /**
     * Description: 构建包装结果json，出错时返回原内容
     *
     * @param jsonObject 要被包装的内容
     * @param isAndroidId  为 true 时标记位写 0，否则写 1
     * @return 包装结果
     */
    public static JSONObject wrapResult(JSONObject jsonObject, boolean isAndroidId) {
        // The envelope holds the constant 0, a flag that is 0 when isAndroidId is true and 1
        // otherwise, and the payload itself. If building it throws, the unwrapped input is
        // returned.
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), isAndroidId ? 0 : 1);
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return deviceInfo;
    }

    /**
     * Same body as wrapResult; the two can differ only in the decoded keys they write.
     */
    public static JSONObject wrapWrapperResult(JSONObject jsonObject, boolean isAndroidId) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), isAndroidId ? 0 : 1);
            deviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return deviceInfo;
    }

    /**
     * Description: 获取拼接后的设备信息
     *
     * @param extraValueStr 参数
     * @param appendStr     拼接的字符串
     * @param isAndroidId   是否读取存储的标识
     * @return 拼接后的结果
     */
    public static String buildSignedValue(String extraValueStr, String appendStr, boolean isAndroidId) {
        // The leading segment is getDeviceIdentifier(isAndroidId), so the flag both picks the
        // identifier source and sets the flag digit.
        return buildSignatureString(getDeviceIdentifier(isAndroidId), extraValueStr, appendStr, isAndroidId);
    }

    /**
     * Description: 获取拼接后的设备信息
     *
     * @param deviceInfoStr 前缀
     * @param extraValueStr 参数
     * @param appendStr     拼接的字符串
     * @return 拼接后的结果
     */
    public static String buildSignatureString(String deviceInfoStr, String extraValueStr, String appendStr, boolean isAndroidId) {
        // The order is deviceInfoStr, appendStr, extraValueStr, separator, flag digit (0 when
        // isAndroidId, else 1), separator, literal 0, separator, current millis. Null arguments
        // become the text "null" through string concatenation, and the timestamp makes each result
        // unique per millisecond.
        return deviceInfoStr + appendStr + extraValueStr + StringDecoder.decode(new byte[]{},new byte[]{}) + (isAndroidId ? 0 : 1) + StringDecoder.decode(new byte[]{},new byte[]{}) + 0 + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
    }

    /** Whether the app talks to the test server. */
    public static boolean isTestEnv() {
        return DebugConfig.isDebug();
    }

    /** Host of the test server when isTest, else of the production server. */
    public static String getHost(boolean isTest) {
        return isTest ? TEST_HOST : PROD_HOST;
    }

    /** Host of the server of an environment (DebugConfig.ENV_TEST or ENV_PRODUCTION). */
    public static String getUrlPrefix(int environment) {
        // Any value other than DebugConfig.ENV_TEST, not only ENV_PRODUCTION, yields the
        // production host.
        return getHost(environment == DebugConfig.ENV_TEST);
    }

    /** The device identifier, as written to the logs. */
    public static String getDeviceIdentifierForLog() {
        // Debug builds read the stored identifier; release builds get
        // AppConstants6.defaultIdentifier without touching the store.
        return getDeviceIdentifier(DebugConfig.isDebug());
    }

    public static void clearCachedId(){
        // Set to empty rather than null; buildCachedDeviceInfo tests with TextUtils.isEmpty, so
        // the next cached build with isAndroidId recomputes it.
        cachedDeviceId = "";
    }

    public static String addTimestampSuffix(String str) {
        // A null input, or one that already contains the marker, is returned unchanged, so
        // applying this twice does not stack a second timestamp.
        if (str == null || str.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
    }

    public static boolean isIdentifierUnset() {
        // Compares the identifier chosen by getDeviceIdentifier(DebugConfig.isDebug()) against a
        // decoded constant; this method and the next two differ only in that constant.
        String extraStr = getDeviceIdentifier(DebugConfig.isDebug());
        return extraStr.equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isIdentifierDefault() {
        String extraStr = getDeviceIdentifier(DebugConfig.isDebug());
        return extraStr.equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isIdentifierEmpty() {
        String extraStr = getDeviceIdentifier(DebugConfig.isDebug());
        return extraStr.equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void setUseCache(boolean use) {
        // Takes effect on the next buildDeviceInfo call. Turning caching off keeps cachedJson, and
        // it is reused as is if caching is turned back on.
        useCache = use;
    }

    /**
     * Description: 获取储存的值
     *
     * @return 存储的值
     */
    public static String getStoredIdentifier() {
        // Passes null as the default to MediaStorePrefs for a missing key.
        return MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    /**
     * Description: 获取设备标识
     *
     * @param classType 是否读取存储的值
     * @return 存储的值或默认值
     */
    public static String getDeviceIdentifier(boolean classType) {
        // With classType true, a non-empty stored value is returned, otherwise a decoded fallback.
        // With false, AppConstants6.defaultIdentifier is returned without reading the store.
        // getStoredValue must return non-null here, since isEmpty is called on it.
        String key;
        String deviceId;
        if (classType) {
            deviceId = KeyValueStore.getInstance().getStoredValue();
            key = StringDecoder.decode(new byte[]{},new byte[]{});
            if (!deviceId.isEmpty()) {
                return deviceId;
            }
        } else {
            key = AppConstants6.defaultIdentifier;
        }
        return key;
    }

    /**
     * Description: 获取前缀
     *
     * @param classType 是否读取存储的值
     * @return 前缀
     */
    public static String getDeviceIdPrefix(boolean classType) {
        String key;
        String deviceId;
        if (classType) {
            // The stored value is tested against three decoded markers in order, and the first one
            // found decides the result. For example, a value containing both the first and second
            // marker gets the first marker's prefix. A value with no marker, an empty value, or
            // classType false all give AppConstants6.defaultPrefix.
            deviceId = KeyValueStore.getInstance().getStoredValue();
            key = AppConstants6.defaultPrefix;
            if (!deviceId.isEmpty()) {
                if (deviceId.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},new byte[]{});
                }
                if (deviceId.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},new byte[]{});
                }
                if (deviceId.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},new byte[]{});
                }
                key = AppConstants6.defaultPrefix;
            }
        } else {
            key = AppConstants6.defaultPrefix;
        }
        return key;
    }

    /**
     * Description: 获取存储的值，为空时返回默认值
     *
     * @param channelType 是否读取存储的值
     * @return 存储的值或默认值
     */
    public static String getOaidOrDefault(boolean channelType) {
        String key;
        String deviceId;
        if (channelType) {
            deviceId = KeyValueStore.getInstance().getStoredValue();
            // The constant is the receiver of equals, so a null stored value does not fail this
            // comparison. A stored value equal to the decoded sentinel is swapped for a decoded
            // replacement before the emptiness check.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(deviceId)) {
                key = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                key = deviceId;
            }
            if (!key.isEmpty()) {
                return key;
            }
        }
        // Reached when classType is false or the chosen value is empty.
        key = AppConstants6.defaultIdentifier;
        return key;
    }

    public static String getDefaultSuffix(boolean type) {
        // The flag is ignored, so both branches get the same decoded constant.
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static int getIdTypeCode() {
        int idType = AppConstants6.defaultIdType;
        // Only debug builds let AppSettings override the id type; release builds always use
        // AppConstants6.defaultIdType.
        if (DebugConfig.isDebug()) {
            idType = AppSettings.getInstance().getConfiguredInt();
        }
        return idType;
    }

    /**
     * 获取 cdid 值
     * @return cdid 值
     */
    public static String getCdidValue() {
        return ComponentManager.Companion.getInstance().getAppService().getCdid();
    }

    /**
     * 获取oaid
     * @return oaid
     */
    public static String getOaidValue(Context context) {
        // With the setting disabled, the result is the literal "". In debug builds a non-empty
        // override stored in MediaStorePrefs wins; otherwise the OAID comes from the mdid info,
        // which must be non-null here since getOaid is called on it directly.
        String result = "";
        if (AppSettings.getInstance().isSettingEnabled()) {
            if (DebugConfig.isDebug()) {
                result = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), null);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }

            result = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo().getOaid();
        }
        return result;
    }

    /**
     * Description:获取设备Androidid
     */
    public static String getDeviceId(Context context) {
        // Same gate and debug override as getOaidValue; otherwise the id comes from
        // DeviceUtils.getComponentId. With the setting disabled the literal "" is returned, and
        // buildDeviceInfo then writes and signs that.
        String result = "";
        if (AppSettings.getInstance().isSettingEnabled()) {
            if (DebugConfig.isDebug()) {
                result = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), null);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
            result = DeviceUtils.getComponentId(context);
        }
        return result;
    }

    /**
     * Description:使用前缀构建签名参数
     */
    public static String buildSignedParamOaid(int idType,String idValue,boolean isAndroidId){
        // The leading segment comes from getDeviceIdPrefix, so the flag picks both the prefix
        // source and the flag digit.
        return buildSignatureRaw(idType,idValue, getDeviceIdPrefix(isAndroidId),isAndroidId);
    }

    public static String buildSignedParamAlt(int idType, String idValue, boolean isAndroidId){
        // Same layout as buildSignedParamOaid, but with the constant from getDefaultSuffix as the
        // leading segment; the flag only sets the digit.
        return buildSignatureRaw(idType,idValue,getDefaultSuffix(isAndroidId),isAndroidId);
    }

    /**
     * Description:拼接标识类型
     * @param idType 标识类型
     * @param paramValue 参数
     * @return 拼接结果
     */
    public static String buildPrefixedIdentifier(int idType, String paramValue) {
        // Laid out like buildSignatureRaw but without the flag digit and the literal 0 field; the
        // identifier source follows DebugConfig.isDebug().
        String extraValueStr = getDeviceIdentifier(DebugConfig.isDebug()) + paramValue + StringDecoder.decode(new byte[]{},new byte[]{})
                + StringDecoder.decode(new byte[]{},new byte[]{}) + idType + StringDecoder.decode(new byte[]{},new byte[]{})
                + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
        return extraValueStr;
    }

    /**
     *  使用设备标识构建签名参数
     */
    public static String buildSignedParamWithIdType(int idType,String paramValue, boolean isAndroidId){
        // The flag picks the identifier source through getDeviceIdentifier and also sets the flag
        // digit.
        return buildSignatureRaw(idType,paramValue, getDeviceIdentifier(isAndroidId),isAndroidId);
    }

    /**
     * Description: 拼接签名字符串
     *
     * @param idType 标识类型
     * @param paramValue 参数
     * @param appendValue 前缀
     * @param strictMode 传入参数
     * @return 拼接签名字符串
     */
    public static String buildSignatureRaw(int idType, String paramValue, String appendValue, boolean strictMode) {
        // The order is appendValue, paramValue, two decoded segments, idType, decoded segment,
        // digit, decoded segment, literal 0, decoded segment, current millis. The digit is 0 for
        // strictMode and 1 otherwise; for example, idType 3 with strictMode false puts 3, then 1,
        // then 0 before the timestamp.
        String extraValueStr = appendValue + paramValue + StringDecoder.decode(new byte[]{},new byte[]{})
                + StringDecoder.decode(new byte[]{},new byte[]{}) + idType + StringDecoder.decode(new byte[]{},new byte[]{}) + (strictMode ? 0 : 1)
                + StringDecoder.decode(new byte[]{},new byte[]{}) + 0 + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
        return extraValueStr;
    }

    public static String prefixWithIdentifier(String appendValue, boolean type){
        // No separator is added between the identifier and appendValue.
        return getDeviceIdentifier(type)+appendValue;
    }




}
