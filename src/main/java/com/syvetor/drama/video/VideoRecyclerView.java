/*
 * Hosts a vertically paged video feed inside a pull-to-refresh layout, with one shared player that
 * is moved into whichever page is shown. Construction builds the list, the player and the refresh
 * listener, then either restores a saved list from preferences or requests a page from the
 * network. The layout manager's callbacks and external commands both go through pausePage and
 * resumePage, and resumePage's onPageChanged is the only place shown that moves mCurPos forward.
 * Play order per page is looked up in a shared record list guarded by a lock, and unanswered
 * videos are written back to preferences on pause.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DebugConfig;
import unnamed.MainThreadPoster;
import unnamed.PagePreloader;
import unnamed.PlayerUtils2;
import unnamed.ResultCallback;
import unnamed.StringDecoder;
import unnamed.AppUtils3;
import unnamed.SharedPrefs;
import unnamed.ToastHelper;
import unnamed.VideoLifecycleListener;
import unnamed.VideoPageController;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Acts at once as the page-change listener of the layout manager, the state and info listener of
 * the player, and the controller other components drive through VideoPageController, so every path
 * that changes page ends in the same pause and resume helpers.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements
        VideoLifecycleListener, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener,
        VideoPageController {
    /**
     * Created in code by addRecyclerView and added as a full-size child, since this class builds
     * its own view tree rather than inflating a layout.
     */
    private RecyclerView mRecyclerView;
    /**
     * Owns the videoList that every position lookup in this class indexes, so positions stay valid
     * only while this list is unchanged.
     */
    private ListVideoAdapter listVideoAdapter;

    // 播放器
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    /**
     * Controller attached to the shared player; each page's control view is added to it when that
     * page starts playing.
     */
    private TikTokController mController;

    private WebView webView;

    /**
     * Ids of the most recently fetched videos, capped at 100 by saveRecentVideoIds and always read
     * or written under recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();

    /**
     * Play-order records keyed by exam id, capped near 100 by getVideoOrder; every access is
     * synchronized on alreadyResumeVideoIdLock because callbacks may touch it off the main thread.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();

    /**
     * Adapter position of the page that is playing; -1 means none yet, and lookups with -1 find no
     * view holder, so pausing or resuming with it does nothing.
     */
    private int mCurPos = -1;

    /**
     * Set by onPause and cleared by onResume; while set, onPlayStateChanged pauses any playback
     * that reaches state 3.
     */
    private boolean isOnPause;
    private boolean isScrollReturn;
    private int returnPos = 0;

    /**
     * Becomes true only after the first page has been resumed in onInitComplete; until then
     * onResume does nothing.
     */
    private boolean isLaunchStatus;

    /**
     * Gates resumeVideo, so a hidden feed stays paused even when the player reports state 5.
     */
    private boolean isVideoShow = true;

    /**
     * Re-entry guard for requestData so only one list request is in flight; every response, error
     * and exception path resets it.
     */
    private boolean isRequestData;

    /**
     * Number of records that removeLastIntervalResumeIds drops from the tail of the play-order
     * list.
     */
    private int answerInterval;

    private boolean isNewly;

    /**
     * When true, unanswered videos are saved on pause and restored by getData at start-up.
     */
    private boolean isSaveList;

    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        this.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        // The view tree, the player and the data must be set up in this order, because getData
        // inserts into the adapter that initRecyclerView creates.
        initView(webView, videoInitBean);
    }

    /**
     * Set by enterVideo once a page's action data is ready, and cleared when the player later
     * reaches state 3 or -1.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;

    /**
     * Callbacks parked by getVideoOrder, keyed by adapter position, for positions that have no
     * play-order record yet.
     */
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String initMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;
        // Reads the settings before the list is built, since getData and the save logic depend on
        // isSaveList and answerInterval.
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.getNewly();
        isSaveList = videoInitBean.getSaveList();

        // 禁用下拉刷新
        this.setEnabled(false);

        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);
    }

    private void initRefreshLayout() {
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    // region 初始化数据

    private void getData() {
        // Restores the list saved by setNonAnswerListSp, inserting it at position 0 before any
        // network data so the user resumes where they left off.
        if (isSaveList) {
            SharedPrefs defaultSharedPreference = SharedPrefs.openCache(AppUtils3.getApplication());
            String alreadyAnswer = defaultSharedPreference.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // An empty or missing saved value is skipped, which is how the empty value written by
            // setNonAnswerListSp clears a previous save.
            if (!TextUtils.isEmpty(alreadyAnswer)) {
                List<VideoShowBean> jsonArray = JSON.parseArray(alreadyAnswer, VideoShowBean.class);
                if (jsonArray != null) {
                    String tag = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String subTag = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    jsonArray.size();

                    listVideoAdapter.videoList.addAll(jsonArray);
                    // The adapter is told of the exact inserted range instead of a full refresh,
                    // which keeps existing view holders in place.
                    listVideoAdapter.notifyItemRangeInserted(0, jsonArray.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        // Only an empty list triggers a network request, so a restored list is shown as it is and
        // new items arrive later through load-more.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        // Calls the superclass dispatch directly so outside callers can feed touch events into
        // this layout's normal handling.
        super.dispatchTouchEvent(ev);
    }

    // endregion

    // region 界面初始化

    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        // 创建ViewPagerLayoutManager,绑定RecyclerView
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        // Answer clicks from any page are routed to callBackVideoAnswerToWebView, which marks the
        // chosen answer on the bean.
        listVideoAdapter.setAnswerClickListener((VideoShowBean videoShowBean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) -> {
            callBackVideoAnswerToWebView(videoShowBean, canAnswer, isShowFinger, isSkipReward);
        });
        ViewPagerLayoutManager mViewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        // This class receives onInitComplete and onPageSelected from the layout manager, which
        // drive all page-change handling.
        mViewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(mViewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        // Page size does not depend on content, so fixed size lets the list skip re-measuring on
        // item inserts.
        mRecyclerView.setHasFixedSize(true);

    }

    private void initMyVideoView() {

        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        // The player configuration is set globally before the player is created, so the player
        // built next uses this factory and log setting.
        VideoViewManager.setConfig(config);

        // 创建播放器
        mVideoView = new MyVideoView<>(getContext());
        FrameLayout.LayoutParams videoViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(videoViewParams);
        mVideoView.setScreenScaleType(6);
        // Looping is off, so the player reports its state changes through onPlayStateChanged
        // instead of restarting on its own.
        mVideoView.setLooping(false);


        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    // endregion

    // region 基本回调

    @Override
    public void onInitComplete() {
        // Scroll-return path: the last answerInterval play records are dropped before resuming
        // returnPos, so those pages are looked up again, and the answer guide is then shown on
        // that page.
        if (isScrollReturn) {
            isScrollReturn = false;

            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            // The first page is resumed through the provider and then posted to the main thread,
            // and isLaunchStatus is set only after that resume so onResume cannot run first.
            ComponentManager.Companion.getInstance().getProvider().execute(() -> MainThreadPoster.post(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        // A repeated report for the page already playing is ignored, which stops the player from
        // being restarted on the same page.
        if (mCurPos == selectPosition) {
            return;
        }
        pageSelect(isNext, selectPosition);
        // The layout manager decides when the list end is near; requestData itself drops the call
        // if a request is already running.
        if (needLoadMore) {
            requestData(false);
        }
    }

    // 画面暂停
    @Override
    public void onPause() {
        isOnPause = true;
        // The current page is paused without a page change, so its holder keeps its state, and the
        // unanswered list is saved at the same time.
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    // 画面恢复
    @Override
    public void onResume() {
        // Ignored until the first page has been resumed in onInitComplete; after that it clears
        // the pause flag and resumes the same page without restarting the player.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    // 状态监听
    @Override
    public void onPlayerStateChanged(int playerState) {


    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3:
                // If the host was paused while the player was still preparing, playback is stopped
                // again as soon as state 3 arrives.
                if (isOnPause) {
                    pauseVideo();
                }

                // The action lookup is repeated for the position recorded by enterVideo, and the
                // waiting flag is cleared only when that lookup answers.
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                // Resumes through resumeVideo so the isVideoShow check still applies.
                resumeVideo();
                break;
            default:
                break;
        }
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    @Override
    public void onInfoRenderingStart() {

    }

    // endregion

    // region 播放器操作

    /**
     * 播放指定位置的数据
     */
    private void startPlayVideo(int playVideoPos) {
        // An empty list has no page to play, and the get below would fail without this check.
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(playVideoPos);
        // The holder is found only while the page is laid out; otherwise nothing is started and
        // the old player keeps running.
        if (viewHolder instanceof VideoViewHolder) {
            // 关闭上一个播放器
            mVideoView.release();
            PlayerUtils2.removeFromParent(mVideoView);
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(playVideoPos);
            // 默认播放地址
            String url = PagePreloader.getInstance(getContext()).getPath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String playMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + playVideoPos + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url;

            mVideoView.setUrl(url);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);

            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);

            mVideoView.start();

        }
    }

    /**
     * 暂停指定位置的页面
     */
    private void pausePage(int pausePos, boolean isPageChange) {
        // Positions past the end are dropped; -1 reaches the lookup, finds no holder and does
        // nothing.
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (viewHolder instanceof VideoViewHolder) {

            pauseVideo();

            ((VideoViewHolder) viewHolder).onPause(isPageChange);
        }
    }

    private void resumePage(int resumePos, boolean isPageChange, boolean isShowFinger) {
        // The holder's own onResume and a fresh player start run only on a page change; otherwise
        // the shared player is resumed as it is.
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isPageChange) {
                ((VideoViewHolder) viewHolder).onResume(isPageChange);

                startPlayVideo(resumePos);
            } else {

                resumeVideo();

            }
        }
        // onPageChanged is called while mCurPos still holds the old page, so it receives the
        // previous and the new position in that order.
        if (isPageChange) {
            onPageChanged(mCurPos, resumePos, isShowFinger);
        }

    }

    public void requestData(final boolean isRefresh) {
        if (isRequestData) {
            return;
        }
        try {
            // The guard is set before the call, so a second request issued before the response
            // returns at once.
            isRequestData = true;

            DramaNetModel.Companion.getDramaNetModel().fetchList(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject result) {
                    isNewly = false;
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))), NextGroupResp.class);
                    // A missing or empty video list ends the refresh spinner but leaves the
                    // current list untouched.
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadPoster.post(() -> finishRefresh(isRefresh));
                        isRequestData = false;

                        return;
                    }
                    if (isRefresh) {
                        if (mCurPos != -1) {
                            ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);

                            if (viewHolder instanceof VideoViewHolder) {
                                ((VideoViewHolder) viewHolder).isShowFinger();
                            }
                            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                @Override
                                public void onResult(VideoActionBean value) {

                                }
                            });
                        }
                        // On refresh, pending preloads are cancelled and the list is replaced on
                        // the main thread through the adapter's setData.
                        PagePreloader.getInstance(getContext()).cancelAll();
                        MainThreadPoster.post(() -> refreshItems(nextGroupResp));
                    } else {
                        // 加载更多
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Size is read before the append is posted, so the insert notification
                        // starts at the old end; with 10 items and 5 new ones, positions 10 to 14
                        // are reported.
                        int itemCount = listVideoAdapter.videoList.size();
                        MainThreadPoster.post(() -> appendItems(nextGroupResp, itemCount));
                    }
                    // Every fetched id is recorded, for refreshes and load-more alike, before the
                    // guard is released.
                    saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    isRequestData = false;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isRequestData = false;

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    // The message is shown as a toast, and the spinner is stopped only for refresh
                    // requests.
                    MainThreadPoster.post(() -> showError(isRefresh, error));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isRequestData = false;

            // An exception thrown while issuing the request clears the guard and stops the
            // spinner, so a later request can still run.
            MainThreadPoster.post(this::onRefreshComplete);
        }
    }

    // endregion

    // region 界面交互回调

    /**
     * 视图回调的翻页
     */
    @Override
    public void pageSelect(boolean isNext, boolean isLast, int pos) {
        // External page commands go through the same scroll path as on-screen buttons.
        pageSelectByCmd(isNext, isLast, pos);
    }

    private void pageSelect(boolean isNext, int selectedPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String selectMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPosition;
        boolean isShowFinger = false;
        // The finger-hint state is read from the outgoing page before it is paused and passed on
        // to the incoming page.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
            }
        }

        // The old page is paused before the new one resumes, so the shared player is free when
        // startPlayVideo moves it.
        pausePage(mCurPos, true);

        resumePage(selectedPosition, true, isShowFinger);

    }

    // endregion

    // region 数据变更

    private void refreshItems(NextGroupResp nextGroupResp) {

        // The adapter replaces its whole list, so positions held in mCurPos or the wait map refer
        // to the new data after a refresh.
        listVideoAdapter.setData(nextGroupResp.getVideoExamVos());

        onRefreshComplete();
    }

    /**
     * Only refresh requests show the spinner, so load-more results do not touch it.
     */
    private void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            onRefreshComplete();
        }
    }

    private void appendItems(NextGroupResp nextGroupResp, int itemCount) {
        // Runs on the main thread after the response; the range is reported at the size captured
        // in requestData.
        listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
        listVideoAdapter.notifyItemRangeInserted(itemCount, nextGroupResp.getVideoExamVos().size());
    }

    private void showError(boolean isRefresh, VolleyError error) {
        if (isRefresh) {
            onRefreshComplete();
        }
        ToastHelper.show(getContext(), error.getMessage());
    }

    // endregion

    // region 监听生命周期

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from EventBus, releases the shared player and destroys the adapter when the
        // view leaves the window.
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    // endregion

    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) {
        // Picks the first answer if it is correct and the second otherwise, so the bean needs at
        // least one answer and two when the first is wrong.
        int answerPos = videoShowBean.getAnswerVos().get(0).isCorrect() ? 0 : 1;
        videoShowBean.getAnswerVos().get(answerPos).select();

        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {

            }
        });
    }

    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * 保存离开页面时的视频记录
     */
    private void saveVideoMessage() {
        // Writes the unanswered list and commits at once, since onPause may be the last call
        // before the process stops.
        SharedPrefs defaultSharedPreference = SharedPrefs.openCache(AppUtils3.getApplication());
        setNonAnswerListSp(defaultSharedPreference);
        defaultSharedPreference.commit2();
    }

    /**
     * 保存未答题的视频列表到sp
     */
    private void setNonAnswerListSp(SharedPrefs defaultSharedPreference) {
        // Nothing is written when there is no adapter or no list, so the previously saved value
        // stays as it is.
        if (listVideoAdapter == null) {
            return;
        }
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> videoShowBeans = new LinkedList<>();
        // Scanning never goes above the current page; a missing page (-1) is treated as 0.
        int filterPos = Math.max(mCurPos, 0);
        if (isSaveList) {
            // Walks back from the end and stops at the first answered item, keeping only type 1
            // items; addFirst restores list order. With 6 items, mCurPos 2, items 5 and 4
            // unanswered and 3 answered, items 4 and 5 are saved.
            for (int i = listVideoAdapter.videoList.size() - 1; i >= filterPos; i--) {
                if (!listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    if (listVideoAdapter.videoList.get(i).getType() == 1) {
                        videoShowBeans.addFirst(listVideoAdapter.videoList.get(i));
                    }
                } else {
                    break;
                }
            }

            if (videoShowBeans.isEmpty()) {
                // An empty value is written when nothing qualifies, which getData reads as nothing
                // to restore.
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String jsonString = JSON.toJSONString(videoShowBeans);
                String saveMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString;
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
            }
        }
    }

    private void enterVideo(int nextPos) {
        ResultCallback<VideoActionBean> callback = new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {

                // The wait flag and position are set only when the action lookup answers, which
                // for unrecorded positions is deferred inside getVideoOrder.
                waitPlayVideo = true;
                waitPlayVideoPos = nextPos;
            }
        };
        getVideoActionBean(nextPos, callback);

    }

    /**
     * 页面划入
     */
    private void onPageChanged(int lastPos, int selectPos, boolean isShowFinger) {
        // The play-order record list is checked for the new page before the position moves.
        addResumeBean(lastPos, selectPos);
        // Resuming page 0 while already on page 0 still enters the video; any other repeat of the
        // same page returns without it.
        if (lastPos == 0 && selectPos == 0) {
            enterVideo(mCurPos);
        }
        if (lastPos == selectPos) {
            return;
        }
        // A real previous page exists only when lastPos is not -1, which skips the lookup on first
        // launch.
        if (lastPos != -1) {
            // 此时mCurPos还是lastPos
            ResultCallback<VideoActionBean> callback = new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {

                }
            };
            getVideoActionBean(waitPlayVideoPos, callback);
        }
        // mCurPos moves only here, after the previous page has been handled, and enterVideo then
        // runs for the new page.
        mCurPos = selectPos;
        enterVideo(mCurPos);
    }

    private void addResumeBean(int lastPos, int selectPos) {
        // Out-of-range positions are ignored so the list get below cannot fail.
        if (selectPos < 0 || selectPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (lastPos != -1) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(selectPos);
            int examId = videoShowBean.getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                for (Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator(); iterator.hasNext(); ) {
                    AlreadyResumeVideoBean bean = iterator.next();
                    if (Objects.equals(bean.getExamId(), String.valueOf(examId))) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * 通过pos获取视频行为数据
     */
    private void getVideoActionBean(final int pos, ResultCallback<VideoActionBean> callback) {
        // The play order is fetched first, and the bean is built inside that callback, so callers
        // get their result only when getVideoOrder answers.
        getVideoOrder(pos, new ResultCallback<Long>() {
            @Override
            public void onResult(Long value) {
                int itemPos = pos;
                // Negative positions are read as 0 here; getVideoOrder has already answered 0 for
                // them.
                if (itemPos < 0) {
                    itemPos = 0;
                }
                String currentPageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                Boolean hasAd = null;
                String extraData = "";
                // Past the list end the bean carries empty extra data and a null ad flag instead
                // of failing.
                if (itemPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(itemPos);
                    extraData = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }

                VideoActionBean byData = new VideoActionBean(currentPageSource, extraData, title, extraData, value, hasAd);
                callback.onResult(byData);
            }
        });
    }

    /**
     * 查询位置对应的已播放记录，没有记录时加入等待队列
     */
    private void getVideoOrder(final int pos, final ResultCallback<Long> callback) {
        // Out-of-range positions answer 0 at once and are never queued.
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // At most one oldest record is dropped per call, which keeps the list at about 100
            // entries.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(pos);
            int examId = videoShowBean.getExamId();
            AlreadyResumeVideoBean readyResumeVideoBean = null;
            for (AlreadyResumeVideoBean ele : alreadyResumeVideoBeanList) {
                // Records store the exam id as a string, so the int id is converted before
                // comparing.
                if (Objects.equals(ele.getExamId(), String.valueOf(examId))) {
                    readyResumeVideoBean = ele;
                    break;
                }
            }
            // With no record, the callback is parked under this position and will not run until
            // something takes it from waitgetVideoOrder.
            if (readyResumeVideoBean == null) {
                List<ResultCallback<Long>> resultCallbacks;
                if (!waitgetVideoOrder.containsKey(pos)) {
                    resultCallbacks = new ArrayList<>();
                    waitgetVideoOrder.put(pos, resultCallbacks);
                } else {
                    resultCallbacks = waitgetVideoOrder.get(pos);
                    if (resultCallbacks == null) {
                        resultCallbacks = new ArrayList<>();
                        waitgetVideoOrder.put(pos, resultCallbacks);
                    }
                }
                resultCallbacks.add(callback);
            } else {
                // A found record answers at once, inside the locked block, so the callback runs
                // while alreadyResumeVideoIdLock is held.
                callback.onResult(readyResumeVideoBean.getTime());
            }
        }
    }

    /**
     * 重置当前页面的视频选择
     */
    @Override
    public void resetVideoAnswer() {
        // Acts only on the current page, and does nothing if that page is not laid out.
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    /**
     * 恢复或暂停当前页面的视频
     */
    @Override
    public void setVideoShow(boolean isShow) {
        // The flag is set before resuming, because resumeVideo checks it and would otherwise leave
        // the player paused.
        isVideoShow = isShow;
        if (isShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    /**
     * 设置视频能否答题
     */
    @Override
    public void videoCanAnswer(boolean isCanAnswer) {
        // Passed to the adapter, which holds the answer setting for its pages.
        listVideoAdapter.setCanAnswer(isCanAnswer);
    }

    @Override
    public void videoGuideAnswer(boolean isGuideAnswer) {
        // The guide is shown or hidden only on the current page's holder, if that page is laid
        // out.
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isGuideAnswer) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    public void pageSelectByCmd(boolean isNext, boolean isLast, int pos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String commandMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isNext + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLast + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos;
        // Next wins when both flags are set; with neither set nothing happens.
        if (isNext) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (isLast) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    private void scrollToPosByCmd(int pos, boolean isAnim) {
        // Moves to the current page or outside 0..itemCount-1 are dropped, which covers going back
        // from page 0 and forward from the last page.
        if (mCurPos == pos || pos < 0 || pos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String scrollMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pos;
            return;
        }
        ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        boolean isShowFinger = false;
        if (viewHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
        }

        // Same order as pageSelect: read the finger hint, pause the old page, scroll, then resume
        // the target.
        pausePage(mCurPos, true);

        if (isAnim) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else {
            mRecyclerView.scrollToPosition(pos);
        }

        // The target is resumed right after the scroll call; if its holder is not laid out yet,
        // resumePage starts nothing but still updates mCurPos.
        resumePage(pos, true, isShowFinger);

        // Load-more starts within three items of the end; with 10 items, moving to position 7 or
        // later triggers it.
        if (pos >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            // Removes up to answerInterval newest records from the tail; with 5 records and an
            // interval of 2 the first 3 remain, and an interval of 0 removes none.
            Iterator<AlreadyResumeVideoBean> descendingIterator = alreadyResumeVideoBeanList.descendingIterator();
            int count = 0;
            while (count < answerInterval && descendingIterator.hasNext()) {
                descendingIterator.next();
                descendingIterator.remove();
                count++;
            }
        }
    }

    private void onRefreshComplete() {
        // Stops the refresh spinner; it is only called through posts to the main thread.
        setRefreshing(false);
    }

    private int getReturnPos(int selectPosition) {
        int returnPos = -1;
        int intervalCount = 0;
        for (int i = selectPosition - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    break;
                }
                intervalCount++;
                if (intervalCount >= answerInterval) {
                    returnPos = selectPosition - intervalCount;
                }
            }
        }
        return returnPos;
    }

    private boolean isAlreadyResumeVideoId(int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return false;
        }
        VideoShowBean videoShowBean = listVideoAdapter.videoList.get(pos);
        int examId = videoShowBean.getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    private void saveRecentVideoIds(List<VideoShowBean> videoShowBeans) {
        // Keeps at most 100 ids by dropping the oldest before each add; with 100 stored and 3 new,
        // the 3 oldest go.
        synchronized (recentVideoIdLock) {
            for (VideoShowBean ele : videoShowBeans) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(ele.getExamId());
            }
        }
    }

}
