/*
 * Initializes the player each time the fragment reaches STARTED. If the fragment has no view, it
 * reports to the unexpected-error listener instead.
 */
package de.cyletra.player.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.cyletra.player.ui.core.UnexpectedErrorListener

internal class StartPlayerBlock(
    private val fragment: PlayerFragment,
) {
    suspend fun run() {
        // The block is cancelled when the fragment drops below STARTED and rerun on the next
        // start.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                if (fragment.view == null) {
                    fragment.unexpectedErrorListener?.onUnexpectedError(UnexpectedErrorListener.UnexpectedErrorListenerReasons.INVALID_FRAGMENT_STATE)
                    return@repeatOnLifecycle
                }
                if (fragment.view != null) {
                    fragment.initializePlayer()
                }
            } catch (e: Throwable) {
                // Failures from initialization are reported instead of escaping the lifecycle
                // loop.
                fragment.errorReportingProvider.report(e)
            }
        }
    }
}
