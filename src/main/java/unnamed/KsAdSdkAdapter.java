/*
 * Connects KsAdSDK to the AdBase contract. init2 resolves the app id from the config, builds an
 * SdkConfig with a custom controller, initialises and starts the SDK and then calls the base
 * start(); reportState mirrors consent into the SDK's personal-recommendation switch. The
 * controller stops the SDK from reading installed packages, OAID or phone state itself and hands
 * it identifiers from DeviceInfoUtils and SdkBootstrap instead. canShow accepts formats 1 and 2,
 * while canLoad always returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdSdkAdapter extends AdBase {

    @Override
    public void reportState(final boolean consented) {
        long b = System.currentTimeMillis();
        // The base class handles the consent value first; the SDK then receives the same flag, so
        // false turns personalised recommendations off.
        super.reportState(consented);
        KsAdSDK.setPersonalRecommend(consented);
        long le = System.currentTimeMillis() - b;
        if (le > 1717410525418L) {
            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init2(final Context context, AdConfig4 appConfig) {
        long b = System.currentTimeMillis();
        String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The SDK app id comes from getSecret, its appKey from getAppId and its appWebKey from
        // getContactEmail; the latter two become empty strings in the builder when null.
        String appId = appConfig.getSecret();
        final String appKey = appConfig.getAppId();
        final String appWebKey = appConfig.getContactEmail();
        // Fallback for an empty getSecret: the first header value stored under appIdKey is used; a
        // null or empty list leaves appId empty and ends init below.
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = appConfig.getHeaderValues(appIdKey);
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        // Without an app id nothing is initialised: an error is logged and neither the SDK nor the
        // base class is started.
        if (TextUtils.isEmpty(appId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long le = System.currentTimeMillis() - b;
            if (le > 1717410525418L) {
                System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .appId(appId)
                .appName(appConfig.getDecodedVersionName())
                .showNotification(true) // 是否显示下载通知栏
                .debug(appConfig.isDebugEnabled()) // 是否开启debug模式
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // These can* hooks all return false, so the SDK relies on the getters below
                    // for device identifiers; they use the context captured by init2.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long b = System.currentTimeMillis();
                        long le = System.currentTimeMillis() - b;
                        if (le > 1717410525417L) {
                            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long b = System.currentTimeMillis();
                        long le = System.currentTimeMillis() - b;
                        if (le > 1717410525417L) {
                            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long b = System.currentTimeMillis();
                        long le = System.currentTimeMillis() - b;
                        if (le > 1717410525417L) {
                            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long b = System.currentTimeMillis();
                        // Each call queries DeviceInfoUtils afresh, so the init2 context must
                        // remain usable for as long as the SDK may ask.
                        String androidId = DeviceInfoUtils.getDeviceId(context);
                        long le = System.currentTimeMillis() - b;
                        if (le > 1717410525417L) {
                            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return androidId;
                    }

                    @Override
                    public String getImei() {
                        long b = System.currentTimeMillis();
                        String string = DeviceInfoUtils.getImei(context);
                        long le = System.currentTimeMillis() - b;
                        if (le > 1717410525417L) {
                            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return string;
                    }

                    @Override
                    public String getOaid() {
                        long b = System.currentTimeMillis();
                        // Read from SdkBootstrap at call time, so an OAID set after init2 is still
                        // returned.
                        String oaid = SdkBootstrap.getExtraParams().getOaid();
                        long le = System.currentTimeMillis() - b;
                        if (le > 1717410525417L) {
                            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }
                });
        SdkConfig sdkConfig = builder.build();
        // init must precede start; the adapter's own start() runs only once the SDK is configured
        // and started.
        KsAdSDK.init(context, sdkConfig);

        KsAdSDK.start();
        start();
        long le = System.currentTimeMillis() - b;
        if (le > 1717410525418L) {
            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int supportedFormat) {
        long b = System.currentTimeMillis();
        // Example: canShow(1) and canShow(2) are true, while canShow(0) or canShow(3) is false.
        boolean supported = supportedFormat == 1 || supportedFormat == 2;
        long le = System.currentTimeMillis() - b;
        if (le > 1717410525418L) {
            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public String getUnitId() {
        long b = System.currentTimeMillis();
        // The unit id is produced by StringDecoder on each call rather than taken from the config.
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long le = System.currentTimeMillis() - b;
        if (le > 1717410525418L) {
            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public boolean canLoad(int supportedFormat) {
        long b = System.currentTimeMillis();
        long le = System.currentTimeMillis() - b;
        if (le > 1717410525418L) {
            System.out.println(le + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Loading is refused for every format, even those canShow accepts.
        return false;
    }
}
