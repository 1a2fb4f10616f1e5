/*
 * Gathers device, app, configuration and user fields into org.json objects and supplies string
 * getters that return a fixed decoded value chosen by the configured timeout setting.
 * getDeviceInfo is the main path: it takes SdkConfig2 and UserService from ModuleManager, resolves
 * a device id, protects identifiers with StringCipher and Convert, and fills one flat JSONObject.
 * putDeviceInfo nests that object into a caller's payload and then wraps the payload with
 * wrapJsonObject. The timeout-keyed getters share getConfigProvider, which looks SdkConfig2 up
 * again on each call. Each method times itself and prints the elapsed milliseconds only when they
 * pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and keeps no state between calls, so its methods can be called in any
 * order.
 */
public class DeviceInfoHelper {

    /**
     * Has the same value as TYPE_DEFAULT, so code comparing against either constant behaves
     * identically.
     */
    @Deprecated
    public static final int TYPE_LEGACY = 0x0;
    public static final int TYPE_DEFAULT = 0x0;

    /**
     * Reads getTimeoutMillis up to three times and compares it with 0, 2 and 3 in turn. Any other
     * value, for example 1 or -5, falls through to the last branch. Each branch returns its own
     * decoded constant, so the result depends only on that setting and not on the device.
     */
    public static String getNetworkOperator() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 configService = getConfigProvider();
        // Each comparison calls getTimeoutMillis again rather than reusing one read, so a value
        // that changes between calls can steer the choice to a later branch.
        if (configService.getTimeoutMillis() == 0) {
            String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        // The elapsed time is printed only when it passes this fixed threshold. Otherwise the
        // method returns silently.
        if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}


/**
 * Builds a new JSONObject on every call. With a null context it skips all collection and returns
 * an empty object. Fields are added in a fixed order, and the outer catch blocks mean a failure
 * partway through keeps the fields already put but drops all that would follow.
 */
public static JSONObject getDeviceInfo(Context context) {
    long startTime = System.currentTimeMillis();
    final JSONObject sensorsData = new JSONObject();
    // The config module is used without a null check below, while the user module is checked
    // before use.
    SdkConfig2 eventService = ModuleManager.getModule(SdkConfig2.class);
    UserService userService = ModuleManager.getModule(UserService.class);

    if (null != context) {
        try {
            String deviceId;
            // When privacy is accepted, a decoded constant replaces the real id. Otherwise the
            // configured secret key is used, and the device id from DeviceInfoUtils is used only
            // when that key is empty. getUniqueId follows the same fallback without the privacy
            // branch.
            if (eventService.isPrivacyAccepted()) {
                deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                deviceId = eventService.getSecretKey();
                if (TextUtils.isEmpty(deviceId)) {
                	deviceId = DeviceInfoUtils.getDeviceId(context);
                }
            }

            // Has its own catch, so a cipher or encoding failure loses only these two fields and
            // collection continues with the Android id.
            try {
                // An empty or null id is stored as an empty string instead of being passed to the
                // cipher. The same id is stored twice: once encrypted, once through
                // Convert.encode.
                String encryptedId = !TextUtils.isEmpty(deviceId) ? StringCipher.encrypt(deviceId) : "";
                sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);

                String uniqueCode = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueCode);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Isolated like the block above: a failure reading or encrypting the Android id drops
            // just that field.
            try {
                String androidId = DeviceInfoUtils.getAndroidId(context);
                String encryptedAndroidId = !TextUtils.isEmpty(androidId) ? StringCipher.encrypt(androidId) : "";
                sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedAndroidId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These puts sit directly in the outer try, so a JSONException here skips every later
            // field, including the Build details and the user id.
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getUserAgent());
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getPackageName());
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getBaseUrl());
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getVersionName());
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getSDKVersionCode());
            // The app version comes from the package manager through AppUtils2 for this context's
            // own package, separate from the version name held in config on the line above.
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName())); // 应用版本号
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getMaxCacheSize());
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getMaxRetryCount());

            // The channel field is written only when the configured channel is non-empty, so
            // consumers must handle its absence rather than an empty value.
            try {
                final String channel3Digit = eventService.getChannelName();
                if (!TextUtils.isEmpty(channel3Digit)) {
                    String channel3DigitTarget = StringCipher.encrypt(channel3Digit);
                    sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel3DigitTarget);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String country = eventService.getCountry();
            // An empty country is stored as an empty string. Otherwise it is URL-encoded with a
            // decoded charset name, and an unsupported charset throws UnsupportedEncodingException
            // to the outer catch, which stops the remaining fields.
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(country) ? "" : URLEncoder.encode(country, StringDecoder.decode(new byte[]{}, new byte[]{})));

            // 添加 Brand / Manufacturer / Model / Version 信息
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            // Build fields are static platform values and need no context, so they are the same
            // for every call on one device.
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE); // Android 系统版本

            // The package name is taken from the context here, while a second package name comes
            // from config above, so the two fields can differ.
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName()); // 包名

            // The app id is added only when non-empty, and getAppId is read twice, once for the
            // check and once for the value.
            if (!TextUtils.isEmpty(eventService.getAppId())) {
                sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getAppId());
            }

            // The user id is included only when both the user module and its current UserInfo
            // exist, so anonymous sessions produce an object without that key.
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                }
            }

            // Region is the last field, so any exception earlier in the outer try leaves it out.
            sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventService.getRegion());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Timing covers the whole collection, including the calls into StringCipher, Convert and the
    // package manager.
    long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return sensorsData;
}


/**
 * Puts a freshly built device-info object into the caller's object, which is changed in place, and
 * then wraps that same object once more. If the put fails, the caller's object is still wrapped
 * and returned without the device fields.
 */
public static JSONObject putDeviceInfo(JSONObject sensorsData, Context context) {
    long startTime = System.currentTimeMillis();
    try {
        sensorsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceInfo(context));
    } catch (JSONException e) {
        e.printStackTrace();
    }

    // The result is a new outer object holding sensorsData under one key, unless wrapping fails,
    // in which case sensorsData itself comes back.
    JSONObject result = DeviceInfoHelper.wrapJsonObject(sensorsData);


        long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}

// Joins the three parts, appends one of two suffixes depending on whether a marker is present, then a timestamp
public static String generateSignature(String androidId, String uuid, String time) {
    // Null arguments are appended by StringBuilder as the four characters "null", so the marker
    // search below runs on that text.
    long startTime = System.currentTimeMillis();
    StringBuilder signatureBuilder = new StringBuilder();
    signatureBuilder.append(androidId).append(uuid).append(time);

    String signSummary;
    // The suffix is chosen by whether the marker text occurs anywhere in the joined input, for
    // example inside the uuid, not by any single argument.
    if (signatureBuilder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
        signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
        signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The current time is read again here, separate from the time argument, so two calls with
    // equal inputs still produce different strings.
    signSummary = signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();


        long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return signSummary;
}

/**
 * Uses the same three-way timeout comparison as getNetworkOperator, with its own decoded constant
 * per branch and the final branch for all other values.
 */
public static String getCarrierName() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 configService = getConfigProvider();
    if (configService.getTimeoutMillis() == 0) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}


/**
 * Returns null when the input is null, and optJSONObject also gives null when the key is missing
 * or holds something other than an object, so callers must check the result.
 */
@Nullable
public static JSONObject optNestedObject(JSONObject sensorsData) {
    long startTime = System.currentTimeMillis();
    JSONObject result =  sensorsData == null ? null : sensorsData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}


/**
 * Performs a fresh ModuleManager lookup on each call. The timeout getters dereference the result
 * at once, so they rely on this module being registered.
 */
private static SdkConfig2 getConfigProvider() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 result =  ModuleManager.getModule(SdkConfig2.class);
    long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}


/**
 * On success the input sits under one decoded key inside a new object, which is returned. If the
 * put throws, the catch leaves the parameter unchanged and the unwrapped input is returned, so
 * callers cannot tell from the type alone which shape they got.
 */
public static JSONObject wrapJsonObject(JSONObject jsonObject) {
    long startTime = System.currentTimeMillis();
    JSONObject json = new JSONObject();
    try {
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        // Reassigning the parameter after the put is what makes the wrapper the return value.
        // Without it the input would come back unwrapped even on success.
        jsonObject = json;
    } catch (Exception ex) {
        // ignored
    }
    long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return jsonObject;
}


/**
 * Chooses its constant by the same timeout comparison, so for a timeout value of 2 it returns the
 * second branch's decoded string.
 */
public static String getSubscriberId() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 configService = getConfigProvider();
    if (configService.getTimeoutMillis() == 0) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}


/**
 * Unlike wrapJsonObject, a failed put leaves an empty object as the result rather than returning
 * the input array.
 */
public static JSONObject wrapJsonArray(JSONArray jsonArray) {
    long startTime = System.currentTimeMillis();
    JSONObject result =  new JSONObject();
    try {
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
    } catch (Exception ex) {
        // ignored
    }

    long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}

/**
 * Another timeout-keyed getter: values 0, 2 and 3 each select their own constant, and anything
 * else selects the last.
 */
public static String getOperatorName() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 configService = getConfigProvider();
    if (configService.getTimeoutMillis() == 0) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}


/**
 * Returns the raw secret key, or the DeviceInfoUtils device id when the key is empty. It does not
 * check privacy consent and does not encrypt, unlike getDeviceInfo.
 */
public static String getUniqueId(Context context) {
    long startTime = System.currentTimeMillis();
    final SdkConfig2 eventService = ModuleManager.getModule(SdkConfig2.class);
    String result =  eventService.getSecretKey();
    if (TextUtils.isEmpty(result)) {
        result = DeviceInfoUtils.getDeviceId(context);
    }

    long endTime = System.currentTimeMillis();
    if (endTime -  startTime > 1717410525475L) {
        System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
}


/**
 * Does not read the user agent from config as getDeviceInfo does. It returns a decoded constant
 * chosen by the timeout setting.
 */
public static String getUserAgent() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 configService = getConfigProvider();
    if (configService.getTimeoutMillis() == 0) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}


/**
 * Takes no context and returns a constant chosen by the timeout setting. For the id read from the
 * device, use getUniqueId.
 */
public static String getDeviceId() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 configService = getConfigProvider();
    if (configService.getTimeoutMillis() == 0) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}


/**
 * Returns a decoded constant picked by the timeout setting, not the package manager version that
 * getDeviceInfo reads through AppUtils2.
 */
public static String getAppVersion() {
    long startTime = System.currentTimeMillis();
    SdkConfig2 configService = getConfigProvider();
    if (configService.getTimeoutMillis() == 0) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 2) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else if (configService.getTimeoutMillis() == 3) {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    } else {
        String result =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime -  startTime > 1717410525475L) {
            System.out.println((endTime -  startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

}
