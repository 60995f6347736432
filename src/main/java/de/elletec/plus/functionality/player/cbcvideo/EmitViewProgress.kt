package de.elletec.plus.functionality.player.cbcvideo

internal suspend fun CbcVideoPlayerWrapperImpl.emitViewProgress(
    index: Int,
    position: Long,
) {
    // The playback-state flow carries no values: each view-progress tick (playlist index,
    // position) is signalled as one Unit.
    playerEvents.emit(Unit)
}
