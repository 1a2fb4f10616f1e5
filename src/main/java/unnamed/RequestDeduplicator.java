/*
 * Avoids resending a POST request that is in flight or has already succeeded. A request's key is
 * its URL followed by its body. Keys that succeed are saved as true in an MMKV store, and keys
 * being sent are held in an in-memory list. fetch skips a request if either record holds its key.
 * Otherwise it marks the key in flight and posts through the API client. The success callback
 * saves the key; the error callback only clears it, so a later fetch can try again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduplicator {

    private static volatile RequestDeduplicator instance;

    private static final String MMKV_ADDID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A copy-on-write list lets the network callbacks remove keys while fetch reads the list.
     */
    private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();

    private RequestDeduplicator() {
    }

    private void onRequestSuccess(String id, RequestInfo requestInfo, JSONObject jsonObject) {
        // If the store is null, success is not saved, and the same request can be sent again after
        // it leaves the in-flight list.
        MMKV store = MmkvManager.getInstance().getStore(MMKV_ADDID);
        if (store != null) {
            store.encode(id, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlightKeys.remove(id);
    }

    private void onRequestError(RequestInfo requestInfo, String id, VolleyError volleyError) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        inFlightKeys.remove(id);
    }

    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    public void fetch(RequestInfo requestInfo) {
        // Example: URL "a" with body "b" gives the key "ab". A null body adds the text "null".
        String key = requestInfo.url + requestInfo.body;
        try {
            MMKV store = MmkvManager.getInstance().getStore(MMKV_ADDID);
            // Already sent successfully before
            if (store != null && store.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Same request is still in flight
            if (inFlightKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            inFlightKeys.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The key stays in the list until one of the two callbacks removes it.
            ApiClient.getInstance().postJson(requestInfo, jsonObject -> {
                onRequestSuccess(key, requestInfo, jsonObject);
            }, volleyError -> {
                onRequestError(requestInfo, key, volleyError);
            });
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // If checking or posting throws, the in-flight mark is dropped so the request is not
            // blocked for good.
            inFlightKeys.remove(key);
        }
    }
}
