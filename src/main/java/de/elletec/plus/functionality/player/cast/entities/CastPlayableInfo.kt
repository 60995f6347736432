package de.elletec.plus.functionality.player.cast.entities

/**
 * Why a playable could not go on: local playback stopped because a cast session took over, or the
 * cast device does not support the playable.
 */
enum class CastPlayableInfo {
    LOCAL_PLAYBACK_GOT_STOPPED,
    PLAYABLE_NOT_SUPPORTED,
}
