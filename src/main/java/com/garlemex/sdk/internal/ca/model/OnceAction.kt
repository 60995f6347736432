/*
 * Runs its block only on the first call to run; the flag is set before the block, so a block that
 * throws is never retried.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
class OnceAction(private val block: () -> Unit) : Action {
    private var invoked = false
    override fun run() {
        if (invoked) return
        invoked = true
        block()
    }
}
