/*
 * Fetches the WebVTT thumbnail track named by the current playlist item's selected manifest on the
 * IO dispatcher and parses it. A missing item, a missing thumbnail URL or a null response yields
 * an empty list, and the flow repeats this work for each emitted playlist item.
 */
package de.cyletra.vp2gen.webvtt

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PlayerThumbnailController internal constructor(
    private val networkDataSource: PlayerThumbnailNetworkDataSource,
    private val playerVideoConfigProvider: PlayerVideoConfigProvider,
    private val playerSimpleWebvttParser: PlayerSimpleWebvttParser,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlayerThumbnailProvider {

    override suspend fun fetchThumbnails(): List<PlayerThumbnail> = withContext(ioDispatcher) {
        val currentPlaylistItem = playerVideoConfigProvider.getCurrentPlaylistItem() ?: return@withContext emptyList()
        val thumbnailBaseUrl = currentPlaylistItem.selectedManifest?.manifest?.thumbnails ?: return@withContext emptyList()
        val webvttContent = networkDataSource.fetch(thumbnailBaseUrl) ?: return@withContext emptyList()
        playerSimpleWebvttParser.parse(webvttContent, thumbnailBaseUrl)
    }

    /**
     * Each emission triggers a fresh network fetch, and results are not cached between emissions.
     */
    override val thumbnailFlow: Flow<List<PlayerThumbnail>?>
        get() = playerVideoConfigProvider.currentPlaylistItemFlow.map { fetchThumbnails() }
}
