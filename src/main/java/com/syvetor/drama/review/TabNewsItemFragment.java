/*
 * Shows one news channel inside a tab. onViewCreated reads the channel and refresh flag from the
 * arguments and asks the drama component to load a news fragment for that channel. When the
 * callback returns the loaded fragment, showDpFragment binds it with the refresh flag and places
 * it into the id_dp_content container through the child fragment manager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.LoadParams;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int retryCount;

    private boolean needRefresh;

    /**
     * Packs the channel and refresh flag into arguments so they survive fragment recreation and
     * are read back in onViewCreated.
     */
    public static TabNewsItemFragment newInstance(String channel, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channel);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean hasDoneReplaceDpRefresh;

    /**
     * The load callback can arrive after this fragment is detached, so the fragment is only
     * embedded while isAdded is true.
     */
    private void showDpFragment(Fragment fragment) {
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str2 = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Binding happens before the transaction, so the component sees the fragment and
                // refresh flag before it is attached.
                ComponentManager.Companion.getInstance().getDramaComponent().bindDpFragment(fragment, needRefresh, 1);

                // The commit runs synchronously and tolerates state that is already saved, so a
                // late callback does not throw on commit; any exception from binding or committing
                // is caught and not rethrown.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{-44, -85, -116, -43, -92, -90}, new byte[]{49, 48, 54, 50, 56, 57, 57, 53, 49, 56});
                String str4 = this + StringDecoder.decode(new byte[]{101, 81, 84, 124, 93, 78, 74, 124, 69, 93, 92, 118, 68, 83, 95, 84, 92, 91, 69, 24, 80, 84, 82, 18, 75, 81, 86, 66, 117, 72, 119, 66, 87, 85, 85, 92, 87, 65, 17, 92, 94, 94, 83, 28}, new byte[]{49, 48, 54, 50, 56, 57, 57, 53, 49, 56});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (getView() == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str5 = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so nothing is loaded and the container stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        final String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (getView() == null);
        // The result arrives through the Function1 callback; returning null satisfies the Kotlin
        // Unit return type from Java.
        ComponentManager.Companion.getInstance().getDramaComponent().loadNewsFragment(getContext(), channel, new LoadParams("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    /**
     * FragmentStatePagerAdapter passes saved page state through this method; leaving it empty
     * discards that state, so a restored page starts fresh and reloads its channel.
     */
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState state) {
    }
}
