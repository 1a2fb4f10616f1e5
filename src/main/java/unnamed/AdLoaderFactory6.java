package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Creates an ad loader through the loader factory that an ad platform registered with
 * {@link AdPlatformManager#registerAdConfig(MethodDescriptor)} (its {@code returnType}).
 */
public final class AdLoaderFactory6 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdLoaderFactory6() {
    }

    /**
     * @return the loader of the platform's factory, or null when the platform registered none
     */
    public static AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                                        AdEventListener2 listener, ConfigState configState, String slotId) {
        String platform = adBase != null ? adBase.getUnitId() : null;
        if (TextUtils.isEmpty(platform) && item != null) {
            platform = item.getAdPlatform();
        }
        MethodDescriptor descriptor = platform != null ? AdPlatformManager.getAdConfig(platform) : null;
        if (descriptor == null || descriptor.returnType == null
                || !AdLoaderFactory3.class.isAssignableFrom(descriptor.returnType)) {
            return null;
        }
        try {
            AdLoaderFactory3 factory = (AdLoaderFactory3) descriptor.returnType.newInstance();
            return factory.createAdLoader(context, adBase, item, listener, configState, slotId);
        } catch (ReflectiveOperationException e) {
            Logger.logException(TAG, e);
            return null;
        }
    }
}
