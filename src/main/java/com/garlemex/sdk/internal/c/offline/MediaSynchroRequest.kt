package com.garlemex.sdk.internal.c.offline

import com.garlemex.sdk.internal.c.sync.SyncContainerInfo

/**
 * The id and type are fixed, so only the user id tells requests apart; always syncable, empty parent id.
 */
class MediaSynchroRequest(private val mediaId: String): SyncContainerInfo {
    override fun getId() = "synchro_by_media_id"

    override fun getType() = "synchro_by_media"
    override fun getUserId() = mediaId

    override fun isSyncable() = true

    override fun getParentId() = ""

    companion object
}
