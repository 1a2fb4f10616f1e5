/*
 * Loads the preset ad-position strategies for the current device token and returns them as an
 * AdConfigData. load reads a protobuf file from the app assets, or in debug mode from the external
 * cache directory, and parseStrategies turns each protobuf entry into a PositionItem. load then
 * sets the enabled and cached flags from what was read and logs the outcome through logCacheState.
 * In debug mode it also posts a task that writes the parsed positions as JSON through
 * PresetCacheFile, or deletes that JSON file when nothing was parsed. PresetCacheFile builds every
 * path from the same external cache directory and the device-token file name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {

    private static final boolean DEBUG = false;

    public static final String presetFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the whole file as bytes, or null when neither source could be opened. A missing
     * asset is not an error: its IOException is swallowed so the stream stays null and the
     * fallback can run. An existing but empty file gives a zero-length array, which load treats
     * the same as a missing one.
     */
    private byte[] readAssetOrCacheFile(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] byteArray = null;
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(name);
        } catch (IOException ignored) {
            // not bundled as an asset; in debug mode the external cache dir is tried next
        }
        // The external-cache fallback runs only in debug mode and only when no asset with that
        // name was found.
        if (AppContext2.isDebugMode() && inputStream == null) {
            try {
                // The path is built by string concatenation of the external cache directory, a
                // decoded separator and the requested name. This is the same directory that
                // PresetCacheFile.cacheDir returns.
                String path = AppContext2.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The stream is read completely into memory, so the file size is bounded only by available
        // heap.
        if (inputStream != null) {
            byteArray = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Only the positions list is handed on, so a null list from a failed parse leads writeCache to
     * delete the cache file rather than write one.
     */
    private void writeCacheFor(AdConfigData adConfigData) {
        long currentTimeMillis = System.currentTimeMillis();
        writeCache(adConfigData.positions);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, not an empty list, both when the bytes fail to parse and when they hold no
     * entries. load relies on this to set cached to false. Entries keep their protobuf order, so
     * index 0 of the data becomes the first PositionItem.
     */
    private List<AdConfigData.PositionItem> parseStrategies(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdConfigData.PositionItem> arrayList = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData;
        try {
            // Any exception from parseFrom, including malformed protobuf input, is printed and
            // treated as no data.
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            strategyData = null;
        }
        if (strategyData != null && strategyData.getDataCount() != 0) {
            for (int index = 0; index < strategyData.getDataCount(); index++) {
                AdConfigData.PositionItem positionItem = new AdConfigData.PositionItem();
                AdPresetStrategyProto.PersetStrategy data = strategyData.getData(index);
                positionItem.config = ConfigMapper.toPositionConfigBean(data.getAdConfig());
                // The repeated id field is assigned as the list that the protobuf accessor
                // returns, not copied element by element here.
                positionItem.adIds = data.getAdPositionIdListList();
                positionItem.positionType = data.getAdPositionType();
                PositionConfigBean positionConfigBean = positionItem.config;
                // ConfigMapper may return null. The type name is set only on a non-null config,
                // and the item is still added with a null config.
                if (positionConfigBean != null) {
                    positionConfigBean.setAdPositionTypeName(data.getAdPositionTypeName());
                }
                arrayList.add(positionItem);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayList;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty list deletes the cache file. Otherwise saveList writes the JSON file on the
     * calling thread and then calls back with that file.
     */
    @WorkerThread
    private void writeCache(List<AdConfigData.PositionItem> items) {
        long currentTimeMillis = System.currentTimeMillis();
        if (items == null || items.size() <= 0) {
            PresetCacheFile.clearCache();
        } else {
            PresetCacheFile.saveList(items, new ResultCallback7() {
                @Override
                public final void onResult(Object obj) {
                    long callbackStart = System.currentTimeMillis();
                    // The cast holds because writeCacheFile passes the File it has just written.
                    File file = (File) obj;
                    // The result of the write is not checked anywhere, so whether the file exists
                    // afterwards is the only success signal that gets logged.
                    if (!file.exists()) {
                        Logger.debugSplit(PresetStrategyLoader.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        Logger.debugSplit(PresetStrategyLoader.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717410524790L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks one of three states. parsed wins over fileFound and is logged at info with no hint. A
     * found but unparsed file, or no file at all, is logged as a warning with its own hint. For
     * example, load passes (true, false) when the bytes are present but corrupt.
     */
    public static void logCacheState(boolean fileFound, boolean parsed) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean parsedOk = false;
        String state;
        String hint;
        if (parsed) {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
            parsedOk = true;
            hint = null;
        } else if (fileFound) {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
            hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
            hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + state;
        if (parsedOk) {
            Logger.info(LOG_TAG, message);
        } else {
            Logger.warn(LOG_TAG, message);
        }
        // The hint is raised as an error with a null tag, and only in debug mode when the hint
        // text is non-empty.
        if (AppContext2.isDebugMode() && !TextUtils.isEmpty(hint)) {
            Logger.error(null, hint);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the item's toString form through debugSplit under the loader's tag.
     */
    private static void logItem(AdConfigData.PositionItem positionItem) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. enabled means a non-empty file was read, and cached means it parsed into
     * at least one position. For example, a corrupt asset gives enabled true, cached false and
     * positions null.
     */
    @NonNull
    public AdConfigData load(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigData adConfigData = new AdConfigData();
        // The file name is the device token followed by presetFileName, so each token looks up its
        // own preset file.
        byte[] fileBytes = readAssetOrCacheFile(AppContext2.getDeviceToken() + presetFileName);
        boolean fileFound = false;
        if (fileBytes != null && fileBytes.length > 0) {
            fileFound = true;
        }
        List<AdConfigData.PositionItem> parseStrategies = fileFound ? parseStrategies(fileBytes) : null;
        adConfigData.positions = parseStrategies;
        adConfigData.enabled = fileFound;
        adConfigData.cached = parseStrategies != null;
        // A non-null list can only come from a found file, so the else branch can pass true for
        // both flags.
        if (parseStrategies == null) {
            logCacheState(fileFound, false);
        } else {
            logCacheState(true, true);
        }
        if (AppContext2.isDebugMode()) {
            // The write happens after load has returned and uses the same AdConfigData object. Any
            // change the caller makes to positions before the task runs is what gets written.
            TaskExecutor.post(new Runnable() {
                @Override
                public final void run() {
                    PresetStrategyLoader.this.writeCacheFor(adConfigData);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigData;
    }

    /**
     * Static helpers for one JSON cache file in the external cache directory. The private
     * constructor keeps the class from being instantiated.
     */
    public static final class PresetCacheFile {
        private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Computed once when this class is initialized, so the device token in effect at that
         * moment fixes the file name for the rest of the process.
         */
        public static final String cacheFileName = AppContext2.getDeviceToken() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetCacheFile() {
        }

        /**
         * Only builds the File object. It does no file-system I/O.
         */
        private static File newCacheFile(File parent, String type) {
            long currentTimeMillis = System.currentTimeMillis();
            File file = new File(parent, type);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        public static void clearCache() {
            long currentTimeMillis = System.currentTimeMillis();
            deleteCacheFile();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Makes sure the directory exists, overwrites the file with the list serialized by
         * fastjson, and then calls the callback on the same thread, whether or not the write
         * succeeded.
         */
        private static void writeCacheFile(List<AdConfigData.PositionItem> items, ResultCallback7<File> resultCallback7) {
            long currentTimeMillis = System.currentTimeMillis();
            File cacheDir = cacheDir();
            if (!cacheDir.exists()) {
                // The result of mkdirs is ignored. A failure shows up only as a missing file in
                // the callback.
                cacheDir.mkdirs();
            }
            File newCacheFile = newCacheFile(cacheDir, cacheFileName);
            FileIOUtils.writeFileFromString(newCacheFile, JSON.toJSONString(items));
            resultCallback7.onResult(newCacheFile);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the application's external cache directory. Android returns null for it when
         * shared storage is unavailable.
         */
        private static File cacheDir() {
            long currentTimeMillis = System.currentTimeMillis();
            File file = AppContext2.getApplication().getExternalCacheDir();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * Deletes the file only if it exists and is writable. In every other case this does
         * nothing, and the result of delete is ignored.
         */
        private static void deleteCacheFile() {
            long currentTimeMillis = System.currentTimeMillis();
            File newCacheFile = newCacheFile(cacheDir(), cacheFileName);
            if (newCacheFile.exists() && newCacheFile.canWrite()) {
                newCacheFile.delete();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes raw types, so the list and callback are passed on to writeCacheFile through an
         * unchecked conversion.
         */
        public static void saveList(List list, ResultCallback7 resultCallback7) {
            long currentTimeMillis = System.currentTimeMillis();
            writeCacheFile(list, resultCallback7);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524790L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
