/*
 * Collects the dramas whose name contains dramaName, matched case-sensitively, into
 * dramaItemResult and posts that list to callback via MainThreadPoster.
 */
package com.syvetor.drama.datacenter

import unnamed.Drama
import unnamed.MainThreadPoster

class SearchDramaHandler(
    private val dramaName: String,
    private val dramaItemResult: MutableList<Drama>,
    private val callback: (List<Drama>) -> Unit
) : Function1<List<Drama>, Unit> {

    override fun invoke(dramaList: List<Drama>) {
        for (drama in dramaList) {
            val name: String = drama.getName()
            if (name.contains(dramaName)) {
                // Appends to the supplied list, so repeated invocations accumulate matches.
                dramaItemResult.add(drama)
            }
        }
        MainThreadPoster.post { callback(dramaItemResult) }
    }
}
