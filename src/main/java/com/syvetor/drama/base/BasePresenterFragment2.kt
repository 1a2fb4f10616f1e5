/*
 * Lazy-loading base fragment that creates its presenter in onCreate and inflates layoutResID() as
 * its view. Presenter resume and pause are driven by LazyLoadFragment's visibility hooks instead
 * of onResume and onPause.
 */
package com.syvetor.drama.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talratra.guang.content.base.fragment.LazyLoadFragment
import unnamed.BasePresenter

/**
 * 懒加载的带 presenter 页面基类：首次可见时 lazyFetchData，可见性变化时恢复、暂停 presenter
 */
abstract class BasePresenterFragment2<P : BasePresenter> : LazyLoadFragment() {

    protected lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResID(), container, false)
    }

    override fun onVisible() {
        // Visibility, not the fragment lifecycle, decides when the presenter resumes.
        presenter.resume()
    }

    override fun onInvisible() {
        presenter.pause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
