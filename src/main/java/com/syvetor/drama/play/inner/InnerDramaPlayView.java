/*
 * Hosts a pager of episodes in which a single InnerVideoView is moved into whichever page is
 * selected and given that episode's path from sessionHelper. setVideoList fills the list and
 * scrolls to a start episode. Each page selection, whether from a swipe, playEpisode or the
 * automatic advance at completion, reaches playAt after a 100 ms post. playAt re-parents the
 * player, sets currentIndex and starts playback. Player state changes become 1-based episode
 * callbacks, filtered by the userPaused, silentPause and switching flags. Scroll state also drives
 * sessionHelper, which is told to cancel tasks while the pager moves and to resume them when it
 * settles.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PagePreloader;
import unnamed.StorageFactory;
import unnamed.StringDecoder;
import unnamed.ViewDetacher;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The public static accessors near the end take an instance and read or write its private state;
 * the anonymous listeners inside go through them.
 */
public class InnerDramaPlayView extends FrameLayout {
    /**
     * Prefix joined to the simple class name; logTag returns it.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    /**
     * Owned, final list; the adapter gets this same instance, so setVideoList refills it in place
     * rather than replacing it. Page index equals episode number minus one.
     */
    private final List<EpisodeItem> videoList = new ArrayList<>();
    private ViewPager2 viewPager;
    private RecyclerView recyclerView;
    private InnerVideoVPAdapter videoAdapter;
    private InnerVideoView videoView;
    /**
     * Starts at Java's default 0 and changes only in playAt, after a holder for the target page is
     * found, so before the first playAt the reported episode is 1.
     */
    private int currentIndex; // 0 .. N-1
    /**
     * Null until playAt first runs, which is why the error case checks it before reading its url.
     */
    private EpisodeItem currentVideo;
    private PlaybackCallback playbackCallback;

    // 状态标识
    private boolean userPaused = false;
    /**
     * True only while videoView.pause() runs inside playEpisode; a pause state reported during
     * that call skips onVideoPaused.
     */
    private boolean silentPause;    // 用于切换剧集时的临时暂停
    /**
     * Set true only around resetPlayback in restartPlayer.
     */
    private boolean switching;    // 为true时不回调准备完成和开始播放

    private InnerVideoController videoController;

    // session
    private PagePreloader sessionHelper;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before setupPager looks up R.id.video_vp. setupPlayer runs
        // after it, and playAt relies on both having run.
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        sessionHelper = PagePreloader.getInstance(context);

        setupPager();
        setupPlayer();
    }

    private void setupPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one page on each side of the current one laid out, so a neighbour's holder is
        // usually already attached when playAt searches the RecyclerView's children for it.
        viewPager.setOffscreenPageLimit(1);
        videoAdapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(videoAdapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // lastPosition is captured only when a drag starts, so scrolls started by
            // setCurrentItem are compared against the last drag's start page.
            private boolean scrollingBackward;// 用户是否在向前滑动（上一集）
            private int lastPosition;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }

                // 状态变为稳定状态时（结束滑动，即使这一页没滑走）
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // currentIndex changes only in the delayed playAt, so the index passed here
                    // may still be the previous page's.
                    sessionHelper.resumeTasks(currentIndex, scrollingBackward);
                }
                // 在dragging或settling时
                else {
                    // Any non-idle state, whether dragging or settling.
                    sessionHelper.cancelTasksBeyond(currentIndex, scrollingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // While dragging forward, ViewPager2 reports the start page until the next one
                // becomes the first visible page. In that case the flag keeps its previous value.
                // Example: a drag from page 3 reports position 2 when moving backward, so the flag
                // becomes true; moving forward reports 3 and then 4, so the flag becomes false
                // once 4 is reached.
                if (position == lastPosition) {
                    return;
                }

                scrollingBackward = position < lastPosition;
            }


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // if current episode, do nothing
                if (position == currentIndex) {
                    return;
                }

                // Runs after the 100 ms post. playAt only acts if a child holder for this position
                // is attached by then; if none is, currentIndex and the player stay as they were.
                // onPageChanged gets the 1-based number.
                postToHost(InnerDramaPlayView.this, new Runnable() {
                    @Override
                    public void run() {
                        if (playbackCallback != null) {
                            playbackCallback.onPageChanged(position + 1);
                        }

                        updateCurrentIndex(InnerDramaPlayView.this, position);
                    }
                });
            }
        });

        // 获取recyclerView
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void setupPlayer() {

        videoController = new InnerVideoController(getContext());
        videoController.init();

        videoView = new InnerVideoView(getContext());
        // With looping off, playback ends in the completed state, which case 5 handles to advance.
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);

        // 状态回调
        videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Computed once, on entry, from currentIndex.
                int episodeNumber = getCurrentIndex(InnerDramaPlayView.this) + 1;
                switch (playState) {
                    // 失败
                    case -1:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (getCurrentVideo(InnerDramaPlayView.this) != null) {
                            StorageFactory.clearProgress(getContext(), getCurrentVideo(InnerDramaPlayView.this).url);
                        }

                        if (getCallback(InnerDramaPlayView.this) != null) {
                            getCallback(InnerDramaPlayView.this).onVideoError(episodeNumber);
                        }

                        break;
                    case 0:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // If pause2 set userPaused before this state arrived, the player is paused
                    // again, the flag is cleared and no callbacks fire. Otherwise, unless
                    // restartPlayer is mid-reset, both onVideoPrepared and onVideoStarted fire in
                    // that order.
                    case 3:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (isUserPaused(InnerDramaPlayView.this)) {
                            getPlayerView(InnerDramaPlayView.this).pause();
                            setUserPaused(InnerDramaPlayView.this, false);
                            break;
                        }

                        if (!isSwitchingIn(InnerDramaPlayView.this)) {
                            if (getCallback(InnerDramaPlayView.this) != null) {
                                getCallback(InnerDramaPlayView.this).onVideoPrepared(episodeNumber);
                            }

                            if (getCallback(InnerDramaPlayView.this) != null) {
                                getCallback(InnerDramaPlayView.this).onVideoStarted(episodeNumber);
                            }
                        }

                        break;
                    // 暂停
                    case 4:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (isUserPaused(InnerDramaPlayView.this)) {
                            setUserPaused(InnerDramaPlayView.this, false);
                        }

                        if (!isSilentPause(InnerDramaPlayView.this)) {
                            if (getCallback(InnerDramaPlayView.this) != null) {
                                getCallback(InnerDramaPlayView.this).onVideoPaused(episodeNumber);
                            }
                        }

                        break;
                    // 播放完成，还有下一集时自动翻页
                    case 5:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        int videosSize = getVideoList(InnerDramaPlayView.this).size();
                        int nextEpisodeNumber = getCurrentIndex(InnerDramaPlayView.this) + 1;

                        if (videosSize > nextEpisodeNumber) {
                            postToHost(InnerDramaPlayView.this, () -> goToPage(nextEpisodeNumber));
                        }

                        if (getCallback(InnerDramaPlayView.this) != null) {
                            getCallback(InnerDramaPlayView.this).onVideoCompleted(episodeNumber);
                        }

                        break;
                    case 6:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        logTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            // A smooth setCurrentItem leads to onPageSelected, which posts playAt for the new
            // page.
            private void goToPage(int nextEpisodeNumber) {
                viewPager.setCurrentItem(nextEpisodeNumber, true);
            }
        });
    }

    /**
     * May stay null; every use checks for null first.
     */
    public void setControlCallback(PlaybackCallback controller) {
        this.playbackCallback = controller;
    }

    /**
     * startNum is 1-based. The list is copied into the owned list and the adapter is notified,
     * then scrollToEpisode runs after the 100 ms post.
     */
    public void setVideoList(List<EpisodeItem> videoList, int startNum) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        int size = this.videoList.size();
        videoAdapter.notifyItemRangeChanged(0, size);
        postToPlayer(() -> scrollToEpisode(startNum));
    }

    /**
     * A playing video is paused with silentPause raised, so onVideoPaused is not sent; the switch
     * itself is deferred through postToPlayer.
     */
    public void playEpisode(int episodeNumber) {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeNumber;
        if (videoView.isPlaying()) {
            // 静默暂停，不回调暂停
            silentPause = true;
            videoView.pause();
            silentPause = false;
        }

        postToPlayer(() -> switchEpisode(episodeNumber));
    }

    /**
     * Deferred work in this class goes through here with a 100 ms delay, posted on the
     * RecyclerView, or on the pager if the RecyclerView lookup gave null.
     */
    private void postToPlayer(Runnable action) {
        if (recyclerView != null) {
            recyclerView.postDelayed(action, 100);
        } else {
            viewPager.postDelayed(action, 100);
        }
    }

    /**
     * Example: episodeNumber 3 gives index 2. The same-index check runs before the clamp to 0.
     */
    private void switchEpisode(int episodeNumber) {
        int index = episodeNumber - 1;

        // 同一集，不翻页，直接恢复或重新播放
        if (currentIndex == index) {
            // Staying on the same page: a player in a playback state is reset, otherwise it is
            // replayed.
            userPaused = false;
            if (videoView.isInPlaybackState()) {
                videoView.resetPlayback();

            } else {
                videoView.replay();
            }

            return;
        }

        if (index < 0) {
            index = 0;
        }

        // 走setCurrent流程
        if (videoView.isInPlaybackState()) {
            videoView.resetPlayback();
        }

        // The non-animated page change reaches onPageSelected, which posts playAt.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Used as the action for postAfterPageChange. switching is raised only around resetPlayback,
     * so a state-3 report during that call skips the prepared and started callbacks before start()
     * is called.
     */
    private void restartPlayer() {
        userPaused = false;
        switching = true;
        videoView.resetPlayback();
        switching = false;
        videoView.start();
    }

    /**
     * Finds the attached child whose tag holder has the target position. Any other children are
     * skipped, and if none matches, nothing changes. On a match, the player is stopped and
     * detached from its old parent before it gets the new path and is added at index 0 of that
     * page's container.
     */
    private void playAt(int position) {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            InnerVideoVPAdapter.ViewHolder tempVH = (InnerVideoVPAdapter.ViewHolder) child.getTag();
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + tempVH.position;

            if (tempVH.position != position) {
                continue;
            }

            videoView.stop();
            ViewDetacher.detach(videoView);

            // 将videoView放入当前播放的itemHolder
            currentVideo = videoList.get(position);
            String targetUrl = sessionHelper.getPath(currentVideo.url);

            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.url;
            String log1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetUrl;

            videoView.setDataSource(targetUrl);
            tempVH.playerContainer.addView(videoView, 0);

            if (playbackCallback != null) {
                // Asks with the 1-based number. If the answer is true, the callback decides when
                // restartPlayer runs. If it is false, or there is no callback, playback starts at
                // once.
                boolean hasNext = playbackCallback.hasNextVideo(position + 1);
                if (hasNext) {
                    playbackCallback.postAfterPageChange(position + 1, this::restartPlayer);
                } else {
                    switching = false;
                    videoView.start();
                }
            } else {
                switching = false;
                videoView.start();
            }

            currentIndex = position;
            break;
        }
    }

    /**
     * startNum 1, or anything below it, gives playAt(0) directly, because selecting page 0 would
     * be ignored by onPageSelected. startNum 4 gives setCurrentItem(3, false), then
     * onPageSelected(3), then a posted playAt(3).
     */
    private void scrollToEpisode(int episodeNumber) {
        int index = episodeNumber - 1;

        if (index < 0) {
            index = 0;
        }

        if (index == 0) {
            playAt(0);
            return;
        }

        viewPager.setCurrentItem(index, false);
    }

    public void resumeVideo() {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Calls reset and then stop on the player; it starts nothing and leaves the flags
        // unchanged.
        videoView.reset();

        videoView.stop();
    }

    public void setVideoClickListener(OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }

    public void play() {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Clears any pending user pause, resets, and replays if the player is not in a playback
        // state afterward.
        userPaused = false;
        videoView.resetPlayback();
        if (!videoView.isInPlaybackState()) {
            videoView.replay();
        }
    }

    public long getVideoDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(long time) {
        videoView.seekTo(time);
    }

    public void pause2() {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Set before pause, so the resulting state 4 clears it. If state 3 arrives first, case 3
        // pauses again and clears it.
        userPaused = true;
        videoView.pause();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels all sessionHelper tasks when the view leaves the window.
        sessionHelper.cancelAll();
    }

    /**
     * 1-based number of the page playAt last attached the player to.
     */
    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    public static boolean isSwitchingIn(InnerDramaPlayView node) {
        return node.switching;
    }

    public static String logTag() {
        return TAG;
    }

    public static boolean isUserPaused(InnerDramaPlayView node) {
        return node.userPaused;
    }

    public static EpisodeItem getCurrentVideo(InnerDramaPlayView node) {
        return node.currentVideo;
    }

    public static PlaybackCallback getCallback(InnerDramaPlayView node) {
        return node.playbackCallback;
    }

    public static void postToHost(InnerDramaPlayView node, Runnable action) {
        node.postToPlayer(action);
    }

    public static void updateCurrentIndex(InnerDramaPlayView node, int position) {
        node.playAt(position);
    }

    public static PagePreloader getSessionHelper(InnerDramaPlayView node) {
        return node.sessionHelper;
    }

    public static int getCurrentIndex(InnerDramaPlayView node) {
        return node.currentIndex;
    }

    /**
     * Returns the flag that was passed in.
     */
    public static boolean setUserPaused(InnerDramaPlayView node, boolean flag) {
        node.userPaused = flag;
        return flag;
    }

    public static boolean isSilentPause(InnerDramaPlayView node) {
        return node.silentPause;
    }

    public static InnerVideoView getPlayerView(InnerDramaPlayView node) {
        return node.videoView;
    }

    public static ViewPager2 getViewPager(InnerDramaPlayView node) {
        return node.viewPager;
    }

    /**
     * Raw List returning the owned list itself; case 5 reads only its size.
     */
    public static List getVideoList(InnerDramaPlayView node) {
        return node.videoList;
    }

    /**
     * Every episode number passed to these methods is 1-based, computed as currentIndex or
     * position plus one.
     */
    public interface PlaybackCallback {
        /**
         * 视频暂停的回调
         *
         * @param episodeNumber 当前集数（从1开始）
         */
        void onVideoPaused(int episodeNumber);

        /**
         * 视频准备完成的回调
         *
         * @param episodeNumber 当前集数（从1开始）
         */
        void onVideoPrepared(int episodeNumber);

        /**
         * 视频播放完成的回调
         *
         * @param episodeNumber 当前集数（从1开始）
         */
        void onVideoCompleted(int episodeNumber);

        /**
         * 视频开始播放的回调
         *
         * @param episodeNumber 当前集数（从1开始）
         */
        void onVideoStarted(int episodeNumber);

        /**
         * 视频播放出错的回调
         *
         * @param episodeNumber 当前集数（从1开始）
         */
        void onVideoError(int episodeNumber);

        /**
         * 切到某一集时询问是否由回调接管播放
         *
         * @param episodeNumber 集数（从1开始）
         * @return 返回true时通过postAfterPageChange继续播放，否则直接开始播放
         */
        boolean hasNextVideo(int episodeNumber);

        /**
         * 页面切换后的回调
         *
         * @param currentEpisodeNumber 当前集数（从1开始）
         */
        void onPageChanged(int currentEpisodeNumber);

        /**
         * Called by playAt only when hasNextVideo returned true, with restartPlayer as the action.
         * That page does not start playing until the implementation runs the action.
         */
        void postAfterPageChange(int episodeNumber, Runnable action);
    }
}
