/*
 * Adds a token and a signature to a JSON request in place. signRequest takes the token from
 * getSecretKey, which caches an encryption of the SdkConfig2 package name. It takes the signature
 * from computeSign, which builds a payload from three request fields and computes an HMAC of it
 * keyed by the SdkConfig2 process name, as uppercase hex. The request changes only when both
 * values are non-empty. The field keys, the algorithm name and the charset all come from
 * StringDecoder when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求签名生成器
 * 负责生成请求签名和令牌
 */
public class RequestSigner {

    /**
     * Volatile, so a value written inside the lock is seen by later callers that read it outside
     * the lock; null means it is not computed yet.
     */
    private static volatile String secretKey;
    private static final String charsetName;
    private static final String tokenKey;
    private static final String signKey;
    private static final String hmacAlgorithm;

    static {
        // These decoded names are fixed for the life of the class and are used as JSON keys, the
        // HMAC algorithm name and the byte encoding.
        tokenKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        signKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        hmacAlgorithm = StringDecoder.decode(new byte[] {}, new byte[] {});
        charsetName = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static void signRequest(JSONObject requestData) {
        long startTime = System.currentTimeMillis();

        String token = getSecretKey();
        String signature = computeSign(requestData);

        boolean isTokenValid = !TextUtils.isEmpty(token);
        boolean isSignValid = !TextUtils.isEmpty(signature);
        boolean bothValid = isTokenValid && isSignValid;

        // A missing token or signature leaves the request unsigned. If the first put succeeds and
        // the second throws, the token stays in without a signature.
        if (bothValid) {
            try {
                requestData.put(tokenKey, token);
                requestData.put(signKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null when the process name used as the key is empty, or when hmacHex throws;
     * signRequest treats both cases as invalid.
     */
    private static String computeSign(JSONObject requestData) {
        long startTime = System.currentTimeMillis();

        String appSecret = getAppSecret();
        boolean secretInvalid = TextUtils.isEmpty(appSecret);
        if (secretInvalid) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525477L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        String signPayload = buildSignPayload(requestData);

        String result = null;
        try {
            result = hmacHex(appSecret, signPayload);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    private static String hmacHex(String secret, String payload) throws Exception {
        long startTime = System.currentTimeMillis();

        byte[] secretBytes = secret.getBytes(charsetName);
        SecretKeySpec keySpec = new SecretKeySpec(secretBytes, hmacAlgorithm);

        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(keySpec);

        byte[] payloadBytes = payload.getBytes(charsetName);
        byte[] digest = mac.doFinal(payloadBytes);

        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking gives 0 to 255, and OR-ing 0x100 forces three hex digits, so substring keeps
            // two digits with a leading zero. For example 0x0A gives 266, then "10a", then "0a",
            // and -1 gives 511, then "1ff", then "ff".
            int intVal = b & 0xff;
            String hexStr = Integer.toHexString(intVal | 0x100);
            sb.append(hexStr.substring(1, 3));
        }
        String result = sb.toString().toUpperCase();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static String buildSignPayload(JSONObject requestData) {
        long startTime = System.currentTimeMillis();

        // optString yields an empty string for a missing key, which triggers the fallback to the
        // encrypted field.
        String content = requestData.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean isEmpty = TextUtils.isEmpty(content);

        if (isEmpty) {
            boolean hasEncoded = requestData.has(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (hasEncoded) {
                content = requestData.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                try {
                    // If decryption throws, content keeps the still-encrypted value and signing
                    // continues with it.
                    content = StringCipher.decrypt(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuilder buffer = new StringBuilder();
        String stringField = requestData.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // optLong gives 0 when the field is missing, so "0" is appended.
        long longField = requestData.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}));

        // The three decoded prefixes and the three field values are joined in a fixed order, so
        // both sides must build the same string to get the same HMAC.
        buffer.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(String.valueOf(stringField))
              .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(String.valueOf(content))
              .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(String.valueOf(longField));

        String payload = buffer.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return payload;
    }

    private static String getDeviceId() {
        long startTime = System.currentTimeMillis();

        // Returns the package name from the SdkConfig2 module; it feeds only getSecretKey.
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String packageName = config.getPackageName();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return packageName;
    }

    private static String getSecretKey() {
        long startTime = System.currentTimeMillis();

        boolean needsRefresh = secretKey == null;
        // An empty package name or a failing encrypt leaves the field null, so the next call tries
        // again.
        if (needsRefresh) {
            synchronized (RequestSigner.class) {
                String deviceId = getDeviceId();
                boolean deviceIdValid = !TextUtils.isEmpty(deviceId);

                if (deviceIdValid) {
                    try {
                        secretKey = StringCipher.encrypt(deviceId);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    secretKey = null;
                }
            }
        }

        String result = secretKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static String getAppSecret() {
        long startTime = System.currentTimeMillis();

        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        // The process name from SdkConfig2 serves as the HMAC key.
        String processName = config.getProcessName();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return processName;
    }
}
