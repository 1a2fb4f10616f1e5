/*
 * Hosts a router-built web fragment whose URL is fetched asynchronously, and forwards back presses
 * to it. The companion keeps a process-wide "load finished" flag and a queue of callbacks. Callers
 * use whenFragmentLoaded to run code once loading is reported, and notifyFragmentLoaded drains the
 * queue and sets the flag. Each onViewCreated clears the flag, so callers that arrive after that
 * wait for the next notification.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.FragmentHelper
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<(() -> Unit)>()
        val isFragmentLoadFinish = AtomicBoolean(false)

        /**
         * Queued callbacks run in the order they were added, then the queue is cleared and the
         * flag set. Both methods lock the companion, so no callback can be queued between the
         * drain and the flag being set and then be lost.
         */
        fun notifyFragmentLoaded() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    val it = fragmentLoadFinishCallbacks.iterator()
                    while (it.hasNext()) {
                        it.next().invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        /**
         * Runs the callback at once on the caller's thread if loading was already reported;
         * otherwise it waits in the queue.
         */
        fun whenFragmentLoaded(callback: (() -> Unit)) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }

    private var fuliFragment: LayoutBaseFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fetchFuliUrl {
            // navigation() may return null, so the nullable cast lets a missing route simply skip
            // adding the fragment.
            fuliFragment = ARouter.getInstance()
                .build(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    it
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let {
                addFragment(it)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // Nothing is attached when FragmentHelper.isParentFragment returns true for this fragment
        // and its parent.
        if (!FragmentHelper.isParentFragment(this@DramaFuliFragment, parentFragment)) {
            // The listener is non-recursive (false) and matches only this fragment instance, so
            // the WebViewCallback is set once that fragment's web view exists, at its start.
            childFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setWebViewCallback(WebViewCallback())
                        }
                    }
                }
            }, false)
            // commitAllowingStateLoss avoids an exception when the URL arrives after this
            // fragment's state was saved; setMaxLifecycle lets the child reach RESUMED.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onBackPressed(): Boolean {
        // Returns false while no child fragment has been created, so the back press is left to the
        // default handling.
        return fuliFragment?.onBackPressed() ?: false
    }
}
