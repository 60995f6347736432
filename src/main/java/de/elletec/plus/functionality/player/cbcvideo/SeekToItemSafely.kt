package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.exception.NoPlayerException
import kotlin.time.Duration

// Seeks to the given playlist item; a missing player is only logged.
internal suspend fun CbcVideoPlayerWrapperImpl.seekToItemSafely(
    index: Int,
    position: Duration,
) {
    try {
        // Sub-millisecond parts are dropped, so 1.5 s becomes 1500 and 2.0009 s becomes 2000.
        PlayerApi.controls.seekToItem(index, position.inWholeMilliseconds)
    } catch (e: NoPlayerException) {
        logger.e(TAG, "NoPlayerException: ${e.message}")
    }
}
