/*
 * Five entry points for handing a Runnable to the main page; StartupProvider routes every one of
 * them to runWhenReady.
 */
package com.syvetor.basis.componentprovider.main

/**
 * 主页面服务：把任务排到主页面就绪（开屏结束）之后，在主线程执行
 */
interface IMainService {

    fun runTask(task: Runnable)

    fun execute(task: Runnable)

    fun postTask(task: Runnable)

    fun runWhenReady(task: Runnable)

    fun registerMainService(task: Runnable)
}
