package com.garlemex.sdk.player.model

/**
 * A list of track.
 *
 * @property id an Id specifying a type and an id used of this model, it must be unique with the type as
 * string uuid. see [DeezerPlayable]
 * @property order order of playable.
 */
class PlaylistDeezerPlayable : DeezerPlayable {
    /**
     * Both lateinit properties must be set before equals, hashCode or toString, or reading them
     * throws.
     */
    override lateinit var id: String
    lateinit var order : PlaylistDeezerPlayableOrder
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistDeezerPlayable) return false

        if (id != other.id) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal playlists hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaylistDeezerPlayable(id=$id, order=$order)"
    }
}
