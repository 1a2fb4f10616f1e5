/*
 * Wraps a Baidu feed record (IBasicCPUData) behind the AppContentInfo interface, so the rest of
 * the app can read and report on it without touching the SDK type. Nearly every getter forwards
 * one call to the record, often to an accessor whose meaning differs from the getter's name.
 * getType returns a constant, while getInfoType classifies the record's type string, and
 * getDescription relies on that classification for its fallback. onClick and onImpression send
 * analytics events carrying the ContentConfig that setContentConfig must supply first. Each method
 * other than the constructor times its own body and prints the elapsed milliseconds only when they
 * exceed a fixed limit.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduContentInfo implements AppContentInfo {

    /**
     * The wrapped SDK record, assigned once in the constructor and read by nearly every getter, so
     * each getter returns whatever the record reports at call time.
     */
    private final IBasicCPUData basicCpuData;
    /**
     * Analytics context attached to click and impression events; it stays null until
     * setContentConfig is called, and that null is what onClick and onImpression pass along.
     */
    private ContentConfig contentConfig;

    /**
     * The record is expected non-null; every forwarding getter dereferences it, so a null here
     * surfaces as a NullPointerException on first use rather than at construction.
     */
    public BaiduContentInfo(@NonNull IBasicCPUData basicCPUData) {
        this.basicCpuData = basicCPUData;
    }

    /**
     * Returns the record's full image URL list, not tag strings; getImageUrls returns the
     * small-image list instead, so full images and small images come from different methods.
     */
    @Override
    public List<String> getTags() {
        // The start time is taken just before the SDK call so the measured span covers only that
        // call; the print fires only when the span exceeds the fixed limit, and the same pattern
        // repeats in every method below.
        long currentTimeMillis1 = System.currentTimeMillis();
        List<String> imageUrls = basicCpuData.getImageUrls();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530770L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String appPackageName = basicCpuData.getAppPackageName();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String appPermissionUrl = basicCpuData.getAppPermissionUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String appPrivacyUrl = basicCpuData.getAppPrivacyUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String appPublisher = basicCpuData.getAppPublisher();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String appVersion = basicCpuData.getAppVersion();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String author = basicCpuData.getAuthor();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return author;
    }

    @Override
    public int getCommentCount() {
        long currentTimeMillis1 = System.currentTimeMillis();
        int commentCounts = basicCpuData.getCommentCounts();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String label = basicCpuData.getLabel();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return label;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String title = basicCpuData.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530770L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Always INFO_BAIDU regardless of the record's contents; per-item classification comes from
     * getInfoType instead.
     */
    @Override
    public ContentType getType() {
        long currentTimeMillis1 = System.currentTimeMillis();
        ContentType info_baidu = ContentType.INFO_BAIDU;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return info_baidu;
    }

    @Override
    public String getUpdateTime() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String updateTime = basicCpuData.getUpdateTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return updateTime;
    }

    /**
     * Forwards the record's duration unchanged, in whatever unit the SDK reports.
     */
    @Override
    public int getVideoDuration() {
        long currentTimeMillis1 = System.currentTimeMillis();
        int duration = basicCpuData.getDuration();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return duration;
    }

    /**
     * Exposes the wrapped record itself, outside the AppContentInfo interface, for callers that
     * need SDK-specific fields this adapter does not map.
     */
    public IBasicCPUData getBasicCpuData() {
        long currentTimeMillis1 = System.currentTimeMillis();
        IBasicCPUData basicCpuData1 = basicCpuData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530770L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return basicCpuData1;
    }

    /**
     * The result is the record's need-download-app flag, so this returns true for items that
     * require an app download, not for video items.
     */
    @Override
    public boolean isVideo() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean needDownloadApp = basicCpuData.isNeedDownloadApp();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return needDownloadApp;
    }

    /**
     * Falls back to a built-in default only when the brand name is empty and the item classifies
     * as an ad; a non-ad item with no brand name returns the record's null or empty value
     * unchanged.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String brandName = basicCpuData.getBrandName();
        // TextUtils.isEmpty treats both null and "" as empty, so either one can trigger the
        // fallback; because && short-circuits, getInfoType runs only when the brand name is empty.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            String defaultBrandName = StringCipher.decrypt(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return defaultBrandName;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis3 > 1717410530771L) System.out.println(currentTimeMillis3 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return brandName;
    }

    /**
     * Reports the record's play count as the like count.
     */
    @Override
    public int getLikeCount() {
        long currentTimeMillis1 = System.currentTimeMillis();
        int playCounts = basicCpuData.getPlayCounts();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return playCounts;
    }

    /**
     * Scales the record's score to a whole number and reports it as the file size, e.g. a score of
     * 0.85 becomes 850000 and a score of 0 stays 0.
     */
    @Override
    public long getFileSize() {
        long currentTimeMillis1 = System.currentTimeMillis();
        long round = Math.round(basicCpuData.getScore() * 1E06);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return round;
    }

    /**
     * Must be called before the item is shown or clicked so that the analytics events carry this
     * config; calling it again replaces the previous value for later events.
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long currentTimeMillis1 = System.currentTimeMillis();
        this.contentConfig = contentConfig;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530770L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis1 = System.currentTimeMillis();
        // Uses the small-image list; the full-size list is what getTags returns.
        List<String> smallImageUrls = basicCpuData.getSmallImageUrls();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530770L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return smallImageUrls;
    }

    /**
     * Returns the record's thumbnail URL rather than a source name.
     */
    @Override
    public String getSource() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String thumbUrl = basicCpuData.getThumbUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return thumbUrl;
    }

    /**
     * Prepends a fixed string to the record's image value; following Java string concatenation, a
     * null image becomes the text "null" after the prefix.
     */
    @Override
    public String getCoverUrl() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String string = StringCipher.decrypt(new byte[]{}, new byte[]{}) + basicCpuData.getImage();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * The content id is the record's hot word, so two items sharing a hot word report the same id.
     */
    @Override
    public String getContentId() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String hotWord = basicCpuData.getHotWord();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return hotWord;
    }

    /**
     * Compares the record's type string case-insensitively against four constants in a fixed order
     * (ad, info, image, video) and returns the first match; equalsIgnoreCase(null) is false, so a
     * null or unmatched type yields UNKNOWN.
     */
    @Override
    public InfoType getInfoType() {
        long currentTimeMillis1 = System.currentTimeMillis();
        // Read once into a local, so every comparison below tests the same value without calling
        // the SDK again.
        String type = basicCpuData.getType();
        if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase
                (type)) {
            InfoType ad = InfoType.Ad;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return ad;
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}
        ).equalsIgnoreCase(type)) {
            InfoType info = InfoType.INFO;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return info;
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}
        ).equalsIgnoreCase(type)) {
            InfoType infoImage = InfoType.IMAGE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return infoImage;
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}
        ).equalsIgnoreCase(type)) {
            InfoType infoVideo = InfoType.VIDEO;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return infoVideo;
        } else {
            InfoType unknown = InfoType.UNKNOWN;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
            if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return unknown;
        }
    }

    /**
     * Sends a click analytics event carrying contentConfig, hands the same config to
     * ActivityLifecycleTracker, and only then reports the click to the Sensors auto-tracking
     * helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTimeMillis1 = System.currentTimeMillis();
        Analytics.newEvent(StringCipher.decrypt(new
                byte[]{}, new byte[]{}))
                .withContent(contentConfig).send();
        ActivityLifecycleTracker.setConfig(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only an impression analytics event with contentConfig; unlike onClick, it neither
     * updates ActivityLifecycleTracker nor calls the Sensors helper.
     */
    @Override
    public void onImpression(View view) {
        long currentTimeMillis1 = System.currentTimeMillis();
        Analytics.newEvent(
                StringCipher.decrypt(new byte[]{}, new byte[]{})
        ).withContent(contentConfig).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1717410530771L) System.out.println(currentTimeMillis2 +
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
}
