/*
 * Wraps remote endpoints for accounts, invite codes, goods, orders and payments behind the
 * FunctionInnerBuy interface, passing every result to the caller's callbacks. Each public method
 * calls one EndpointPostClient method, and its listener turns the JSON reply into a callback and
 * sometimes updates the cache. An account id, invite code, fetch time and session key are held
 * both in fields and in MMKV. The constructor loads them, getAccountInfo and bindInviteCode
 * refresh them, and pay and subscribe overwrite the id. setUserId must run before pay,
 * getOrderList or subscribe, because those read the userId field.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyServiceImpl implements FunctionInnerBuy {

    /**
     * Name of the MMKV store that clearStore wipes and persistCache writes to; KEY_ID and
     * KEY_SESSION are the keys persistCache writes there.
     */
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held for the life of the service; it feeds device info for the session key and is the
     * context passed to the type-1 payment handler.
     */
    private Application application;
    /**
     * The single client every request in this class goes through; it is built from the same
     * Application in the constructor.
     */
    private EndpointPostClient endpointClient;
    /**
     * Set only through setUserId and sent with pay, getOrderList and subscribe requests; it is
     * null until setUserId is called.
     */
    private String userId;
    /**
     * Cached account id; a value above zero lets getAccountInfo answer without a request, and 0
     * means nothing is cached.
     */
    private long cachedId;
    /**
     * Cached invite code; a non-empty value makes bindInviteCode answer locally instead of
     * posting.
     */
    private String cachedCode;
    /**
     * Time in milliseconds of the last successful account fetch; 0 means no fetch has been
     * recorded.
     */
    private long cacheTime;
    /**
     * Session key loaded from storage in the constructor; getAccountInfo compares it with a
     * freshly built key to detect a changed device or channel.
     */
    private String savedSessionKey;
    /**
     * Restores the cached account state from MMKV so the first getAccountInfo call can skip the
     * network.
     */
    public BuyServiceImpl(Application application) {
        this.application = application;
        this.endpointClient = new EndpointPostClient(application);
        // The store name and keys come from decoded strings; the id and code reads pass explicit
        // defaults of 0 and "", while the time and session reads rely on MMKV's own defaults.
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedId = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedCode = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // May be null when nothing was saved; getAccountInfo checks it with TextUtils.isEmpty,
        // which accepts null.
        this.savedSessionKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Builds an identity string by joining a device-info field, the SDK device token and the app
     * channel with no separator; it is stored after a fetch and later compared to tell whether
     * cached data belongs to the current setup.
     */
    private String buildSessionKey() {
        long startTime = System.currentTimeMillis();
        String sessionKey = DeviceInfoHelper.getDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + SdkBootstrap.getDeviceToken()
                + SdkBootstrap.getAppConfig().getChannel();
        // Most methods measure their own run time like this and print it only above the fixed
        // threshold; the check never changes what the method returns.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionKey;
    }


    /**
     * Builds a four-field JSON event for one payment outcome (order token, order type, status
     * code, message) and sends it through the SdkConfig2 module.
     */
    private void reportBuyEvent(String orderId, int orderType,
                                int statusCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        // A failed put is caught and printed, and the event is still reported with whatever fields
        // were added before the failure.
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderType);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.getModule(SdkConfig2.class).reportEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Wipes every key in STORE_NAME; getAccountInfo calls it when the stored session key no longer
     * matches the current one.
     */
    private void clearStore() {
        long startTime = System.currentTimeMillis();
        MmkvProvider.getMmkv(STORE_NAME).clearAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sets the in-memory id and writes the id and a freshly built session key to STORE_NAME. It
     * leaves cachedCode and cacheTime unchanged.
     */
    private void persistCache(long tokenId) {
        long startTime = System.currentTimeMillis();
        this.cachedId = tokenId;
        MMKV mmkv = MmkvProvider.getMmkv(STORE_NAME);
        mmkv.encode(KEY_ID, tokenId);
        mmkv.encode(KEY_SESSION, buildSessionKey());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the id sent with later order and payment requests; it does no validation, so null or
     * empty values pass through unchanged.
     */
    @Override
    public void setUserId(String uid) {
        long startTime = System.currentTimeMillis();
        this.userId = uid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from the cache when possible and otherwise fetches from the server, always calling
     * onSuccess, even when the request fails.
     */
    @Override
    public void getAccountInfo(SuccessCallback<AccountInfo> callback) {
        long startTime = System.currentTimeMillis();
        // The reset runs only when a session key was saved before and differs from the current
        // one. The memory fields are cleared along with the store so the cache checks below miss
        // and a new request is made. savedSessionKey is not reassigned here.
        if (!TextUtils.isEmpty(savedSessionKey) && !buildSessionKey().equals(savedSessionKey)) {
            clearStore();
            cachedId = 0L;
            cachedCode = "";
            cacheTime = 0L;
        }
        // First cache hit: a positive id is returned straight away with the cached code. For
        // example, cachedId 42 and code "abc" yield an info object with id 42 and code "abc" and
        // no request.
        if (cachedId > 0) {
            AccountInfo info = new AccountInfo();
            info.setId(cachedId);
            info.setInviteCode(cachedCode);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Second cache hit: a recent fetch time counts even though cachedId is not positive when
        // this line is reached. The caller then gets that non-positive id and the cached code
        // without a request until CacheClock says the period has passed.
        if (cacheTime > 0 && CacheClock.isWithinPeriod(System.currentTimeMillis(), cacheTime)) {
            AccountInfo info = new AccountInfo();
            info.setId(cachedId);
            info.setInviteCode(cachedCode);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only on a cache miss; the reply updates memory and MMKV before the callback
        // fires.
        endpointClient.postEmpty(new Response.Listener() {
            // Reads the code and id from the reply, normalises one sentinel code value to "", and
            // then caches and persists everything.
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                String code = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long id = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A code equal to the decoded sentinel is treated as having no invite code, so
                // bindInviteCode will not treat it as already bound.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    code = "";
                }
                AccountInfo info = new AccountInfo();
                info.setId(id);
                info.setInviteCode(code);
                cachedId = id;
                cachedCode = code;
                // Recording the fetch time here is what lets the time-based cache branch answer
                // later calls.
                cacheTime = System.currentTimeMillis();
                MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheTime);
                // Saving the current session key lets a later getAccountInfo detect a change and
                // clear this data.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buildSessionKey());
                callback.onSuccess(info);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525277L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525277L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        AccountInfo info = new AccountInfo();
                        info.setId(0L);
                        info.setInviteCode("");
                        callback.onSuccess(info);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds an invite code once. An empty code fails with -1, and a code already cached is checked
     * locally, giving success if it is the same and error 2 if it differs. Only an unbound account
     * posts to the server.
     */
    @Override
    public void bindInviteCode(String invitationCode, final SuccessCallback<String> successCallback,
                       final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(invitationCode)) {
            // This is the only branch that guards against a null errorCallback; the later branches
            // call it directly.
            if (errorCallback != null) {
                errorCallback.onError(new ResponseError(
                        -1,
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a code already bound, no request is sent, so a second bind attempt costs nothing
        // and cannot rebind.
        if (!TextUtils.isEmpty(cachedCode)) {
            if (cachedCode.equals(invitationCode)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ResponseError(
                        2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        endpointClient.postSingleValue(
                invitationCode,
                new Response.Listener() {
                    // Server status 1 means the bind succeeded and the code is cached in memory
                    // and MMKV; statuses 2 and 3 are passed on unchanged, and any other status,
                    // including a missing field read as 0, becomes error 0.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code != 1) {
                            switch (code) {
                                case 2:
                                    errorCallback.onError(new ResponseError(
                                            2,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    );
                                    break;
                                case 3:
                                    errorCallback.onError(new ResponseError(
                                            3,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    );
                                    break;
                                default:
                                    errorCallback.onError(new ResponseError(
                                            0,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    );
                                    break;
                            }
                        } else {
                            cachedCode = invitationCode;
                            // Persisting the code means a restarted app also takes the local path
                            // in bindInviteCode and does not post again.
                            MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), invitationCode);
                            successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        errorCallback.onError(new ResponseError(500, error.getMessage()));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setUserId last stored, or null if it was never called.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String id = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Lists goods with no filter by passing a null code to getGoodsListByCode.
     */
    @Override
    public void getGoodsList(SuccessCallback<JSONArray> successCallback,
                         ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        getGoodsListByCode(null, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the optional code and passes on the array field of the reply. A missing or non-array
     * field becomes error -1, and transport failures are converted with
     * ResponseError.fromVolleyError.
     */
    @Override
    public void getGoodsListByCode(String code, SuccessCallback<JSONArray> successCallback,
                           ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        endpointClient.postOptionalValue(code, (response) -> {
            long callStart = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                successCallback.onSuccess(array);
            } else {
                errorCallback.onError(new ResponseError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1717410525278L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, (error) -> {
            long callStart = System.currentTimeMillis();
            errorCallback.onError(ResponseError.fromVolleyError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1717410525278L) {
                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an order on the server and then hands the decrypted order payload to a handler for
     * the order type. Type 1 goes to the AdCallback3 module with the Application, and type 2 goes
     * to the AuthService module with the given Activity. Each outcome is reported to the caller,
     * to AdStatusReporter and as a buy event.
     */
    @Override
    public void pay(Activity activity, int orderType,
                          final OrderRequest request, final SuccessCallback<OrderResult> successCallback,
                          final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only types 0, 1 and 2 are accepted; anything else fails with -1 before any request is
        // made.
        if (orderType != 0
                && orderType != 1
                && orderType != 2) {
            errorCallback.onError(new ResponseError(
                    -1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // type 0 is handled the same as type 1
        if (orderType == 0) {
            orderType = 1;
        }
        // Copied into a final local so the nested listeners can read the normalised type.
        final int finalOrderType = orderType;
        endpointClient.postExtended(userId,
                request.getProductId(),
                request.getAmount(),
                finalOrderType,
                request.getDescription(),
                new Response.Listener() {
                    // A null reply fails with -1. Otherwise the token, the encrypted order and the
                    // id are read, and the id is persisted before decryption. As a result, a
                    // decryption failure still leaves the new id cached.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        if (response == null) {
                            errorCallback.onError(new ResponseError(
                                    -1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717410525276L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String cPayOrder = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long id = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Overwrites cachedId and the stored session key. A positive id here makes
                        // later getAccountInfo calls return it from the cache.
                        persistCache(id);

                        try {
                            // Any exception from decryption or from starting either handler is
                            // caught below and reported as -1.
                            String aPayOrder = StringCipher.decrypt(cPayOrder);
                            // Because type 0 was mapped to 1, only types 1 and 2 reach this point,
                            // and each has its own handler.
                            if (finalOrderType == 1) {
                                ModuleManager.getModule(AdCallback3.class)
                                        .onAction(application, aPayOrder, new MessageInfo() {
                                            @Override
                                            public void onFailure(int errorCode, String errorMessage) {
                                                long startTime = System.currentTimeMillis();
                                                AdStatusReporter.reportStatusCode(errorCode, errorMessage);
                                                errorCallback.onError(new ResponseError(errorCode,
                                                        errorMessage));
                                                reportBuyEvent(token, finalOrderType, errorCode, errorMessage);
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1717410525275L) {
                                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }

                                            @Override
                                            public void onSuccess() {
                                                long startTime = System.currentTimeMillis();
                                                AdStatusReporter.reportText(token);
                                                OrderResult tokenInfo = new OrderResult();
                                                tokenInfo.setOrderId(token);
                                                successCallback.onSuccess(tokenInfo);
                                                reportBuyEvent(token, finalOrderType, 200, "");
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1717410525275L) {
                                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }
                                        });
                            } else if (finalOrderType == 2) {
                                ModuleManager.getModule(AuthService.class)
                                        .startPayment(activity, aPayOrder, token, new AdEventListener() {
                                            @Override
                                            public void onError(int errorCode, String errorMessage) {
                                                long startTime = System.currentTimeMillis();
                                                AdStatusReporter.reportStatusCode(errorCode, errorMessage);
                                                errorCallback.onError(new ResponseError(errorCode,
                                                        errorMessage));
                                                reportBuyEvent(token, finalOrderType, errorCode, errorMessage);
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1717410525275L) {
                                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }

                                            @Override
                                            public void onAdLoaded() {
                                                long startTime = System.currentTimeMillis();
                                                AdStatusReporter.reportText(token);
                                                OrderResult tokenInfo = new OrderResult();
                                                tokenInfo.setOrderId(token);
                                                successCallback.onSuccess(tokenInfo);
                                                reportBuyEvent(token, finalOrderType, 200, "");
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1717410525275L) {
                                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            AdStatusReporter.reportStatusCode(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            errorCallback.onError(new ResponseError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                (error) -> {
                    long callStart = System.currentTimeMillis();
                    ResponseError info = ResponseError.fromVolleyError(error);
                    AdStatusReporter.reportStatusCode(info.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getMessage());
                    errorCallback.onError(info);
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1717410525278L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs pay as order type 1 on the current top activity. The type-1 path passes the Application
     * to its handler, so that path does not depend on the activity.
     */
    @Override
    public void payOnTopActivity(OrderRequest request,
                        SuccessCallback<OrderResult> successCallback,
                        ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1,
                request, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts userId and passes on the array field of the reply. A missing field gives -1, and
     * transport errors go through ResponseError.fromVolleyError.
     */
    @Override
    public void getOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        endpointClient.postOptionalKey(
                userId,
                (response) -> {
                    long callStart = System.currentTimeMillis();
                    JSONArray outputData = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (outputData != null) {
                        successCallback.onSuccess(outputData);
                    } else {
                        errorCallback.onError(new ResponseError(
                                -1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1717410525278L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                (error) -> {
                    long callStart = System.currentTimeMillis();
                    errorCallback.onError(ResponseError.fromVolleyError(error));
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1717410525278L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a subscription order with a fixed type of 2, but only if a specific package is
     * installed. The decrypted order payload is opened through AuthService.openUrl with the SDK
     * Application, and the token is returned as the order id.
     */
    @Override
    public void subscribe(final OrderRequest request,
                       final SuccessCallback<OrderResult> successCallback,
                       final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // A missing package fails with -1 before any request is made.
        if (!AppUtils2.isPackageInstalled(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ResponseError(
                    -1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        endpointClient.postWithIntValue(
                userId,
                request.getProductId(),
                2,
                new Response.Listener() {
                    // Same reply handling as pay: a null reply fails with -1, and the id is
                    // persisted before decryption, so a later failure still leaves it cached.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        if (response == null) {
                            errorCallback.onError(new ResponseError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            );
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717410525276L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        String cPayOrder = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long id = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        persistCache(id);

                        try {
                            String aPayOrder = StringCipher.decrypt(cPayOrder);
                            // Success is reported right after openUrl returns, so the callback
                            // means the payload was opened, not that the subscription was
                            // completed.
                            ModuleManager.getModule(AuthService.class).openUrl(SdkBootstrap.getApplication(), aPayOrder);

                            OrderResult tokenInfo = new OrderResult();
                            tokenInfo.setOrderId(token);
                            successCallback.onSuccess(tokenInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ResponseError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                (error) -> {
                    long callStart = System.currentTimeMillis();
                    errorCallback.onError(ResponseError.fromVolleyError(error));
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1717410525278L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the pay order and maps the whole JSON reply onto OrderStatus with fastjson. A null
     * parse result gives -1, and transport errors go through ResponseError.fromVolleyError.
     */
    @Override
    public void queryOrderStatus(String payOrder, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        endpointClient.postOptionalSingle(payOrder,
                new Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // The reply is turned back into text so fastjson can bind it to
                        // OrderStatus fields by name. A null response would throw here before the
                        // null check.
                        OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                        if (status != null) {
                            successCallback.onSuccess(status);
                        } else {
                            errorCallback.onError(new ResponseError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        errorCallback.onError(ResponseError.fromVolleyError(error));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525276L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
