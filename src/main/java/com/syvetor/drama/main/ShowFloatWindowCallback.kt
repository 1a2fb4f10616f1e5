/*
 * This callback for DramaMainPresenter shows the view's float window unless status is true and
 * code is 2. When the view is null, the safe call skips the window call.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

    class ShowFloatWindowCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
         override fun invoke(status: Boolean, code: Int) {
            if (status && code == 2) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                presenter.view?.showFloatWindow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
