/*
 * Fills the drama notification layout with the current drama's name, episode line and rounded
 * cover bitmap. loadContent picks a drama from DataCenter: getCurrentDrama first, then
 * getCurrentDrama2, then the first entry of getDramaList, and reports false through the callback
 * when none is found. bindDramaItem sets the texts, reports true, then loads the cover with Glide
 * and reports true again once the bitmap is set, so a caller that posts on true posts twice. The
 * fields title, subTitle and coverUrl are written here for click and receive tracking.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.AppUtils3;
import unnamed.Drama;
import unnamed.StringDecoder;
import unnamed.SensorsEventTracker2;
import unnamed.DimenResolver;
import unnamed.ResultCallback;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String DEFAULT_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Context context;
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * Boxed so null means the ROM check has not run yet; the result is cached after the first
     * bind.
     */
    private Boolean isXiaomiRom;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        //关闭
        Intent buttonIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int closeId = R.id.close;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, buttonIntent, 134217728);
        // Same FLAG_UPDATE_CURRENT value as the content intent; the close button sends this
        // broadcast instead of opening a page.
        PendingIntent pendingIntentClose = PendingIntent.getBroadcast(context, 0, buttonIntent, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentClose, context, 0, buttonIntent, 134217728);
        setOnClickPendingIntent(closeId, pendingIntentClose);

        //圆角
        cornerRadius = DimenResolver.getPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenResolver.getPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenResolver.getPixelSize(R.dimen.gz_dp_72);
    }

    @Override
    public void loadContent(ResultCallback<Boolean> runnable) {
        DataCenter.Companion companion = DataCenter.Companion;
        Drama drama = companion.getInstance().getCurrentDrama();
        if (drama == null) {
            drama = companion.getInstance().getCurrentDrama2();
            if (drama != null) {
                bindDramaItem(drama, false, runnable);
            } else {
                companion.getInstance().getDramaList(list -> handleDramaList(runnable, list));
            }
        } else {
            // Only a drama from getCurrentDrama binds with the flag true; the other two sources
            // pass false.
            bindDramaItem(drama, true, runnable);
        }
    }

    /**
     * Runs as the getDramaList callback; a null or empty list, or a null first element, yields
     * false, and only the first element is ever bound.
     */
    private Unit handleDramaList(ResultCallback resultCallback, List list) {
        List<Drama> dramas = list;
        if (dramas == null || dramas.isEmpty()) {
            resultCallback.onResult(false);
        } else {
            Drama drama = dramas.get(0);
            if (drama == null) {
                resultCallback.onResult(false);
            } else {
                bindDramaItem(drama, false, resultCallback);
            }
        }
        // Returned as the Kotlin Unit result of the lambda.
        return null;
    }

    private void bindDramaItem(Drama dramaItem, boolean isNewUser, ResultCallback<Boolean> callback) {
        // An empty name returns without calling the callback, so the caller posts nothing and gets
        // no false either.
        if (TextUtils.isEmpty(dramaItem.getName())) {
            return;
        }

        if (isXiaomiRom == null) {
            isXiaomiRom = RomUtils.isXiaomi();
        }

        if (isXiaomiRom) {
            // 小米留白
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        //剧名称
        //分割，名称不超过8位字符
        title = dramaItem.getName();
        String dramaName = title;
        // A 10-character name keeps its first 8 characters and gets the decoded suffix; names of 8
        // or fewer show unchanged.
        if (title.length() > 8) {
            dramaName = title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, dramaName);


        if (isNewUser) {
            String enterRoom = StringDecoder.decode(new byte[]{}, new byte[]{});
            subTitle = enterRoom;
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            String episode = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The episode line is the decoded prefix, the drama's current number, then the decoded
            // suffix.
            subTitle = episode + dramaItem.getCurrentNo() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        //封面
        coverUrl = dramaItem.note;
        // First true result: the texts are set and the caller can post before any cover is loaded.
        callback.onResult(true);
        String url = dramaItem.getUrl();

        try {
            // Clears the previous cover so an old bitmap is not shown while the new one loads.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {

        }

        Glide.with(AppUtils3.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load calls no callback, so only the earlier text-only post
                        // happens.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {

                        }
                        // Second true result, so the caller reposts with the cover image included.
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCorners(cornerRadius))
                .load(url)
                .submit(coverWidth, coverHeight);


        // Tracked once per bind, right after the request is submitted and before the bitmap can
        // arrive.
        SensorsEventTracker2.trackPushReceived(title, subTitle, coverUrl);
    }

}
