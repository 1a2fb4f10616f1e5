/*
 * Builds the main screen's bottom tab list and hands it to the presenter's view in a single
 * showTabPage call. The first tab is a home page chosen first by sourceType and then by the
 * setting passed to invoke. A channel check may add a routed tab, and a DramaFuliFragment tab and
 * a DramaMineFragment tab are always appended last. Each tab gets a decoded title, colours parsed
 * from decoded strings and a pair of selected and unselected drawables.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.ApkChannel
import unnamed.AppUtils3
import unnamed.MainTab
import unnamed.StringDecoder

/**
 * sourceType is fixed when the callback is built, but setting arrives with each call, so one
 * instance can build different lists for different settings.
 */
class ShowTabsCallback(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : Function1<Int, Unit> {
    /**
     * Example: sourceType 1 and setting 5 give DramaHomeFragmentB, then the routed tab if the
     * channel matches, then DramaFuliFragment and DramaMineFragment, for three or four tabs.
     */
    override fun invoke(setting: Int) {
        // Because of the safe call, a null view means the argument is never evaluated, so no
        // fragments are created and no route is navigated.
        presenter.view?.showTabPage(mutableListOf<MainTab>().apply {
            // sourceType 2 ignores setting entirely and always puts DramaKSHomeFragment first.
            if (sourceType == 2) {
                add(
                    MainTab(DramaKSHomeFragment()).apply {
                        setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setLabelVisible(true)
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, which aborts the whole tab build.
                        setNormalColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                        setUnselectedIcon(R.drawable.drama_main_tab_icon_home_unselected)
                    }
                )
            } else {
                when (setting) {
                    // the home tabs are added later by the callback
                    4 -> {
                        // Setting 4 adds nothing here, and the mutable list itself goes to
                        // RequestTabCallback. Unless that request completes synchronously,
                        // whatever it adds lands after the tabs appended below, in a list that
                        // showTabPage may already have received.
                        DataCenter.instance.getLotteryAndLevelWithdrawVersion(RequestTabCallback(this))
                    }

                    // Only setting 5 selects DramaHomeFragmentB, and every other value, including
                    // 0 and negatives, falls through to DramaHomeFragment.
                    5 -> {
                        add(MainTab(DramaHomeFragmentB()).apply {
                            setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            setLabelVisible(true)
                            setNormalColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                            setUnselectedIcon(R.drawable.drama_main_tab_icon_home_unselected)
                        })
                    }

                    else -> {
                        add(MainTab(DramaHomeFragment()).apply {
                            setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            setLabelVisible(true)
                            setNormalColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                            setUnselectedIcon(R.drawable.drama_main_tab_icon_home_unselected)
                        })
                    }
                }
            }
            // The routed tab is added only when the decoded string equals the channel ApkChannel
            // reports for the application. Otherwise the list goes straight from the home tab to
            // DramaFuliFragment.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ApkChannel.getChannel(AppUtils3.getApplication())) {
                // The navigation result is cast with as, so a null or differently typed result
                // throws here instead of being skipped.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation().let {
                    add(
                        MainTab(it as LayoutBaseFragment).apply {
                            // Unlike the home tabs, this tab and the two below never call
                            // setLabelVisible, so they keep MainTab's default for it.
                            setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            setNormalColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            setSelectedIcon(R.drawable.drama_main_tab_icon_video_selected)
                            setUnselectedIcon(R.drawable.drama_main_tab_icon_video_unselected)
                        }
                    )
                }
            }
            // These two tabs are added on every path, in this fixed order, after the home tab and
            // the optional routed tab.
            add(
                MainTab(DramaFuliFragment()).apply {
                    setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setNormalColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    setSelectedIcon(R.drawable.drama_main_tab_icon_tixian_selected)
                    setUnselectedIcon(R.drawable.drama_main_tab_icon_tixian_unselected)
                }
            )
            add(
                MainTab(DramaMineFragment()).apply {
                    setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setNormalColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    setSelectedIcon(R.drawable.drama_main_tab_icon_mine_selected)
                    setUnselectedIcon(R.drawable.drama_main_tab_icon_mine_unselected)
                }
            )
        })
    }
}
