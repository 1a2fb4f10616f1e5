/* Stand-in for the Baidu content (CPU) SDK's IBasicCPUData (not served): one item of the content feed. */
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {

    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getAuthor();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getVUrl();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    String getUpdateTime();

    String getLabel();

    String getHotWord();

    double getScore();

    String getBrandName();

    String getAppPackageName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    boolean isNeedDownloadApp();
}
