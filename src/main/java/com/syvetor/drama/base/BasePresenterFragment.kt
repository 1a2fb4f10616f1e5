/*
 * Base fragment that creates its presenter in onCreate and forwards resume, pause and destroy to
 * it, in step with the fragment's own lifecycle.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * 带 presenter 的页面基类：创建时生成 presenter，随页面恢复、暂停、销毁
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit field throws if it is read before this assignment, so subclasses must not
        // touch presenter earlier.
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
