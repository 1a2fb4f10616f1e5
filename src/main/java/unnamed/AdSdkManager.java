/*
 * Starts a device-ID library (Main) once through a lazily created singleton, asks it for a query
 * ID, and uses that ID as a user key. init checks the config, restores a stored key into
 * SdkBootstrap's header params, initializes Main and calls requestQueryId, whose callback is
 * handleQueryId. handleQueryId validates the ID, asks for a new one at most once, and otherwise
 * passes it to applyUserKey before reporting the outcome. applyUserKey either fetches user info at
 * once through loadUserInfo or parks the key in pendingKey for resumePending to load later.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdSdkManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AdSdkManager instance;
    /**
     * Set only in init, after the nickname check; requestQueryId, the debug toast and
     * onUserInfoResponse all read it, so init must succeed first.
     */
    private Context appContext;
    /**
     * Key held back by applyUserKey while UserService has no user info; resumePending loads it and
     * then clears it, and a newer deferred key overwrites an older one.
     */
    private String pendingKey;
    /**
     * Counts invalid query IDs for the whole life of the singleton and is never reset, so only the
     * first invalid result leads to a second request.
     */
    private int initCount = 0;


    /**
     * 应用设备标识符
     */
    private void applyUserKey(String str) {
        long startTime = System.currentTimeMillis();

        // An ID equal to the query ID already in SdkBootstrap's extra params only logs and
        // returns: no header param is added and no request is made.
        if (str.equals(SdkBootstrap.getExtraParams().getQueryId())) {
            String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            String message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.warn(tag, message);
            long elapsedMillis = System.currentTimeMillis() - startTime;
            if (elapsedMillis > 1717410525100L) {
                System.out.println(elapsedMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The header param is added before the user-info check, so a deferred key is already
        // attached to later requests.
        SdkBootstrap.addHeaderParam(str);
        UserService svc = ModuleManager.getModule(UserService.class);
        // Without user info the fetch is postponed rather than dropped; resumePending must be
        // called once user info exists.
        if (svc.getUserInfo() == null) {
            this.pendingKey = str;
            String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            String message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.warn(tag, message);
            long elapsedMillis = System.currentTimeMillis() - startTime;
            if (elapsedMillis > 1717410525100L) {
                System.out.println(elapsedMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadUserInfo(str);

        long elapsedMillis = System.currentTimeMillis() - startTime;
        if (elapsedMillis > 1717410525100L) {
            System.out.println(elapsedMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void loadUserInfo(String str) {
        long startTime = System.currentTimeMillis();

        UserService svc = ModuleManager.getModule(UserService.class);

        // Asynchronous: success goes to onUserInfoResponse with the same key; failure only logs
        // the response, so a failed key is neither stored nor retried.
        svc.getJsonData(
                str,
                (JSONObject response) -> onUserInfoResponse(str, response),
                (VolleyError error) -> {
                    long innerStart = System.currentTimeMillis();

                    String tag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    // networkResponse is null when Volley got no response at all, and the
                    // concatenation then logs the word null.
                    String message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.networkResponse;
                    Logger.info(tag, message);

                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1717410525100L) {
                        System.out.println(innerElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
        );

        long outerElapsed = System.currentTimeMillis() - startTime;
        if (outerElapsed > 1717410525100L) {
            System.out.println(outerElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void handleQueryId(String str) {
        long startTime = System.currentTimeMillis();

        boolean validId = false;
        // An ID is valid only if it is non-empty and, after trimming, has at least one character
        // other than '0'; for example "000" and "" are invalid, and " 0a0 " is valid because of
        // the 'a'.
        if (!TextUtils.isEmpty(str)) {
            for (char ch : str.trim().toCharArray()) {
                if (ch != '0') {
                    validId = true;
                    break;
                }
            }
        }

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + str);

        if (!validId) {
            String msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), msg);

            // The toast is shown only in debug mode and only when the network is connected.
            if (SdkBootstrap.isDebug() && DeviceInfoUtils.isNetworkConnected(appContext)) {
                ToastUtils2.showToast(appContext, msg, true);
            }

            // Pre-increment: the first invalid ID makes the count 1, so a new request is made and
            // the method returns without telling the listener; a second invalid ID makes it 2 and
            // falls through to report false.
            if (++initCount <= 1) {

                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525100L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            applyUserKey(str);
        }

        // The listener receives the query ID held in SdkBootstrap's extra params rather than str
        // itself.
        ResultCallback11 callback = SdkBootstrap.getAppConfig().getListener();
        if (callback != null) {
            callback.onResult(validId, SdkBootstrap.getExtraParams().getQueryId());
        }
        AdStatusReporter.reportInitResult(validId);

        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1717410525100L) {
            System.out.println(totalElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void onUserInfoResponse(String str, JSONObject obj) {
        long startTime = System.currentTimeMillis();


        // The key is persisted only after a successful user-info response; a key that only reached
        // the header params is not saved here.
        new PrefsStore(appContext,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                .setString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), str);

        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        long elapsedMillis = System.currentTimeMillis() - startTime;
        if (elapsedMillis > 1717410525100L) {
            System.out.println(elapsedMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public static AdSdkManager getInstance() {
        long startTime = System.currentTimeMillis();

        // The first check avoids locking once the instance exists; the second, made under the
        // lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }

        AdSdkManager result = instance;
        long elapsedMillis = System.currentTimeMillis() - startTime;
        if (elapsedMillis > 1717410525100L) {
            System.out.println(elapsedMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化
     */
    public void init(Application application, AdConfig4 cfg) {
        long startTime = System.currentTimeMillis();

        String nickname = cfg.getNickname();
        // With no nickname, the listener gets (false, null) and init stops before storing the
        // context or starting Main, so nothing else in this class can run.
        if (TextUtils.isEmpty(nickname)) {
            ResultCallback11 callback = cfg.getListener();
            if (callback != null) {
                callback.onResult(false, null);
            }

            String msg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.warn(null, msg);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525100L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.appContext = application;
        PrefsStore localStore = new PrefsStore(
                application,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
        );
        String storedKey = localStore.getString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A stored non-empty key is added to the header params before any new query-ID request is
        // made.
        if (!TextUtils.isEmpty(storedKey)) {
            SdkBootstrap.addHeaderParam(storedKey);
        }

        // Main is initialized with the nickname before requestQueryId calls Main.getQueryID.
        Main.init(application, nickname);
        Main.setConfig(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
        );
        Main.setConfig(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
        );

        requestQueryId();

        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1717410525100L) {
            System.out.println(totalElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void resumePending() {
        long startTime = System.currentTimeMillis();

        // Acts only when applyUserKey deferred a key; clearing it afterwards makes a repeated call
        // do nothing.
        if (!TextUtils.isEmpty(pendingKey)) {
            loadUserInfo(pendingKey);
            pendingKey = null;
        }

        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1717410525100L) {
            System.out.println(totalElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long startTime = System.currentTimeMillis();

        // The result arrives later in handleQueryId, which may call this method once more for an
        // invalid ID.
        Main.getQueryID(
                appContext,
                SdkBootstrap.getAppId(),
                null,
                1,
                (String response) -> handleQueryId(response)
        );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525100L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


}
