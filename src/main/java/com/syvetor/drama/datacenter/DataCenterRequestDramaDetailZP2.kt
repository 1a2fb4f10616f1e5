/*
 * Passes the first drama of the received list to successCallback, or null when the list is empty.
 */
package com.syvetor.drama.datacenter

import unnamed.Drama

internal class DataCenterRequestDramaDetailZP2(
    private val successCallback: (Drama?) -> Unit
) : (List<Drama>) -> Unit {

    override fun invoke(it: List<Drama>) {
        if(it.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(it[0])
        }
    }
}
