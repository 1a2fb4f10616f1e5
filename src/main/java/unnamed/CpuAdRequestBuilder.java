/*
 * Turns a ViewConfig, a ContentConfig and a channel string into requests for Baidu's CPU content
 * SDK: a list request from buildRequest or a web page parameter from buildWebRequestParam. Both
 * builders use the same rules for user id, dark mode and sub-channel. Only buildRequest maps the
 * text size and branches on the scene parsed from the channel. The remaining getters pass values
 * through from the provider or config, and each is timed and printed only past a fixed threshold.
 * All fields are final and set in the constructor, so results change only when the provider's own
 * values change.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class CpuAdRequestBuilder {

    /** 配置信息 */
    private final ViewConfig provider;
    /** cpu content 配置 */
    private final ContentConfig config;
    /** 频道 */
    private final String channel;

    public CpuAdRequestBuilder(@NonNull ViewConfig provider, @NonNull ContentConfig config, @NonNull String channel) {
        this.provider = provider;
        this.config = config;
        this.channel = channel;
    }

    /**
     * Returns the provider's getAutoRefresh value, the same flag that both builders pass as the
     * landing-page dark mode.
     */
    public boolean isDarkMode() {
        long startTime = System.currentTimeMillis();
        boolean result = provider.getAutoRefresh();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public CPUAdRequest buildRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(AppUtils5.getUniqueId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(provider.getAutoRefresh());
        // getScene falls back to 1090 when the channel is not an integer. For example, channel
        // "1080" sets the local city below, while "abc" becomes 1090 and sets list scene 19.
        final int sceneId = getScene();
        if (sceneId == 1080) {
            // Only scene 1080 receives the provider's text as the local-channel city; any numeric
            // scene other than 1080 or 1090 sets neither option.
            builder.setCityIfLocalChannel(provider.getText());
        } else if (sceneId == 1090) {
            builder.setListScene(19);
        }
        // The sub-channel is set only for a non-empty title; TextUtils.isEmpty also treats null as
        // empty, so a null title is skipped as well.
        if (!TextUtils.isEmpty(provider.getTitle())) {
            builder.setSubChannelId(provider.getTitle());
        }
        CPUAdRequest request = builder.build();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public ContentConfig getConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig result = config;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike buildRequest, this always uses REGULAR font size whatever the provider's text size
     * is, and it sets the city for every channel because no scene check is made.
     */
    public CPUWebAdRequestParam buildWebRequestParam() {
        long startTime = System.currentTimeMillis();
        String userId = AppUtils5.getUniqueId();
        boolean darkMode = provider.getAutoRefresh();
        String city = provider.getText();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(darkMode)
                .setCityIfLocalChannel(city);
        if (!TextUtils.isEmpty(provider.getTitle())) {
            builder.setSubChannelId(provider.getTitle());
        }
        CPUWebAdRequestParam param = builder.build();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = provider.getPageSize();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * SMALL and LARGE map one to one, and any other value becomes REGULAR. The provider's text
     * size must not be null, because a switch on a null enum throws NullPointerException.
     */
    public CpuLpFontSize getFontSize() {
        long startTime = System.currentTimeMillis();
        CpuLpFontSize size;
        switch (provider.getTextSize()) {
            case SMALL:
                size = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                size = CpuLpFontSize.LARGE;
                break;
            default:
                size = CpuLpFontSize.REGULAR;
                break;
        }
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Returns the provider's callback, typed as ContentEventListener.
     */
    public ContentEventListener getSourceInfo() {
        long startTime = System.currentTimeMillis();
        ContentEventListener result = provider.getCallback();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String sourceId = config.sourceId;
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Parses the channel as a decimal integer, and on any parse failure returns 1090 early after
     * its own timing print. For example, "1080" gives 1080, while "" or "news" gives 1090.
     */
    public int getScene() {
        long startTime = System.currentTimeMillis();
        int sceneId;
        try {
            sceneId = Integer.parseInt(channel);
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1717410530774L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneId;
    }

    /**
     * Returns the provider's capacity as the page index.
     */
    public int getPageIndex() {
        long startTime = System.currentTimeMillis();
        int result = provider.getCapacity();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410530774L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
