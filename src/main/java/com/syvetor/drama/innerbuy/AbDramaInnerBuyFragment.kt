/*
 * Base for membership purchase fragments: it holds an optional close callback for the host and
 * runs ARouter field injection before the base onCreate.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

/**
 * 会员内购页的基类：页面关闭时经 [InnerBuyCallback] 告诉宿主（主页面或内购 Activity）
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    /**
     * 内购页关闭（已支付时 isPaySuccess 为 true）
     */
    fun interface InnerBuyCallback {
        fun onClose(fragment: Fragment, isPaySuccess: Boolean)
    }

    @JvmField
    protected var mInnerBuyCallback: InnerBuyCallback? = null

    fun setMInnerBuyCallback(callback: InnerBuyCallback?) {
        mInnerBuyCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate because BasePresenterFragment calls
        // newBasePresenter there, and that may read injected fields.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
