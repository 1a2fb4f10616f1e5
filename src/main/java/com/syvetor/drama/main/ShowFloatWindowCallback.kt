package com.syvetor.drama.main

import unnamed.StringDecoder
import unnamed.TwoArgCallback

    class ShowFloatWindowCallback(private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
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
