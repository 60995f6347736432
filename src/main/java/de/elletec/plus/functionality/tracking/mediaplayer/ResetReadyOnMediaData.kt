package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData

/**
 * The ready flag is reset on every new [TrackableMediaPlayerData].
 */
internal fun TrackMediaPlayerHandler.resetReadyOnMediaData(data: TrackableMediaPlayerData) {
    // Ready stays false until emitMetaDataChanges sets it again, so PLAYING states are filtered
    // out until then.
    setReady(false)
}
