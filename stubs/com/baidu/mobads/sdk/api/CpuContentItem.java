/* Part of the stand-in for the Baidu content (CPU) SDK (not served): a content feed item made from an entry of the
 * stand-in catalogue (no images to fetch, no app to download). */
package com.baidu.mobads.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.DramaCatalogue;

/**
 * Most getters here return fixed values: type news, no video URL, zero duration and comments, and
 * no app to download. The Baidu SDK's items carry each item's own data.
 */
final class CpuContentItem implements IBasicCPUData {

    private final DramaCatalogue.Drama item;

    CpuContentItem(DramaCatalogue.Drama item) {
        this.item = item;
    }

    @Override
    public String getType() {
        return "news";
    }

    @Override
    public String getTitle() {
        return item.title + "：" + item.desc;
    }

    @Override
    public String getAuthor() {
        return item.author;
    }

    @Override
    public String getImage() {
        return item.cover;
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getThumbUrl() {
        return item.cover;
    }

    @Override
    public String getVUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getPlayCounts() {
        return (int) Math.min(Integer.MAX_VALUE, item.playCount);
    }

    @Override
    public int getCommentCounts() {
        return 0;
    }

    @Override
    public String getUpdateTime() {
        return "";
    }

    @Override
    public String getLabel() {
        return item.category;
    }

    @Override
    public String getHotWord() {
        return item.category;
    }

    @Override
    public double getScore() {
        return item.playCount / 100000.0;
    }

    @Override
    public String getBrandName() {
        return item.author;
    }

    @Override
    public String getAppPackageName() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppPublisher() {
        return "";
    }

    @Override
    public String getAppPrivacyUrl() {
        return "";
    }

    @Override
    public String getAppPermissionUrl() {
        return "";
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }
}
