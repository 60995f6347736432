/*
 * Runs the given action on the first dispose only; later calls return at once.
 */
package com.garlemex.sdk.internal.core.util

import deezer.kustomexport.KustomExport

@KustomExport
class OnceDisposable(
    private val action: () -> Unit,
    ) : Disposable {
    private var disposed = false
    override fun dispose() {
        if (disposed) return
        // The flag is set before action runs, so a re-entrant dispose from inside action is
        // ignored.
        disposed = true
        action()
    }
}
