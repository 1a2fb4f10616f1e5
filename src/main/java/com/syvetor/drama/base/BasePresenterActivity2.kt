/*
 * Base activity whose onCreate runs subclass hooks in a fixed order: pre-content setup, presenter
 * creation, layout, status bar styling and initView. After that, the presenter follows onResume,
 * onPause and onDestroy.
 */
package com.syvetor.drama.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * 带 presenter 的 Activity 基类：initBeforeContentView -> 布局 -> 状态栏 -> initView
 */
abstract class BasePresenterActivity2<P : BasePresenter> : AppCompatActivity() {

    lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun initView()

    /**
     * 返回 null 表示页面不带标题栏
     */
    open fun titleBarOptions(): TitleBarOptions? = null

    /**
     * 是否让内容延伸到透明状态栏下
     */
    open fun isNeedTranslateBar(): Boolean = true

    open fun initBeforeContentView() {
    }

    open fun statusBarMColor(): Int = android.R.color.black

    open fun statusBarColor(): Int = statusBarMColor()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so no presenter or content view exists yet.
        initBeforeContentView()
        super.onCreate(savedInstanceState)
        // The presenter is created before setContentView and initView, so both may use it.
        presenter = newBasePresenter()
        setContentView(layoutResID())
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            // statusBarColor() is a color resource id that is resolved here, and it is read only
            // when the bar is not made transparent.
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()))
        }
        initView()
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
