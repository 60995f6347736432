/*
 * Callable wrapper that forwards an ad break to the controller's play-if-not-already-playing path.
 */
package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.zenvotor.model.SequencedAdBreak

class PlayAdBreakReference(private val receiver: ZenvotorController) {

    suspend operator fun invoke(sab: SequencedAdBreak) {
        receiver.playAdBreakIfNotAlreadyPlaying(sab)
    }
}
