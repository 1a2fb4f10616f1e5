/*
 * Loads ad auto-strategy data through three request paths (protobuf, JSON and strategy file) and
 * tracks whether the protobuf load has finished. The JSON and file paths combine reserve bins with
 * bins handed back asynchronously by the shared strategy manager, then give the combined inventory
 * to the caller's listener. The protobuf path alone moves the load state, and callers waiting on
 * that state are queued until a result arrives. Per-strategy downloads go through a downloader
 * that wraps the same manager. One shared instance is reached through the nested holder class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告自动策略加载器：持有 API、缓存管理与下载器，
 * 并提供在策略加载完成后回调通知的机制。
 */
public class AdAutoStrategyLoader {
    private final StrategyRequester requester;
    /**
     * Callbacks waiting for the first load outcome, guarded by locking on the list itself;
     * notifyCallbacks empties it.
     */
    private final List<ResultCallback8<Boolean>> pendingCallbacks = new ArrayList<>();
    private static final String lookupKey;
    /**
     * Moves from IDLE to LOADED on any protobuf success, and from IDLE to FAILED only on an error
     * while still IDLE; an error after LOADED leaves LOADED, while a success after FAILED still
     * sets LOADED.
     */
    private int state;
    /**
     * Shared manager singleton; the loader registers itself as its listener, and the downloader
     * wraps this same instance.
     */
    private final AutoStrategyManager strategyStore;
    private final ResourceDownloader strategyFetcher;

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    public static final boolean loggingEnabled = false;

    /**
     * The manager is fetched and given this loader as listener before the downloader is built on
     * top of it.
     */
    public AdAutoStrategyLoader() {
        state = STATE_IDLE;
        requester = new StrategyRequester(SdkBootstrap.getApplication());
        strategyStore = AutoStrategyManager.getInstance();
        strategyStore.setListener(this);
        strategyFetcher = new ResourceDownloader(strategyStore);
    }

    /**
     * Reserve bins are saved to the manager right away and put first in the merged list; the
     * remaining bins are resolved asynchronously and appended when the manager calls back.
     */
    private void handleFileResponse(Response.Listener listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Inventory adAutoStrategyInventory = AutoStrategyParser.parseResponse(response);
        List<Inventory.Bin> mergedStrategies = new ArrayList<>();
        List<Inventory.Bin> reserveStrategies = adAutoStrategyInventory.getReserveBins();
        mergedStrategies.addAll(reserveStrategies);
        Iterator<Inventory.Bin> savingTask = reserveStrategies.iterator();
        while (savingTask.hasNext()){
            strategyStore.saveStrategy(savingTask.next());
        }

        ArrayList<Inventory.Bin> preStrategies = adAutoStrategyInventory.getBins();
        // For example, 2 reserve bins plus 3 resolved bins give the listener an inventory of 5
        // bins with the reserve ones first; a null listener just gets nothing.
        ResultCallback7<List<Inventory.Bin>> resultCallback = list -> {
            mergedStrategies.addAll(list);
            adAutoStrategyInventory.setBins(mergedStrategies);
            if (null == listener) {
                return;
            }
            listener.onResponse(adAutoStrategyInventory);
        };

        strategyStore.resolveStrategies(preStrategies, resultCallback);
    }

    /**
     * The caller hears of the failure first, then any queued waiters receive false.
     */
    private void handleError(ResultCallback3 callback, VolleyError error) {
        callback.onFail(error.getMessage());
        {
            if (state == STATE_IDLE) {
                state = STATE_FAILED;
            }
            notifyCallbacks(false);
        }
    }

    public static AdAutoStrategyLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    public static AutoStrategyManager getStrategyStore(AdAutoStrategyLoader loader) {
        return loader.strategyStore;
    }

    private void handleJsonResponse(Response.Listener listener, JSONObject response) {
        // The bins list is attached to the inventory before it is filled, so later additions in
        // the callback show up in the same inventory.
        Inventory inventory = new Inventory();
        List<Inventory.Bin> bins = new ArrayList<>();
        inventory.setBins(bins);
        JSONObject jo = response;
        JSONArray reserve = jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = reserve.toString();

        List<Inventory.Bin> reserBins = JSON.parseArray(json, Inventory.Bin.class);
        bins.addAll(reserBins);

        String knownKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONArray bins2 = jo.optJSONArray(knownKey);
        // Runs after the manager has parsed the second array; its bins follow the reserve bins
        // parsed above.
        ResultCallback7<List<Inventory.Bin>> parseCallback = (list) -> {
            bins.addAll(list);
            if (null != listener) {
                listener.onResponse(inventory);
            }
        };

        strategyStore.parseStrategies(bins2, parseCallback);
    }

    private void handleProtoSuccess(ResultCallback3 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // State is set before the caller and the waiters are told, so a callback checking isLoaded
        // already sees LOADED.
        state = STATE_LOADED;

        Inventory inventory = AdAutoStrategyConverter.parseResponse(response);
        callback.onSuccess(inventory);

        notifyCallbacks(true);
    }

    public void requestStrategies(Response.Listener<Inventory> success, Response.ErrorListener error) {
        requester.postJson(response -> handleJsonResponse(success, response), error);
    }

    public void fetchStrategies(Response.Listener<Inventory> success, Response.ErrorListener error) {
        requester.requestStrategyFile(response -> handleFileResponse(success, response), error);
    }

    /**
     * True after either success or failure; it reports that an outcome is known, not that loading
     * succeeded.
     */
    public boolean isLoaded() {
        return state != STATE_IDLE;
    }

    /**
     * While IDLE the callback is queued; otherwise it runs at once on the calling thread with true
     * only when LOADED, so FAILED gives false.
     */
    public void whenReady(ResultCallback8<Boolean> callback) {
        boolean loaded = state == STATE_LOADED;

        if (state == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
                return;
            }
        }

        callback.onResult(loaded);
    }

    public void removeCallback(ResultCallback8<Boolean> callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
    }

    /**
     * The only entry point that changes state and releases the waiting callbacks;
     * requestStrategies and fetchStrategies do neither.
     */
    public void loadStrategies(ResultCallback3<Inventory> callback) {
        Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> handlerSuccess = response -> handleProtoSuccess(callback, response);
        Response.ErrorListener handlerFail = error -> handleError(callback, error);

        requester.requestStrategy(handlerSuccess, handlerFail);
    }

    /**
     * Prefetch with no result reported back to the caller.
     */
    public void saveParam(String strategyId, String downloadUrl) {
        ResourceDownloader resourceDownloader;
        resourceDownloader = strategyFetcher;
        resourceDownloader.prefetch(strategyId, downloadUrl);
    }

    public void requestWithCallback(String strategyId, String downloadUrl, ResultCallback3<String> callback) {
        ResourceDownloader resourceDownloader;
        resourceDownloader = strategyFetcher;
        resourceDownloader.load(strategyId, downloadUrl, callback);
    }

    /**
     * On success only the id and URL are handed to the manager, not the downloaded string; a
     * failed download is ignored.
     */
    public void fetchAndStore(String strategyId, String downloadUrl) {
        strategyFetcher.load(strategyId, downloadUrl, new ResultCallback3() {
            @Override
            public void onSuccess(Object response) {
                handleDownloaded((String) response);
            }

            public void handleDownloaded(String response) {
                getStrategyStore(AdAutoStrategyLoader.this).handleDownloadedStrategy(strategyId, downloadUrl);
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }

    /**
     * Each waiter is posted to the main thread separately, and the list is cleared under the same
     * lock, so each queued callback gets at most one result.
     */
    private void notifyCallbacks(boolean success) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback8<Boolean> cb : pendingCallbacks) {
                Runnable notifyTask;
                notifyTask = () -> cb.onResult(success);
                ThreadUtils2.runOnMainThread(notifyTask);
            }
            pendingCallbacks.clear();
        }
    }

    static {
        lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The single instance is created when getInstance first loads this holder class, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final AdAutoStrategyLoader INSTANCE = new AdAutoStrategyLoader();

        private InstanceHolder() {
        }

        public static AdAutoStrategyLoader getInstance() {
            return INSTANCE;
        }
    }
}
