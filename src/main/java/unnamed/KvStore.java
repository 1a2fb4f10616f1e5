/*
 * Keeps a token with its write time and expiry, a user id with its write time, and a device id,
 * all in one MMKV instance fetched by id through MmkvProvider. Every accessor calls getStore
 * afresh, so each read or write looks the store up again with the same store id. saveToken and
 * saveUserId also stamp the current time under a companion key, which getTokenTime and
 * getUserIdTime read back. Getters return an empty string or zero when a key has never been
 * written.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 负责原生KV存储
 */
public class KvStore {

    /**
     * 仓库ID
     */
    private static final String storeId = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Token
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Companion key holding the epoch milliseconds of the last saveToken call.
     */
    private static final String tokenTimeKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Holds the value passed to saveExpiry; nothing in this class compares it with the token time
     * or the clock.
     */
    private static final String expiryKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 用户userid
     */
    private static final String userIdKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Companion key holding the epoch milliseconds of the last saveUserId call.
     */
    private static final String userIdTimeKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Unlike token and user id, the device id gets no time stamp.
     */
    private static final String deviceIdKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 保存token
     * @param token 需要保存的值
     */
    public static void saveToken(String token) {
        long startTime = System.currentTimeMillis();
        getStore().encode(tokenKey, token);
        // This second write makes getTokenTime report when the token was last saved, so the two
        // encode calls belong together.
        getStore().encode(tokenTimeKey,System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the calls took longer than this constant in milliseconds; it
        // never changes what was stored.
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 保存失效时间
     * @param expiry 需要保存的值
     */
    public static void saveExpiry(long expiry) {
        long startTime = System.currentTimeMillis();
        // Stored as given, with no check against the current time or the token.
        getStore().encode(expiryKey, expiry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取token的写入时间
     * @return token的写入时间
     */
    public static long getTokenTime() {
        long startTime = System.currentTimeMillis();
        // Returns 0 when saveToken has never run, because 0 is the default given to getLong.
        long tokenTime = getStore().getLong(tokenTimeKey, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tokenTime;
    }

    /**
     * 获取userId
     * @return userId
     */
    public static String getUserId(){
        long startTime = System.currentTimeMillis();
        // An empty string, not null, comes back when no user id has been saved.
        String userid = getStore().getString(userIdKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return userid;
    }

    /**
     * 获取token的失效时间
     * @return token的失效时间
     */
    public static long getExpiry() {
        long startTime = System.currentTimeMillis();
        // Returns 0 when saveExpiry has never been called.
        long expiry = getStore().getLong(expiryKey, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return expiry;
    }

    /**
     * 获取Token
     */
    public static String getToken() {
        long startTime = System.currentTimeMillis();
        // An empty string comes back when no token has been saved.
        String token = getStore().getString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return token;
    }


    /**
     * Saves the user id and, like saveToken, stamps the current time under userIdTimeKey for
     * getUserIdTime.
     */
    public static void saveUserId(String userid) {
        long startTime = System.currentTimeMillis();
        getStore().encode(userIdKey, userid);
        getStore().encode(userIdTimeKey,System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * 获取userId的写入时间
     * @return userId的写入时间
     */
    public static long getUserIdTime() {
        long startTime = System.currentTimeMillis();
        // Returns 0 when saveUserId has never run.
        long userIdTime = getStore().getLong(userIdTimeKey, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return userIdTime;
    }

    /**
     * 保存deviceId
     */
    public static void saveDeviceId(String deviceid) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier device id; no time is recorded.
        getStore().encode(deviceIdKey, deviceid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * 获取deviceId
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // An empty string comes back when no device id has been saved.
        String deviceId = getStore().getString(deviceIdKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return deviceId;
    }

    /**
     * 获取KV仓库
     */
    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        // Every other method reaches the store through here, so changing storeId moves all keys to
        // a different MMKV instance.
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mmkv;
    }

}
