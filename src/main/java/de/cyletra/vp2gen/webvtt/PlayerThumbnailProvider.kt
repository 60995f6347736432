package de.cyletra.vp2gen.webvtt

import kotlinx.coroutines.flow.Flow

interface PlayerThumbnailProvider {

    /**
     * Collectors of this flow must handle null separately from an empty list.
     */
    val thumbnailFlow: Flow<List<PlayerThumbnail>?>

    /**
     * Fetch WebVTT and creates [PlayerThumbnail] list.
     *
     * @return The [PlayerThumbnail] list.
     */
    suspend fun fetchThumbnails(): List<PlayerThumbnail>?
}
