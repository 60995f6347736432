package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress

internal suspend fun CbcVideoPlayerWrapperImpl.emitViewProgress(
    index: Int,
    position: Long,
) {
    // The playlist index goes into mediaId; position is passed on unchanged.
    playerEvents.emit(
        PlayerProgress(
            mediaId = index,
            position = position,
        ),
    )
}
