/*
 * Hands a queried earn-progress result to the presenter's view. A progress redpack bean is applied
 * when one is present; otherwise a radar redpack bean is applied. A null result or a null view
 * applies nothing.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResult

class QueryEarnProgressRedEnvelopeCallback  constructor(
    private val presenter: DramaPlayPresenter
) : (EarnProgressResult?) -> Unit {
    override fun invoke(p1: EarnProgressResult?) {
        p1?.let {
            if (it.progressRedpackBean != null) {
                presenter.view?.let {
                    it.applyProgressRedpackBean(p1.progressRedpackBean)
                }

            } else {
                // This branch is reached only when progressRedpackBean is null, so at most one
                // bean is ever applied per result.
                p1.radarRedpackBean?.let {
                    presenter.view?.let {
                        it.applyRadarRedpackBean(p1.radarRedpackBean)
                    }
                }
            }
        }
    }
}
