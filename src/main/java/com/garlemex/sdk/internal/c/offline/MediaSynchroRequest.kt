package com.garlemex.sdk.internal.c.offline

import com.garlemex.sdk.internal.c.sync.SyncContainerInfo

/**
 * idKey and typeKey are fixed, so only ownerId tells requests apart; always enabled, empty title.
 */
class MediaSynchroRequest(private val mediaId: String): SyncContainerInfo {
    override fun idKey() = "synchro_by_media_id"

    override fun typeKey() = "synchro_by_media"
    override fun ownerId() = mediaId

    override fun isEnabled() = true

    override fun title() = ""

    companion object
}
