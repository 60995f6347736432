/*
 * Relays ad playback callbacks to a ZenvotorController, updating its player facade, persisting
 * finished slots and driving its emergency timeout. onAdSlotStart either marks the slot in
 * onLoadErrorSlotIndex when the controller's already-playing check returns true, or loads an ad
 * break sized to the screen and plays it. onAdStart then starts the timeout unless its group
 * matches that marked slot, and onAdStartedPlaying stops it.
 */
package de.cyletra.vp2gen.zenvotor

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AdProgressListener(
    private val controller: ZenvotorController,
) : AdListener {

    override fun onAdFinish(groupIndex: Int, indexInGroup: Int) {
        controller.playerFacade?.onAdFinishedPlaying(controller.skipRequested)
    }

    override fun onAdSlotFinish(groupIndex: Int) {
        controller.playerFacade?.onAdSlotFinished()
        // Persisting runs in the controller's scope, keyed by video id and group index.
        controller.localCoroutineScope.launch {
            Timber.d("ZenvotorController:: register $groupIndex as played")
            controller.playedRollsRepository.setAdSlotAsPlayed(
                controller.videoConfig.meta.id,
                groupIndex,
            )
        }
    }

    override fun onAdSlotStart(groupIndex: Int) {
        if (controller.checkAndHandleIfAdIsAlreadyPlaying()) {
            // Remembered so that onAdStart for this same group skips the emergency timeout.
            controller.onLoadErrorSlotIndex = groupIndex
            return
        }
        // Cleared so that later slots start the timeout normally.
        controller.onLoadErrorSlotIndex = null

        controller.playerFacade?.onAdSlotStarted()
        controller.localCoroutineScope.launch {
            val playerView = controller.playerView
            // Without a view there is no screen size, so the problem is reported and no break is
            // played.
            if (playerView == null) {
                controller.errorReportingProvider.report(
                    IllegalStateException("ZenvotorController::onAdSlotStart with playerView == null -> no ad started"),
                )
                return@launch
            }
            // Screen size is read on the main dispatcher
            val (width, height) = withContext(controller.mainDispatcher) {
                playerView.context.resources.displayMetrics.run { widthPixels to heightPixels }
            }
            controller.getAdBreakForIndex(groupIndex, width, height)
                .also { sab ->
                    controller.playAdBreak(sab)
                }
        }
    }

    override fun onAdStart(groupIndex: Int, indexInGroup: Int) {
        // A pending skip is consumed once: it is cleared, then applied to the current ad.
        if (controller.skipRequested) {
            controller.skipRequested = false
            controller.adSlotAPI.value?.skipAd()
        }

        controller.onLoadErrorSlotIndex?.let {
            if (it == groupIndex) {
                Timber.w("ZenvotorController::onAdStart NO emergency Timeout started! Since last slot ${controller.onLoadErrorSlotIndex} has been canceled.")
                return
            }
        }
        controller.startEmergencyTimeout()
    }

    override fun onAdStartedPlaying() {
        controller.playerFacade?.onAdStartedPlaying()
        controller.stopEmergencyTimeout()
    }
}
