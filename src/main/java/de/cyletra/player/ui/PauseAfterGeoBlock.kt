/*
 * Pauses playback through the player API without letting a missing player escape the call.
 */
package de.cyletra.player.ui

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException

import timber.log.Timber

suspend fun pauseAfterGeoBlock(fragment: PlayerFragment) {
    try {
        PlayerApi.controls.pause()
    } catch (e: NoPlayerException) {
        Timber.e(e, "trying to pause fails")
        fragment.errorReporterOf().report(e)
    }
}
