/*
 * Builds a page that shows up to three child fragments in a ViewPager, with a bar of three
 * icon-and-label buttons that both follow and drive the current page. onViewCreated binds the
 * views, styles the status bar, creates the page fragments through ARouter and adds them to the
 * pager in bar order. The middle page is added only when EnvironmentChecker.matchesGroupFive is
 * false. Button clicks go through setCurrentItem and swipes come back through the page listener,
 * and both paths end in refreshUI, which marks one button pair as selected.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceInfoHelper2;
import unnamed.EnvironmentChecker;

import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    /**
     * Pages are held as ReviewFragment2.Tab entries that pair a title with a fragment.
     */
    private CommonFragmentAdapter<ReviewFragment2.Tab<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * These are the three tab buttons, each a container holding an icon and a label. When all
     * three pages exist, their order matches page indices 0, 1 and 2.
     */
    private LinearLayout shoutianxia, shouzixun, mine;
    private ImageView ivShoutianxia, ivShouzixun, ivMine;
    private TextView tvShoutianxia, tvShouzixun, tvMine;

    /**
     * Looks up each button, icon and label in the inflated layout and sets each label from
     * StringDecoder. It must run before refreshUI or any click listener, because those use these
     * fields.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(
            new byte[]{}, new byte[]{}));

        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(
            new byte[]{}, new byte[]{}));

        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the icon and label of the button at position as selected and clears the other two, so
     * the views' selected state reflects the current page. Positions outside 0 to 2 leave every
     * view unchanged.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            default:
                break;
        }
    }


    /**
     * Updates the bar before moving the pager so the highlight changes at once. If the page does
     * change, onPageSelected calls refreshUI again with the same index, which sets the same flags.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that shouzixun exists before the environment check below sets its
        // visibility.
        initView(view);
        StatusBarUtils2.setLightStatusBar(getActivity());
        StatusBarUtils2.setStatusBarMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);

        List<ReviewFragment2.Tab<LayoutBaseFragment>> channelPageList = new ArrayList<>();
        // Both content pages come from ARouter by route path, and navigation() returns the
        // instance for a fragment route, which is then cast to LayoutBaseFragment. Each page gets
        // a string extra and two boolean extras. The string is the device identifier, read with
        // the debug flag, plus a decoded suffix.
        LayoutBaseFragment csjFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugEnabled())
                                    + StringDecoder.decode(
                            new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        LayoutBaseFragment myVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugEnabled())
                                    + StringDecoder.decode(
                            new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        // The order in which pages are added sets the index each button maps to, and this page is
        // index 0.
        channelPageList.add(new ReviewFragment2.Tab<>(StringDecoder.decode(
            new byte[]{}, new byte[]{}), csjFragment));
        // When the check is true, the shouzixun button is hidden and its page is skipped. The
        // pager then has two pages, and myVideoFragment sits at index 1 instead of 2.
        if (EnvironmentChecker.matchesGroupFive(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            channelPageList.add(new ReviewFragment2.Tab<>(StringDecoder.decode(
                new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        channelPageList.add(new ReviewFragment2.Tab<>(StringDecoder.decode(
                new byte[]{}, new byte[]{}), myVideoFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), channelPageList);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page created while switching: three pages give a limit of 2, and two pages
        // give a limit of 1.
        viewPager.setOffscreenPageLimit(channelPageList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes arrive here and keep the bar in step with the page the user dragged to.
                refreshUI(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Each button jumps to a fixed index, 0, 1 and 2 in bar order.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
        });

        mine.setOnClickListener(v -> {
            setCurrentItem(2);
        });
        // Starts with the first button highlighted, matching the pager's initial page 0.
        refreshUI(0);
    }
}
