/*
 * A Kotlin function object that passes the loaded channel list straight to the fragment it was
 * built with.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the content channels loaded for {@link TabBaiduNewsFragment4} to it.
 */
public final class ChannelsCallback2 implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public ChannelsCallback2(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns Unit only to satisfy Function1; the fragment does all the work.
     */
    @Override
    public Unit invoke(List<String> channels) {
        fragment.onChannelsLoaded(channels);
        return Unit.INSTANCE;
    }
}
