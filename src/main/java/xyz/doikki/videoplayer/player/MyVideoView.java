package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The app's video view on top of dkplayer's generic video view (BaseVideoView&lt;P&gt;, which
 * dkplayer's VideoView fixes to AbstractPlayer): reports when the first frame is rendered, and
 * when the (usually cached) play url fails it plays the original url once instead.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** First frame of the video is on screen. */
    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    @Nullable
    private OnInfoListener mOnInfoListener;
    @Nullable
    private String mOriginUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(@Nullable OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /** The url before any cache or proxy rewrote it; played when the given url fails. */
    public void setOriginUrl(@Nullable String originUrl) {
        mOriginUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && mOnInfoListener != null) {
            mOnInfoListener.onInfoRenderingStart();
        }
    }

    @Override
    public void onError() {
        if (!TextUtils.isEmpty(mOriginUrl) && !TextUtils.equals(mOriginUrl, mUrl)) {
            String originUrl = mOriginUrl;
            mOriginUrl = null;
            release();
            setUrl(originUrl);
            start();
            return;
        }
        super.onError();
    }
}
