/*
 * Immutable record pairing a queue of string ids and initial index with shuffle, start Duration
 * and Deezer paging context.
 */
package de.elletec.plus.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import kotlin.time.Duration

/**
 * Only profileId, mediaPlayerPlayableType, headless and startPlayback lack defaults; e.g. id
 * defaults to 0, queue to empty.
 */
data class ReAccessMedia(
    val id: Int = 0,
    val profileId: String?,
    val mediaPlayerPlayableType: String,
    val queue: List<String> = listOf(),
    val mediaType: MediaType? = null,
    val containerId: String? = null,
    val hasNextPage: Boolean? = null,
    val deezerPaginationPlayableContext: DeezerPaginationPlayableContext? = null,
    val headless: Boolean,
    val startPlayback: Boolean,
    val isFlow: Boolean = false,
    val flowConfigId: String? = null,
    val initialIndex: Int = 0,
    val shuffleMode: Boolean = false,
    val startAtTime: Duration? = null,
    val isOffline: Boolean = false,
)
