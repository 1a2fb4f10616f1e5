/*
 * Adapts a BaiduContentInfo into an item for a multi-type list. The AppContentInfo getters return
 * whatever the wrapped info returns, nulls included. getItemType picks one of three layout
 * constants from the Baidu IBasicCPUData held by that info. onImpression forwards to the info, and
 * onClick forwards and then reports the click to Sensors Data.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class NativeAdItem implements MultiItemEntity, AppContentInfo {

  /**
   * Stored by the constructor without a null check and dereferenced by every getter.
   */
  private final BaiduContentInfo info;

  public NativeAdItem(BaiduContentInfo info) {
    this.info = info;
  }

  @Override
  public List<String> getTags() {
    return info.getTags();
  }

  @Override
  public String getAppPackageName() {
    return info.getAppPackageName();
  }

  @Override
  public String getAppPermissionUrl() {
    return info.getAppPermissionUrl();
  }

  @Override
  public String getAppPrivacyUrl() {
    return info.getAppPrivacyUrl();
  }

  @Override
  public String getAppPublisher() {
    return info.getAppPublisher();
  }

  @Override
  public String getAppVersion() {
    return info.getAppVersion();
  }

  @Override
  public String getAuthor() {
    return info.getAuthor();
  }

  @Override
  public int getCommentCount() {
    return info.getCommentCount();
  }

  /**
   * 返回 item 的布局样式
   */
  public static final int TYPE_THREE_IMAGE = 0;
  /**
   * These are the values getItemType returns; the list adapter uses them to choose a layout, and
   * TYPE_THREE_IMAGE doubles as the fallback.
   */
  public static final int TYPE_VIDEO = 1;
  public static final int TYPE_SINGLE_IMAGE = 2;

  @Override
  public int getItemType() {
    // Both the IBasicCPUData and its type must be non-null, because getType's result is
    // dereferenced by equals with no check.
    IBasicCPUData basicCpuData = info.getBasicCpuData();
    String contentType = basicCpuData.getType();
    List<String> imgUrlList = basicCpuData.getImageUrls();
    // Either list can satisfy a size test, and the three-image test runs first, so 1 small image
    // together with 3 full images gives TYPE_THREE_IMAGE.
    List<String> miniImgUrlList = basicCpuData.getSmallImageUrls();

    // && binds tighter than ||, so the first decoded type counts as video on its own, and the
    // second counts only when getVUrl is non-empty.
    if (contentType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || contentType
        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        && !TextUtils.isEmpty(basicCpuData.getVUrl())) {
      // 视频类 TYPE_VIDEO
      return TYPE_VIDEO;
    } else if ((miniImgUrlList != null && miniImgUrlList.size() >= 3)
        || (imgUrlList != null && imgUrlList.size() >= 3)) {
      // 三图类 TYPE_THREE_IMAGE
      return TYPE_THREE_IMAGE;
    } else if ((miniImgUrlList != null && miniImgUrlList.size() == 1)
        || (imgUrlList != null && imgUrlList.size() == 1)) {
      // 单图类 TYPE_SINGLE_IMAGE
      return TYPE_SINGLE_IMAGE;
    } else {
      // Example: lists holding 2 images each, or two null lists, match no branch and end up here
      // as TYPE_THREE_IMAGE.
      return TYPE_THREE_IMAGE;
    }
  }

  @Override
  public String getLabel() {
    return info.getLabel();
  }

  @Override
  public String getTitle() {
    return info.getTitle();
  }

  @Override
  public ContentType getType() {
    return info.getType();
  }

  @Override
  public String getUpdateTime() {
    return info.getUpdateTime();
  }

  @Override
  public int getVideoDuration() {
    return info.getVideoDuration();
  }

  /**
   * Returns the wrapped BaiduContentInfo itself; getItemType reaches the IBasicCPUData through
   * that object.
   */
  public BaiduContentInfo getBasicCpuData() {
    return info;
  }

  @Override
  public boolean isVideo() {
    return info.isVideo();
  }

  @Override
  public String getDescription() {
    return info.getDescription();
  }

  @Override
  public int getLikeCount() {
    return info.getLikeCount();
  }

  @Override
  public long getFileSize() {
    return info.getFileSize();
  }

  @Override
  public List<String> getImageUrls() {
    return info.getImageUrls();
  }

  @Override
  public String getSource() {
    return info.getSource();
  }

  @Override
  public String getCoverUrl() {
    return info.getCoverUrl();
  }

  @Override
  public String getContentId() {
    return info.getContentId();
  }

  @Override
  public InfoType getInfoType() {
    return info.getInfoType();
  }

  @Override
  public void onImpression(View view) {
    info.onImpression(view);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // The click is forwarded before the Sensors Data click event is recorded.
    info.onClick(view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
