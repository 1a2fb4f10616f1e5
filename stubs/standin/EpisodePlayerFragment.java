/* Shared helper of the drama SDK stand-ins (Pangle drama djx, Kuaishou tube; neither is served): the plain player
 * widget their drama pages hand out. It "plays" the episodes of one catalogue drama on a main-Looper Handler (short
 * fixed durations, no media), shows title, episode and progress, and reports enter, start, pause, resume, progress,
 * completion and the need to unlock (episodes past the free count) to the SDK stand-in that made it. */
package standin;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

public class EpisodePlayerFragment extends Fragment {

    /** What the player reports; episode numbers start at 1. */
    public interface Listener {
        void onEnter(int episode);

        void onLeave(int episode);

        void onStart(int episode);

        void onPause(int episode);

        void onResume(int episode);

        void onProgress(int episode, long positionMillis, long durationMillis);

        void onComplete(int episode);

        /** The episode is locked: the player waits until {@link #unlock} opens it. */
        void onLocked(int episode);
    }

    private static final long TICK_MILLIS = 250L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Integer> unlocked = new HashSet<>();
    private DramaCatalogue.Drama drama;
    private Listener listener;
    private View.OnClickListener backListener;
    private int episode = 1;
    private int freeCount = Integer.MAX_VALUE;
    private long position;
    private long startPosition;
    private boolean entered;
    private boolean started;
    private boolean playing;
    private boolean completed;
    private boolean autoNext = true;
    private TextView titleView;
    private TextView stateView;
    private ProgressBar progressBar;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long duration = DramaCatalogue.episodeMillis();
            position = Math.min(duration, position + TICK_MILLIS);
            if (listener != null) {
                listener.onProgress(episode, position, duration);
            }
            render();
            if (position < duration) {
                handler.postDelayed(this, TICK_MILLIS);
                return;
            }
            playing = false;
            completed = true;
            if (listener != null) {
                listener.onComplete(episode);
            }
            render();
            if (autoNext && drama != null && episode < drama.total) {
                handler.postDelayed(() -> select(episode + 1), TICK_MILLIS);
            }
        }
    };

    public EpisodePlayerFragment() {
    }

    /** Sets what to play: the drama, the first episode, how many episodes are free and where to start (ms). */
    public EpisodePlayerFragment setup(DramaCatalogue.Drama drama, int startEpisode, int freeCount, long startPositionMillis,
                                       Listener listener) {
        this.drama = drama;
        this.episode = Math.max(1, drama == null ? 1 : Math.min(startEpisode, drama.total));
        this.freeCount = freeCount;
        this.startPosition = Math.max(0L, startPositionMillis);
        this.listener = listener;
        return this;
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    public DramaCatalogue.Drama getDrama() {
        return drama;
    }

    public int getEpisode() {
        return episode;
    }

    public long getPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLocked(int number) {
        return number > freeCount && !unlocked.contains(number);
    }

    /** Opens {@code count} episodes from {@code from}; a waiting current episode then starts. */
    public void unlock(int from, int count) {
        for (int i = 0; i < Math.max(count, 1); i++) {
            unlocked.add(from + i);
        }
        render();
        if (entered && !started && !isLocked(episode) && isResumed()) {
            begin();
        }
    }

    /** Leaves the current episode and enters another one. */
    public void select(int number) {
        if (drama == null || number < 1 || number > drama.total) {
            return;
        }
        stopTicks();
        if (entered && listener != null) {
            listener.onLeave(episode);
        }
        episode = number;
        position = 0L;
        enter();
    }

    /** Starts the current episode if it is still waiting: a locked one asks for the unlock again. */
    public void retry() {
        if (!entered || started) {
            return;
        }
        if (isLocked(episode)) {
            if (listener != null) {
                listener.onLocked(episode);
            }
        } else if (isResumed()) {
            begin();
        }
    }

    /** Jumps within the current episode. */
    public void seekTo(long positionMillis) {
        position = Math.max(0L, Math.min(positionMillis, DramaCatalogue.episodeMillis()));
        completed = false;
        render();
    }

    /** Plays the current episode again from its start. */
    public void restart() {
        select(episode);
    }

    /** Stops playing for good and drops the listener. */
    public void release() {
        stopTicks();
        listener = null;
    }

    private void enter() {
        if (drama == null) {
            return;
        }
        entered = true;
        started = false;
        completed = false;
        if (listener != null) {
            listener.onEnter(episode);
        }
        render();
        if (isLocked(episode)) {
            if (listener != null) {
                listener.onLocked(episode);
            }
        } else if (isResumed()) {
            begin();
        }
    }

    private void begin() {
        started = true;
        playing = true;
        if (listener != null) {
            listener.onStart(episode);
        }
        render();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    private void stopTicks() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        // A tap on a locked episode asks for the unlock again.
        root.setOnClickListener(v -> retry());
        titleView = new TextView(inflater.getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20f);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateView = new TextView(inflater.getContext());
        stateView.setTextColor(Color.LTGRAY);
        stateView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams stateParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        stateParams.bottomMargin = 48;
        root.addView(stateView, stateParams);
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(1000);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (backListener != null) {
            Button back = new Button(inflater.getContext());
            back.setText("返回");
            back.setOnClickListener(backListener);
            root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        render();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /** Starts or resumes playing (the page is on screen). */
    public void resumePlayback() {
        if (!entered) {
            position = startPosition;
            enter();
            return;
        }
        if (!started && !isLocked(episode)) {
            begin();
        } else if (started && !playing && !completed) {
            playing = true;
            if (listener != null) {
                listener.onResume(episode);
            }
            render();
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    /** Pauses playing (the page left the screen, or the app asks). */
    public void pausePlayback() {
        if (playing) {
            stopTicks();
            if (listener != null) {
                listener.onPause(episode);
            }
            render();
        }
    }

    @Override
    public void onDestroyView() {
        stopTicks();
        titleView = null;
        stateView = null;
        progressBar = null;
        super.onDestroyView();
    }

    private void render() {
        if (titleView == null || drama == null) {
            return;
        }
        titleView.setText(drama.title + "\n第" + episode + "集 / 共" + drama.total + "集");
        String state;
        if (isLocked(episode)) {
            state = "本集未解锁，点击解锁";
        } else if (completed) {
            state = "本集播放完毕";
        } else if (playing) {
            state = "播放中 " + position / 1000 + "s / " + DramaCatalogue.episodeMillis() / 1000 + "s";
        } else {
            state = "已暂停";
        }
        stateView.setText(state);
        progressBar.setProgress((int) (position * 1000 / Math.max(1L, DramaCatalogue.episodeMillis())));
    }
}
