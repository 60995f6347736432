/*
 * Waits for any pending creation job, then runs player UI and control setup in a fixed order,
 * logging and reporting failures instead of throwing.
 */
package de.cyletra.player.ui

import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal suspend fun PlayerFragment.awaitCreationComplete() {
    try {
        // A null job means there is nothing to wait for, so setup starts at once.
        creationCompleteJob.value?.join()

        creationCompleteCallback?.invoke()
        playerUi.onPlayerReady(viewModel)
        setupPlayerControls()
        if (isControlsVisibilityEnabled()) {
            playerUi.exoController?.addVisibilityListener(::onControllerVisibilityChanged)
        }
        startDeviceDetection()
    } catch (e: Throwable) {
        Timber.e(e)
        errorReportingProvider.report(e)
    }
}
