/*
 * Forwards each getter and the click and impression callbacks to one held AppContentInfo and
 * returns its result untouched. Each method reads the wall clock just before and just after the
 * forwarded call, so the measured time includes all the delegate's work. The wrapper keeps no
 * state besides the delegate, and adds behaviour in one place only, onClick, which also reports
 * the click to the Sensors Data auto-track helper. An exception from the delegate propagates
 * before the timing check, so failing calls are never printed.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 将所有调用委托给被包装的内容，耗时超过阈值时打印耗时
 *
 */
public class TimedInfoWrapper implements InfoProvider, AppContentInfo {

  /**
   * Final and never reassigned, so every call in the wrapper's life reaches the same object; the
   * constructor does not check it, so a null delegate makes each method throw NullPointerException
   * at its forwarded call.
   */
  private final AppContentInfo delegate;

  public TimedInfoWrapper(AppContentInfo delegate) {
    this.delegate = delegate;
  }

  
  @Override
  public List<String> getTags() {
    // Taken before the delegate call, e.g. start 5000 and a getter returning at 5012 give off 12,
    // which stays under the limit and prints nothing.
    long start = System.currentTimeMillis();
	  
    // The same reference the delegate gave is returned: no copy is made here, and null passes
    // through.
    List<String> tags = delegate.getTags();

    long off = System.currentTimeMillis() - start;
    // A wall clock set back during the call makes off negative, which never passes this limit.
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return tags;
  }

  @Override
  public String getAppPackageName() {
    long start = System.currentTimeMillis();
	  
    // The result is held in a local so the timing check can run after the call and the value can
    // still be returned.
    String appPackageName = delegate.getAppPackageName();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return appPackageName;
  }

  @Override
  public String getAppPermissionUrl() {
    long start = System.currentTimeMillis();
	  
    // Null from the delegate is returned as null; this layer supplies no default URL.
    String appPermissionUrl = delegate.getAppPermissionUrl();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return appPermissionUrl;
  }

  @Override
  public String getAppPrivacyUrl() {
    long start = System.currentTimeMillis();
	  
    String appPrivacyUrl = delegate.getAppPrivacyUrl();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return appPrivacyUrl;
  }

  @Override
  public String getAppPublisher() {
    long start = System.currentTimeMillis();
	  
    // Passed through with no trimming or empty-string check.
    String appPublisher = delegate.getAppPublisher();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return appPublisher;
  }

  @Override
  public String getAppVersion() {
    long start = System.currentTimeMillis();
	  
    String appVersion = delegate.getAppVersion();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return appVersion;
  }

  @Override
  public String getAuthor() {
    long start = System.currentTimeMillis();
	  
    String author = delegate.getAuthor();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return author;
  }

  @Override
  public int getCommentCount() {
    long start = System.currentTimeMillis();
	  
    // Counts pass through unchanged; negative values are not clamped here.
    int commentCount = delegate.getCommentCount();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return commentCount;
  }

  @Override
  public String getLabel() {
    long start = System.currentTimeMillis();
	  
    String label = delegate.getLabel();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return label;
  }

  @Override
  public String getTitle() {
    long start = System.currentTimeMillis();
	  
    String title = delegate.getTitle();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return title;
  }

  @Override
  public ContentType getType() {
    long start = System.currentTimeMillis();
	  
    // The type comes straight from the delegate; the wrapper never chooses or maps it.
    ContentType type = delegate.getType();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return type;
  }

  @Override
  public String getUpdateTime() {
    long start = System.currentTimeMillis();
	  
    String updateTime = delegate.getUpdateTime();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return updateTime;
  }

  @Override
  public int getVideoDuration() {
    long start = System.currentTimeMillis();
	  
    // Forwarded as is; this layer does not check it against isVideo.
    int videoDuration = delegate.getVideoDuration();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return videoDuration;
  }

  @Override
  public boolean isVideo() {
    long start = System.currentTimeMillis();
	  
    // Not cached, so each call asks the delegate again and is timed again.
    boolean video = delegate.isVideo();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return video;
  }

  @Override
  public String getDescription() {
    long start = System.currentTimeMillis();
	  
    String description = delegate.getDescription();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return description;
  }

  @Override
  public int getLikeCount() {
    long start = System.currentTimeMillis();
	  
    int likeCount = delegate.getLikeCount();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return likeCount;
  }

  @Override
  public long getFileSize() {
    long start = System.currentTimeMillis();
	  
    // A long size is passed through with no narrowing.
    long fileSize = delegate.getFileSize();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return fileSize;
  }

  @Override
  public List<String> getImageUrls() {
    long start = System.currentTimeMillis();
	  
    // Same pass-through as getTags: the delegate's list reference or null.
    List<String> imageUrls = delegate.getImageUrls();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return imageUrls;
  }

  @Override
  public String getSource() {
    long start = System.currentTimeMillis();
	  
    String source = delegate.getSource();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return source;
  }

  @Override
  public String getCoverUrl() {
    long start = System.currentTimeMillis();
	  
    String coverUrl = delegate.getCoverUrl();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return coverUrl;
  }

  @Override
  public String getContentId() {
    long start = System.currentTimeMillis();
	  
    String contentId = delegate.getContentId();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return contentId;
  }

  @Override
  public InfoType getInfoType() {
    long start = System.currentTimeMillis();
	  
    // Like getType, the value is whatever the delegate reports.
    InfoType infoType = delegate.getInfoType();

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return infoType;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    long start = System.currentTimeMillis();
	  
    // The delegate handles the click first; if it throws, the tracking call and the timing check
    // below are both skipped.
    delegate.onClick(v);
    // Reports the click to the Sensors Data auto-track helper, which pairs with the
    // @SensorsDataInstrumented annotation on this method.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);

    long off = System.currentTimeMillis() - start;
    // The time printed here covers both the delegate's handling and the tracking call.
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  @Override
  public void onImpression(View v) {
    long start = System.currentTimeMillis();
	  
    // Forwarded with no tracking call, unlike onClick.
    delegate.onImpression(v);

    long off = System.currentTimeMillis() - start;
    if (off > 1717410525410L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }
}
