/*
 * Holds one saved playback configuration as a Room row so it can be restored later. The Deezer
 * paging context is flattened into nullable type, id, order and page-size columns. queue keeps
 * track ids, and startAtTime is kept in milliseconds.
 */
package de.elletec.plus.framework.ds.room.reaccess

import androidx.room.Entity
import androidx.room.PrimaryKey

import de.elletec.plus.entities.common.MediaType

@Entity
data class ReAccessMediaDB(
    @PrimaryKey val id: Int = 0,
    val profileId: String?,

    val mediaPlayerPlayableType: String,
    val queue: List<String> = emptyList(),
    val mediaType: MediaType?,
    val containerId: String?,
    val hasNextPage: Boolean? = null,
    val deezerPaginationPlayableContextType: String? = null,
    val deezerPaginationPlayableContextId: String? = null,
    val orderDescending: Boolean? = null,
    val pageSize: Int? = null,
    val headless: Boolean,
    val startPlayback: Boolean,
    val isFlow: Boolean = false,
    val flowConfigId: String? = null,
    val initialIndex: Int = 0,
    val shuffleMode: Boolean = false,
    val startAtTime: Long? = null,
    val isOffline: Boolean = false,
)
