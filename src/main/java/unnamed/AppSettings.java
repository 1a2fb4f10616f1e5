/*
 * Wraps three stores behind a lazily created singleton: a SharedPrefs cache opened from the
 * application for most flags, strings and numbers, an MMKV instance fetched by storeName for some
 * strings, a boolean and the launch counter, and an in-memory HashMap whose values last only as
 * long as this instance. Each accessor reopens its store and decodes its key at call time rather
 * than holding handles or keys. Some reads combine sources: isFeatureEnabled needs a stored key
 * plus a false isRemoteDisabled, which lets a component-supplied override win before stored
 * booleans are consulted. setPrivacyFlag writes first and then posts a sticky EventBus event when
 * getFlag is true. Most writers finish with commit2, while saveStringAsync uses
 * commitInBackground.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 底层SharedPreferences工具类
 */
public class AppSettings {


    /**
     * Keys for the in-memory map: putMemoryBoolean and getMemoryFlagOrTrue use boolKey, while
     * getMemoryFlag reads flagKey.
     */
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that a thread seeing a non-null instance in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                // Checked again under the lock so that two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Not synchronized and never persisted, so entries vanish when the process ends and a fresh
     * read falls back to each getter's default.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * Returns true when the key has never been written, so a fresh install reads as enabled.
     */
    public boolean getFlagDefaultTrue() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getBooleanDefaultTrue() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    /**
     * Name of the MMKV instance that every MMKV accessor here fetches through MmkvManager, the
     * static launch-count methods included.
     */
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});// mmkv的key
    private final static String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String launchCountKey = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * 判断设备ID末位字符是否为偶数
     */
    public static boolean isDeviceIdEven(Context context) {
        String find = DeviceInfoHelper2.getDeviceId(context);

        // A null or empty id returns false before charAt, which would throw on an empty string.
        if (TextUtils.isEmpty(find)) {
            return false;
        }

        // Integer.valueOf receives the char widened to its character code, not its digit value:
        // '7' is 55, which is odd, so false, and '4' is 52, so true. For digits the parity matches
        // the digit, and for letters it follows the code, so 'a' (97) gives false.
        int res = Integer.valueOf(find.charAt(find.length() - 1));
        return res % 2 == 0;
    }

    /**
     * 存储长整型数据
     */
    public void saveLongPref(long value) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        // The put only takes effect once commit2 runs. The same put-then-commit pattern repeats in
        // every SharedPrefs writer below.
        pre.commit2();
    }

    /**
     * 读取长整型数据
     */
    public long getLongPref() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0L);
    }

    /**
     * 存储布尔值
     */
    public void setPrefBoolean(boolean value) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        pre.commit2();
    }

    /**
     * 读取布尔值
     */
    public boolean isFlagSet() {
        // Absent key reads as false.
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
    }


    /**
     * 存储整型数据
     */
    public void saveIntPref(int value) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        pre.commit2();
    }

    /**
     * 读取整型数据
     */
    public int getPrefInt() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 存储字符串
     */
    public void savePrefString(String value) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        pre.commit2();
    }

    /**
     * 读取字符串（返回@Nullable）
     */
    @Nullable
    public String getStoredString() {
        // Yields null when the key is absent, whereas getPrefStringOrEmpty falls back to "".
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
    }

    /**
     * 读取字符串（返回空字符串）
     */
    public String getPrefStringOrEmpty() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
    }

    /**
     * 判断是否存在某键
     */
    public boolean hasPref() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * Delegates to hasPref, so both answer from the same contains check.
     */
    public boolean hasStoredValue() {
        return hasPref();
    }

    /**
     * HashMap 存储布尔值
     */
    public void putMemoryBoolean(boolean value) {
        memoryCache.put(boolKey, value);
    }

    /**
     * HashMap 读取布尔值
     */
    public boolean getMemoryFlag() {
        // A missing key gives false. A present entry is cast to Boolean and unboxed.
        if (memoryCache.containsKey(flagKey)) {
            return (Boolean) memoryCache.get(flagKey);
        }
        return false;
    }

    /**
     * HashMap 读取布尔值（返回true）
     */
    public boolean getMemoryFlagOrTrue() {
        // Reverses the default of getMemoryFlag: an absent key reads as true.
        if (memoryCache.containsKey(boolKey)) {
            return (Boolean) memoryCache.get(boolKey);
        }
        return true;
    }

    /**
     * MMKV存储字符串
     */
    public void saveMmkvStr(String value) {
        MmkvManager.getInstance()
                .get(storeName)
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    /**
     * MMKV存储字符串
     */
    public void saveMmkvText(String value) {
        MmkvManager.getInstance()
                .get(storeName)
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    /**
     * MMKV存储字符串
     */
    public void saveMmkvString(String value) {
        MmkvManager.getInstance()
                .get(storeName)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    /**
     * MMKV存储布尔值
     */
    public void saveMmkvBoolean(boolean value) {
        MmkvManager.getInstance()
                .get(storeName)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    /**
     * MMKV读取布尔值
     */
    public boolean getMmkvBoolean() {
        // Uses MMKV's getBoolean with false as the default for an absent key.
        return MmkvManager.getInstance().get(storeName)
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * MMKV读取字符串
     */
    public String getMmkvText() {
        // MMKV's decodeString returns null when the key is absent, so callers get null rather than
        // an empty string.
        return MmkvManager.getInstance().get(storeName)
                .decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * MMKV读取字符串
     */
    public String getMmkvString() {
        return MmkvManager.getInstance().get(storeName)
                .decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * MMKV读取字符串
     */
    public String getMmkvStringValue() {
        return MmkvManager.getInstance().get(storeName)
                .decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }


    /**
     * 存储字符串
     */
    public void saveStringAsync(String value) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        // Finishes with commitInBackground instead of the commit2 used by the other SharedPrefs
        // writers.
        pre.commitInBackground();
    }

    /**
     * 判断配置是否开启
     */
    public boolean isBuildAboveThreshold() {
        int count = 0;
        try {
            // Any failure, such as a non-numeric code, leaves count at 0, which reads as below the
            // threshold.
            count = Integer.parseInt(ComponentManager.Companion.getInstance().getAppProvider().getAppInfo().getCode());
        } catch (Exception ignore) {
            // 解析失败时按0处理
        }
        // Strictly greater: a code of "10001" gives true, while "10000" gives false.
        return count > 10000;
    }

    /**
     * 存储内存整型值
     */
    public void putMemoryInt(int value) {
        memoryCache.put(countKey, value);
    }

    /**
     * 获取内存整型值
     */
    public int getMemoryInt() {

        // A missing key, a null value, or a value of another type (the ClassCastException is
        // caught) all give -1, so a stored -1 cannot be told apart from these cases.
        if (memoryCache.containsKey(countKey)) {

            Object o = memoryCache.get(countKey);
            if (o != null) {

                try {
                    return (Integer)(o);
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * 获取配置整型值
     */
    public int getConfiguredInt() {
        // Reads with a decoded default string. parseInt then throws NumberFormatException for
        // non-numeric text, and nothing here catches it.
        String str = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int value = Integer.parseInt(str);
        // A stored or default zero is replaced by AppConstants6.intConstant01, so this method
        // never returns 0.
        if (value == 0) {
            value = AppConstants6.intConstant01;
        }
        return value;
    }

    public void setFlagTrue() {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        pre.commit2();
    }

    public boolean isFeatureEnabled() {
        // Short-circuits: when hasPref is false, isRemoteDisabled and its component lookup are
        // never called.
        return getInstance().hasPref() && !getInstance().isRemoteDisabled();
    }


    public boolean getFlag() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 存储隐私标志和触发事件
     */
    public void setPrivacyFlag(boolean agreed) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), agreed);
        // Committed before getFlag is read, so the check below sees the store after this write.
        pre.commit2();

        // 若开关已开启，则发送粘性事件
        if (getFlag()) {
            EventBus.getDefault().postSticky(new PrivacyChangedEvent(agreed));
        }
    }

    /**
     * 保存字符串到Prefs
     */
    public void setPrefString(String value) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        pre.commit2();
    }

    /**
     * 从Prefs获取字符串值
     */
    public String getScore() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
    }

    /**
     * 保存整型到Prefs
     */
    public void saveIntAsString(int value) {
        // Stored as decimal text, so 12 becomes "12", and any read through MediaStorePrefs has to
        // parse it back.
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{},
                new byte[]{}), String.valueOf(value));
    }

    /**
     * 保存开关状态
     */
    public void saveSettingFlag(boolean flag) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), flag);
        pre.commit2();
    }

    public boolean isSettingEnabled() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
    }

    /**
     * 存储状态
     */
    public void setSettingFlag(boolean status) {
        SharedPrefs prefs = SharedPrefs.openCache(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        prefs.commit2();
    }

    /**
     * 存储开关状态
     */
    public void saveSwitchState(boolean state) {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());
        pre.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        pre.commit2();
    }

    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().get(storeName);
        // When MmkvManager yields no instance the count reads as 0.
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().get(storeName);
        if (mmkv != null) {
            // Re-reads through getLaunchCount, which fetches the store again: a stored 4 becomes
            // 5. With no store, nothing is written.
            long count = getLaunchCount();
            count = count + 1;
            mmkv.encode(launchCountKey, count);
        }
    }

    public boolean isNotifyEnabled() {
        return SharedPrefs.openCache(AppUtils3.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 组件提供的值优先；否则在开关开启时读取存储值
     */
    public boolean isRemoteDisabled() {
        // A non-null override from the component provider is returned as-is, and neither getFlag
        // nor stored state is consulted.
        Boolean override = ComponentManager.Companion.getInstance().getSwitchProvider().getSwitchOverride();
        if (override != null) {
            return override;
        }
        // With getFlag on, the stored boolean is returned, and an absent key counts as true. With
        // getFlag off the result is always false.
        if (getFlag()) {
            boolean value = SharedPrefs.openCache(AppUtils3.getApplication())
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + value;
            return value;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    /**
     * 存储的状态与指定值相同时返回false
     */
    public boolean isStatusUnmatched() {
        // An absent key reads as "", which then counts as unmatched unless it equals the decoded
        // comparison string.
        String status = SharedPrefs.openCache(AppUtils3.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 存储的日期为空或距今超过55时返回true
     */
    public boolean needsRefresh() {
        String saved = SharedPrefs.openCache(AppUtils3.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateUtil.formatDefault(new Date());
        // An empty saved value gives true without calling DateUtil.diff. Otherwise the threshold
        // is strict: a diff of 56 gives true, while 55 gives false.
        return TextUtils.isEmpty(saved) || TextUtils.isEmpty(today) || DateUtil.diff(today, saved) > 55;
    }

    public boolean isAlwaysFalse() {
        return false;
    }

    /**
     * 初始化默认值
     */
    public void initDefaultValues() {
        SharedPrefs pre = SharedPrefs.openCache(AppUtils3.getApplication());

        // An empty value (absent key) is seeded with a decoded default, and a value equal to one
        // particular decoded string is overwritten. Any other value is left as it is.
        String status = pre.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        if (TextUtils.isEmpty(status)) {
            pre.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            pre.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            pre.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            pre.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }


}
