/*
 * Describes one content item shown by the app: identifiers and types, text and counts for display,
 * media links, details of a presented app such as publisher, version, package, privacy and
 * permission links and size, and two callbacks the implementer receives when the item's view is
 * clicked or shown.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * App 内容
 */
public interface AppContentInfo {

    /**
     * @return 内容id
     */
    String getContentId();

    /**
     * @return 信息类型
     */
    InfoType getInfoType();

    /**
     * @return 内容类型
     */
    ContentType getType();

    String getAuthor();

    /**
     * 原文链接
     */
    String getSource();

    /**
     * Returned as a String, so its format is set by each implementation.
     */
    String getUpdateTime();

    String getTitle();

    /**
     * 应用描述
     */
    String getDescription();

    /**
     * Counts are plain ints, while the file size is a long.
     */
    int getLikeCount();

    int getCommentCount();

    /**
     * 标签
     */
    List<String> getTags();

    /**
     * 封面图链接
     */
    String getCoverUrl();

    /**
     * @return 是否是视频类型
     */
    boolean isVideo();

    /**
     * 视频的时长
     */
    int getVideoDuration();

    /**
     * 图片集合
     */
    List<String> getImageUrls();

    String getLabel();

    /**
     * 发布者
     */
    String getAppPublisher();

    /**
     * 版本
     */
    String getAppVersion();

    /**
     * 包名
     */
    String getAppPackageName();

    /**
     * 隐私政策
     */
    String getAppPrivacyUrl();

    /**
     * 权限url
     */
    String getAppPermissionUrl();

    /**
     * app大小
     */
    long getFileSize();

    /**
     * 点击回调
     */
    void onClick(View view);

    /**
     * 曝光回调
     */
    void onImpression(View view);
}
