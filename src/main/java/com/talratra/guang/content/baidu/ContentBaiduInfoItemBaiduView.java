/*
 * Renders one feed item as a RelativeLayout: a title, either one large image or a row of three, a
 * video play icon and duration, a label, two lines of secondary text, and for ads a logo and an
 * app-download panel. Construction inflates the layout and looks up each child view once. bindInfo
 * copies fields from a TimedInfoWrapper into cached strings and ends by calling updateViews, which
 * pushes them into the child views. applyStyle recolors and resizes text and backgrounds
 * independently of binding, since it only touches views found during construction. Link clicks go
 * through handleClick to openUrl, which starts an Intent for the URL.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppLog2;
import unnamed.StringDecoder;
import unnamed.TimedInfoWrapper;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

  /**
   * Calendar units are approximated: a month is a fixed 30 days and a year a fixed 365, so
   * formatRelativeTime counts 400 days as 1 year and 59 days as 1 month.
   */
  private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
  private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
  private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
  private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
  private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

  /**
   * Every constructor funnels into the three-argument one, so initViews runs exactly once per
   * instance whichever constructor is used.
   */
  public ContentBaiduInfoItemBaiduView(Context context) {
    this(context, null);
  }

  /**
   * Turns a timestamp string into an elapsed-time phrase: it parses the string with the pattern
   * from StringDecoder, takes the difference from now in whole seconds and picks the largest unit
   * the gap reaches. The input comes back unchanged when parsing yields null, when the time lies
   * in the future, or when anything throws, because the empty catch falls through to the final
   * return.
   */
  private String formatRelativeTime(String updateTime) {
    long a = System.currentTimeMillis();
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(
          StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
      Date createTime = sdf.parse(updateTime);
      if (createTime == null) {
        return updateTime;
      }

      long createTimeMillis = createTime.getTime();
      long currentTimeMillis = System.currentTimeMillis();
      // Without this check a future time would give a negative gap and land in the first bucket
      // below.
      if (currentTimeMillis < createTimeMillis) {
        return updateTime;
      }
      // Gap in whole seconds, truncated. Example: a gap of 90,000 s is not under daySeconds
      // (86,400) but is under monthSeconds, so the day branch gives 90000 / 86400 = 1.
      long time = (currentTimeMillis - createTimeMillis) / 1000;
      String result;
      if (time < minuteSeconds) {
        result = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (time < hourSeconds) {
        result = (int) (time / minuteSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (time < daySeconds) {
        result = (int) (time / hourSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (time < monthSeconds) {
        result = (int) (time / daySeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (time < yearSeconds) {
        result = (int) (time / monthSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
      } else {
        result = (int) (time / yearSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      return result;
    } catch (Throwable e) {
    } finally {
      long b = System.currentTimeMillis();
      if ((b - a) > 1717410525408L) {
        System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    return updateTime;
  }

  /**
   * Splits a count of seconds into minutes and leftover seconds for the format pattern; 125 gives
   * minute 2 and second 5. Minutes are not folded into hours, so 3,700 gives 61 and 40. Java's %
   * keeps the sign, so -3,700 gives -61 and -40.
   */
  private String formatDuration(int duration) {
    long a = System.currentTimeMillis();
    int second = duration % 60;
    int minute = duration / 60;
    String result = String.format(Locale.getDefault(),
        StringDecoder.decode(new byte[]{}, new byte[]{}), minute, second);
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Builds a play-count string after a prefix from StringDecoder. Negative counts show 0, counts
   * below 10,000 show as they are, and larger ones show in units of ten thousand with at most one
   * extra digit for the thousands. Example: 123,456 gives 12, then the remainder 3,456 is
   * positive, so a separator and 3,456 / 1000 = 3 follow, then the unit suffix.
   */
  private String formatPlayCount(int count) {
    long a = System.currentTimeMillis();
    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (count < 0) {
      sb.append(0);
    } else if (count < 10000) {
      sb.append(count);
    } else {
      sb.append(count / 10000);
      int thousand = count % 10000;
      // A remainder under 1,000 still passes this check: 120,500 gets a separator and a 0 digit,
      // while exactly 120,000 skips both.
      if (thousand > 0) {
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(thousand / 1000);
      }
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    String result = sb.toString();
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public  ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Inflation and view lookup happen here, before any bind or style call; bindInfo and applyStyle
   * dereference the looked-up views without null checks.
   */
  public  ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Pushes the fields cached by bindInfo into the child views; it reads only fields, so it has to
   * run after bindInfo has filled them.
   */
  private void updateViews() {

    long a = System.currentTimeMillis();
    boolean isVideo = InfoType.VIDEO == infoType;
    setTextOrHide(topText, title);

    // The three-image row is used only when both the second and third URLs are non-empty. With two
    // URLs the third is empty, so the item falls back to the single big image and shows only the
    // first URL.
    if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
      leftImage.setVisibility(GONE);
      midImage.setVisibility(GONE);
      rightImage.setVisibility(GONE);
      loadImageOrHide(bigImage, firstImageUrl);
    } else {
      loadImageOrHide(leftImage, firstImageUrl);
      loadImageOrHide(midImage, secondImageUrl);
      loadImageOrHide(rightImage, thirdImageUrl);
      bigImage.setVisibility(GONE);
    }

    playIcon.setVisibility(isVideo ? VISIBLE : GONE);
    videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
    // The duration text is set whatever the type; for non-video items it sits in the hidden view.
    videoDuration.setText(durationText);
    setTextOrHide(labelText, label);

    // For ads these two lines hold the description (or a default from StringDecoder) and a fixed
    // text, both chosen in bindInfo.
    setTextOrHide(explainText, author);
    setTextOrHide(explainTwo, subText);
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * rootView is the value inflate returns with attachToRoot true, which is this view itself, so a
   * background color set on it covers the whole item.
   */
  private View rootView;
  /**
   * Image URLs chosen by bindInfo. An empty string rather than null marks an unused slot, and
   * updateViews treats both as empty.
   */
  private String firstImageUrl;
  private String secondImageUrl;
  private String thirdImageUrl;
  private ImageView leftImage;
  private ImageView midImage;
  private ImageView rightImage;
  private ImageView bigImage;
  private ImageView playIcon;
  private TextView videoDuration;
  private InfoType infoType;
  private String title;
  private String label;
  private String durationText;
  private String author;
  private String subText;
  private TextView labelText;
  private TextView explainText;
  private TextView explainTwo;
  private TextView topText;

  /**
   * Inflates the item layout into this view and caches each child by id, so later binds and style
   * changes need no further lookups. A missing id leaves its field null, and only setTextOrHide
   * and loadImageOrHide tolerate that.
   */
  private void initViews(Context context) {
    long a = System.currentTimeMillis();
    rootView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
        .inflate(R.layout.content_sdk_layout_item_baidu, this, true);

    topText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
    leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
    midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
    rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
    bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
    playIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
    videoDuration = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
    bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
    labelText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
    explainText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
    adLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
    explainTwo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
    appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
    appName = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
    appVersion = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
    privacyLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
    permissionLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
    appPublisher = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Shows the text only when it is non-empty, otherwise sets the view GONE so it takes no layout
   * space; a null view makes the call a no-op.
   */
  private void setTextOrHide(TextView textView, String text) {
    long a = System.currentTimeMillis();
    if (textView == null) {
      long b = System.currentTimeMillis();
      if ((b - a) > 1717410525408L) {
        System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (TextUtils.isEmpty(text)) {
      textView.setVisibility(GONE);
    } else {
      textView.setVisibility(VISIBLE);
      textView.setText(text);
    }
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Starts an activity for the parsed URI with an action from StringDecoder. Any Throwable, such
   * as no activity able to handle it, is logged through AppLog2 and swallowed, so a click never
   * propagates an exception.
   */
  private void openUrl(final String url) {
    long a = System.currentTimeMillis();
    try {
      Intent intent = new Intent();
      intent.setData(Uri.parse(url));
      intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
      getContext().startActivity(intent);
    } catch (Throwable e) {
      AppLog2.logThrowableSilently(e);
    }
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Same visibility rule as setTextOrHide, for images. Glide.with(imageView) ties the request to
   * the view's lifecycle, and into(imageView) replaces any earlier request on that view, so a
   * rebind does not leave an old image loading into it.
   */
  private void loadImageOrHide(ImageView imageView, String url) {
    long a = System.currentTimeMillis();
    if (imageView == null) {
      long b = System.currentTimeMillis();
      if ((b - a) > 1717410525408L) {
        System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (TextUtils.isEmpty(url)) {
      imageView.setVisibility(GONE);
    } else {
      imageView.setVisibility(VISIBLE);
      Glide.with(imageView).load(url).into(imageView);
    }
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static entry point used by the click listeners in bindInfo; it only forwards to the instance's
   * openUrl, so the same Throwable handling applies.
   */
  public static void handleClick(ContentBaiduInfoItemBaiduView  view, String url) {
    long a = System.currentTimeMillis();
    view.openUrl(url);
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Views used by the ad branch of bindInfo and by applyStyle; bindInfo toggles bottomLayout and
   * appDownloadLayout so that exactly one of them shows.
   */
  private ImageView adLogo;
  private View bottomLayout;
  private View appDownloadLayout;
  private TextView appName;
  private TextView appVersion;
  private TextView privacyLink;
  private TextView permissionLink;
  private TextView appPublisher;

  /**
   * Copies a data item into the cached fields, wires the ad click handlers when needed and
   * refreshes the views. A null item returns early and leaves the view showing whatever was bound
   * before.
   */
  public void bindInfo(TimedInfoWrapper info) {
    long a = System.currentTimeMillis();
    if (info == null) {
      long b = System.currentTimeMillis();
      if ((b - a) > 1717410525408L) {
        System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    infoType = info.getInfoType();
    title = info.getTitle();
    label = info.getLabel();
    durationText = formatDuration(info.getVideoDuration());

    // Image URLs take precedence; tags are used as a fallback, then the source.
    List<String> tags = info.getTags();
    List<String> imageUrls = info.getImageUrls();
    // Only lists of exactly one to three entries are used. An empty list, or one with four or
    // more, falls through to the next source, so four image URLs end up using the tags or the
    // source instead.
    if (imageUrls != null && imageUrls.size() == 1) {
      firstImageUrl = imageUrls.get(0);
      secondImageUrl = "";
      thirdImageUrl = "";
    } else if (imageUrls != null && imageUrls.size() == 2) {
      firstImageUrl = imageUrls.get(0);
      secondImageUrl = imageUrls.get(1);
      thirdImageUrl = "";
    } else if (imageUrls != null && imageUrls.size() == 3) {
      firstImageUrl = imageUrls.get(0);
      secondImageUrl = imageUrls.get(1);
      thirdImageUrl = imageUrls.get(2);
    } else if (tags != null && tags.size() == 1) {
      firstImageUrl = tags.get(0);
      secondImageUrl = "";
      thirdImageUrl = "";
    } else if (tags != null && tags.size() == 2) {
      firstImageUrl = tags.get(0);
      secondImageUrl = tags.get(1);
      thirdImageUrl = "";
    } else if (tags != null && tags.size() == 3) {
      firstImageUrl = tags.get(0);
      secondImageUrl = tags.get(1);
      thirdImageUrl = tags.get(2);
    } else {
      firstImageUrl = info.getSource();
      secondImageUrl = "";
      thirdImageUrl = "";
    }
    // Ads get fixed texts and links from StringDecoder, a visible logo and the app panel. The
    // click listeners capture info, so they keep pointing at this item until a later ad bind
    // replaces them.
    if (infoType == InfoType.Ad) {
      String adAuthor = info.getDescription();
      author = TextUtils.isEmpty(adAuthor) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adAuthor;
      subText = StringDecoder.decode(new byte[]{}, new byte[]{});
      adLogo.setVisibility(VISIBLE);
      adLogo.setOnClickListener(new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          final long a = System.currentTimeMillis();
          ContentBaiduInfoItemBaiduView.handleClick(ContentBaiduInfoItemBaiduView.this,
              StringDecoder.decode(new byte[]{}, new byte[]{}));
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          long b = System.currentTimeMillis();
          if ((b - a) > 1717410525407L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
      explainTwo.setClickable(true);
      explainTwo.setOnClickListener(new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          final long a = System.currentTimeMillis();
          ContentBaiduInfoItemBaiduView.handleClick(ContentBaiduInfoItemBaiduView.this,
              StringDecoder.decode(new byte[]{}, new byte[]{}));
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          long b = System.currentTimeMillis();
          if ((b - a) > 1717410525407L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
      // For ads the panels swap on isVideo: a video ad shows the app-download panel with name,
      // version and publisher, and any other ad keeps the ordinary bottom row.
      bottomLayout.setVisibility(info.isVideo() ? GONE : VISIBLE);
      appDownloadLayout.setVisibility(info.isVideo() ? VISIBLE : GONE);
      appName.setText(info.getDescription());
      appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
      appPublisher.setText(info.getAppPublisher());
      privacyLink.setOnClickListener(new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          final long a = System.currentTimeMillis();
          // The URL is read from info when the click happens, not when the item is bound.
          ContentBaiduInfoItemBaiduView.handleClick(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          long b = System.currentTimeMillis();
          if ((b - a) > 1717410525407L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
      permissionLink.setOnClickListener(new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          final long a = System.currentTimeMillis();
          ContentBaiduInfoItemBaiduView.handleClick(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          long b = System.currentTimeMillis();
          if ((b - a) > 1717410525408L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
    } else {
      appDownloadLayout.setVisibility(GONE);
      bottomLayout.setVisibility(VISIBLE);
      adLogo.setVisibility(GONE);
      // Only INFO, IMAGE and VIDEO set author and subText here, and VIDEO shows the like count
      // through formatPlayCount. Any other non-ad type keeps the values from the previous bind.
      if (infoType == InfoType.INFO) {
        author = info.getAuthor();
        subText = formatRelativeTime(info.getUpdateTime());
      } else if (infoType == InfoType.IMAGE) {
        author = info.getAuthor();
        subText = formatRelativeTime(info.getUpdateTime());
      } else if (infoType == InfoType.VIDEO) {
        author = info.getAuthor();
        subText = formatPlayCount(info.getLikeCount());
      }
    }
    // Has to come last, since it reads the fields assigned above.
    updateViews();
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Recolors the item for a background color and sets text sizes in sp relative to textSize. Pure
   * opaque white (0xFFFFFFFF) gets black primary and gray secondary text; any other background
   * uses one color from StringDecoder for both. Example: textSize 18 gives 18 sp for the title and
   * app panel, 14 for the two explain lines and 12 for the label.
   */
  public void applyStyle(int color, int textSize) {
    long a = System.currentTimeMillis();
    int parsedColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    int tColor = (color == 0xFFFFFFFF ? 0xFF000000 : parsedColor);
    int sColor = (color == 0xFFFFFFFF ? Color.GRAY : parsedColor);

    rootView.setBackgroundColor(color);

    topText.setTextColor(tColor);
    topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

    bottomLayout.setBackgroundColor(color);
    explainText.setTextColor(sColor);
    explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
    explainTwo.setTextColor(sColor);
    explainTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

    appDownloadLayout.setBackgroundColor(color);
    appName.setTextColor(tColor);
    appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    appVersion.setTextColor(tColor);
    appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    privacyLink.setTextColor(tColor);
    privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    permissionLink.setTextColor(tColor);
    permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    appPublisher.setTextColor(tColor);
    appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    // The label gets only a size here; its color stays as the layout defines it.
    labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);

    // The ad logo is rescaled only for sizes 13, 18 and 23; any other size keeps whatever scale
    // was last applied.
    switch (textSize) {
      case 13:
        adLogo.setScaleX(0.7F);
        adLogo.setScaleY(0.7F);
        break;
      case 18:
        adLogo.setScaleX(1);
        adLogo.setScaleY(1);
        break;
      case 23:
        adLogo.setScaleX(1.5F);
        adLogo.setScaleY(1.5F);
        break;

    }
    long b = System.currentTimeMillis();
    if ((b - a) > 1717410525408L) {
      System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
