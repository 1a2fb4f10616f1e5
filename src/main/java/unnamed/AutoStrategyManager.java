/*
 * Matches ad strategy bins against a locally cached inventory and fetches the ones whose tables
 * are absent. parseStrategies and resolveStrategies take bins from JSON or from existing objects.
 * They fill in shelves found by findTables in the inventory from AdCacheManager2, hand the full
 * list to the callback at once, and pass the rest to downloadMissingTables. That method asks the
 * listener to request each missing strategy; on success, handleDownloadedStrategy reads the
 * protobuf file from the directory built by getCacheFile and stores the converted bin, or returns
 * both identifiers to the listener through saveParam. A background task waits up to 30 seconds on
 * a latch counting outstanding requests and then logs the outcome.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Inventory.Bin;
import unnamed.Inventory.Shelf;

/**
 * Singleton holding the application context and the loader listener. setListener must run before
 * any download path, because downloadMissingTables and handleDownloadedStrategy call the listener
 * directly.
 */
public class AutoStrategyManager {

    /**
     * Name of the subdirectory, under the files directory, in which getCacheFile places downloaded
     * strategy files.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed as the sub-directory argument to TextUtil.getExternalOrInternalFilesDir when
     * getCacheFile resolves the base directory.
     */
    private static final String subDir = null;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AutoStrategyManager instance;
    /**
     * Used only to resolve the files directory in getCacheFile.
     */
    private final Context context;

    private AutoStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Starts a request for each bin in needDownloadList that has no shelves of its own. It appends
     * every bin to resultList, which callers have already handed to their callback. It returns
     * before any request finishes; completion is tracked by a latch that a background task waits
     * on, not by blocking this thread.
     */
    private void downloadMissingTables(List<Bin> resultList, List<Bin> needDownloadList) {
        // The start and end timing pattern repeats in each method: elapsed milliseconds are
        // printed only when they exceed the fixed constant.
        final long start = System.currentTimeMillis();
        // With nothing to download, no latch and no waiting task are created.
        if (needDownloadList.size() == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One count per bin, so the latch reaches zero only once every bin has been skipped or has
        // reported success or failure. Example: with three bins, one already holding shelves, the
        // count drops to 2 in this loop and to 0 after both requests call back.
        final CountDownLatch latch = new CountDownLatch(needDownloadList.size());
        long start1 = System.currentTimeMillis();
        for (Bin bin : needDownloadList) {
            // Captured as final locals so the anonymous callback can still use them after the loop
            // has moved on.
            final String agId = bin.getCode();
            final String binName = bin.getName();
            resultList.add(bin);
            // Only bins with null or empty shelves are requested; the else branch releases the
            // count for the others immediately.
            if (bin.getShelves() == null || bin.getShelves().size() <= 0) {
                listener.requestWithCallback(binName, agId, new ResultCallback3() {
                    @Override
                    public void onSuccess(Object result) {
                        final long start = System.currentTimeMillis();
                        onDownloaded((String) result);
                        long end = System.currentTimeMillis();
                        if (end - start > 1717410524777L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        final long start = System.currentTimeMillis();
                        latch.countDown();
                        long end = System.currentTimeMillis();
                        if (end - start > 1717410524777L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The count is released before handleDownloadedStrategy runs, so a latch
                    // reaching zero does not mean the downloaded bins have been stored yet.
                    public void onDownloaded(String result) {
                        final long start = System.currentTimeMillis();
                        latch.countDown();
                        // Following handleDownloadedStrategy's parameter order, binName is used as
                        // the cache file name to load and agId becomes the code set on the stored
                        // bin.
                        handleDownloadedStrategy(binName, agId);
                        long end = System.currentTimeMillis();
                        if (end - start > 1717410524777L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // The bin already has shelves, so no request is made and its count is released at
                // once.
                latch.countDown();
            }
        }

        // Wait in the background for all downloads to report back, then log the outcome.
        ThreadUtils2.execute(() -> {
            long start2 = System.currentTimeMillis();
            // If the wait is interrupted, the log line is skipped and only the timing print runs.
            try {
                // await returns true if the count reached zero within 30 seconds and false on
                // timeout; either result selects one of two status labels for the log.
                String suc = latch.await(30, TimeUnit.SECONDS) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long end1 = System.currentTimeMillis();
                // On timeout, getCount shows how many requests had not reported back. start1 was
                // taken just before the request loop, so the logged duration spans from issuing
                // the requests to the end of the wait.
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + suc + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1717410524778L) {
                System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This timing covers only issuing the requests, not the background wait.
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up binName first in the inventory's bins, then in its reserve bins, and returns the
     * shelves of the first bin with that name. Null means no inventory, no match, or a match whose
     * shelves are null; an empty list means a match with no shelves. binName must be non-null,
     * since equals is called on it.
     */
    private ArrayList<Shelf> findTables(Inventory inventory, String binName) {
        final long start = System.currentTimeMillis();
        if (inventory == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Example: if bins holds "A" with no shelves and reserveBins holds "A" with two, the empty
        // list from bins is returned and reserveBins is never checked.
        if (inventory.getBins() != null && inventory.getBins().size() > 0) {
            for (Bin saveBin : inventory.getBins()) {
                if (binName.equals(saveBin.getName())) {
                    ArrayList<Shelf> shelves = saveBin.getShelves();
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410524778L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return shelves;
                }
            }
        }

        if (inventory.getReserveBins() != null && inventory.getReserveBins().size() > 0) {
            for (Bin saveBin : inventory.getReserveBins()) {
                if (binName.equals(saveBin.getName())) {
                    ArrayList<Shelf> shelves = saveBin.getShelves();
                    long end = System.currentTimeMillis();
                    if (end - start > 1717410524778L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return shelves;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Creates the instance from SdkBootstrap's application on the first call; later calls return
     * the same object.
     */
    public static AutoStrategyManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AutoStrategyManager(SdkBootstrap.getApplication());
        }
        AutoStrategyManager manager = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    @WorkerThread
    public void parseStrategies(JSONArray jsonArray, ResultCallback7<List<Bin>> callback) {
        final long start = System.currentTimeMillis();
        if (jsonArray == null || jsonArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Bin> needDownloadBins = new ArrayList<>();
        List<Bin> result = new ArrayList<>();
        // The inventory is loaded once and reused for every lookup in the loop.
        Inventory inventory = AdCacheManager2.loadInventory();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.optJSONObject(i);
            // The org.json object is serialised to text so that fastjson can map it onto Bin.
            Bin binModel = JSON.parseObject(jsonObj.toString(), Bin.class);
            String binName = binModel.getName();
            ArrayList<Shelf> tables = findTables(inventory, binName);
            // Both null and empty shelf results count as missing; the two cases only produce
            // different log messages.
            if (tables == null || tables.size() <= 0) {
                if (tables == null) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + binModel.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + binModel.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needDownloadBins.add(binModel);
                // A missing bin goes into result, without shelves, as well as into the download
                // list, so the callback still sees every input bin in input order.
                result.add(binModel);
            } else {
                // Cached shelves are attached to the freshly parsed bin.
                binModel.setShelves(tables);
                result.add(binModel);
            }
        }
        // The callback runs before any download starts, so bins needing tables reach the caller
        // without shelves; downloadMissingTables then appends them to this same list.
        callback.onResult(result);
        if (needDownloadBins.size() > 0) {
            downloadMissingTables(result, needDownloadBins);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the whole file as an AdAutoStrategy protobuf message. The stream is closed by
     * try-with-resources, and a missing file or malformed data surfaces as an exception rather
     * than null.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try (FileInputStream inputStream = new FileInputStream(file)) {
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Builds the same path as getCacheFile but returns null unless the file exists and is
     * readable; building the path may create the cache directory as a side effect.
     */
    public File getCachedFile(String fileName) {
        long start = System.currentTimeMillis();
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    private AdAutoStrategyLoader listener;

    /**
     * Stores the loader used to request downloads and to save parameters when a downloaded
     * strategy has no tables.
     */
    public void setListener(AdAutoStrategyLoader listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String agId) throws Exception {
        final long start = System.currentTimeMillis();
        File cacheFile = getCacheFile(agId);
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(cacheFile);
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<Bin> reserveBins, ResultCallback7<List<Bin>> callback) {
        final long start = System.currentTimeMillis();
        if (reserveBins == null || reserveBins.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Bin> needDownloadBins = new ArrayList<>();
        List<Bin> result = new ArrayList<>();
        Inventory inventory = AdCacheManager2.loadInventory();
        for (int i = 0; i < reserveBins.size(); i++) {
            Bin binModel = reserveBins.get(i);
            String binName = binModel.getName();
            ArrayList<Shelf> tables = findTables(inventory, binName);
            if (tables == null || tables.size() <= 0) {
                if (tables == null) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + binModel.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + binModel.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needDownloadBins.add(binModel);
                result.add(binModel);
            } else {
                binModel.setShelves(tables);
                result.add(binModel);
            }
        }

        callback.onResult(result);
        if (needDownloadBins.size() > 0) {
            downloadMissingTables(result, needDownloadBins);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves dir, then cacheDirName, then fileName, creating the cache directory when it is
     * missing; the file itself is not created.
     */
    public File getCacheFile(String fileName) {
        long start = System.currentTimeMillis();
        File dir = TextUtil.getExternalOrInternalFilesDir(context, subDir);
        File cacheDir = new File(dir, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File file = new File(cacheDir, fileName);
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Hands bin to AdCacheManager2.saveBin with no other processing.
     */
    public void saveStrategy(Bin bin) {
        long start = System.currentTimeMillis();
        AdCacheManager2.saveBin(bin);
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true only when a non-null, existing file was deleted. Null, missing files, failed
     * deletes and exceptions thrown by delete all return false; an exception is also logged with
     * the absolute path.
     */
    public boolean deleteFile(File cacheFile) {
        long start = System.currentTimeMillis();
        if (cacheFile != null && cacheFile.exists()) {
            boolean delete;
            try {
                delete = cacheFile.delete();
            } catch (Exception e) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile.getAbsoluteFile());
                delete = false;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717410524778L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Loads the cached protobuf named by agId and, if it has at least one table, converts it to a
     * Bin whose code is set to binName and inserts it into the cache manager. Otherwise, whether
     * from no file, a parse error or no tables, it logs a warning and passes both values to
     * listener.saveParam.
     */
    public void handleDownloadedStrategy(String agId, String binName) {
        final long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(agId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            Bin bin = AdAutoStrategyConverter.toStrategy(strategy);
            bin.setCode(binName);
            AdCacheManager2.insertBin(bin);
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + agId);
            listener.saveParam(agId, binName);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717410524778L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
