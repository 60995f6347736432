package de.cyletra.vp2gen.velnodex.usecase

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.model.meta.VideoConfig

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerVelnodexShouldAttachUseCase(
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun isInvalidVelnodexPlaylist(playlist: List<PlayerPlayListItem>): Boolean {
        return playlist.map { it.selectedManifest }.let { manifestList ->
            if (manifestList.isEmpty()) return@let false
            val hasVelnodexReplacedItem = manifestList.any { it?.selectedSource?.isVelnodexReplacedUrl == true }
            if (!hasVelnodexReplacedItem) return@let false
            // A Velnodex-replaced URL is invalid once more than one non-ad item is present. For
            // example, [ad, episode] passes, while [episode, episode] fails.
            val hasMultipleNonAdItems = playlist.filterNot { it.videoConfig.isAdOnly() }.size > 1
            hasMultipleNonAdItems
        }
    }

    /**
     * Determines if a new Velnodex session should be established.
     */
    suspend fun shouldCreateVelnodexSession(playlistItems: List<VideoConfig>): Boolean = withContext(coroutineDispatcher) {
        val remoteConfig = remoteConfigProvider.getRemoteConfig()

        // Only a one-item playlist qualifies, so an empty list or an ad plus content returns false
        // even when Velnodex sources exist.
        playlistItems.size == 1 &&
            remoteConfig.ssai.velnoDex.enable.contains(playlistItems[0].type.name) &&
            playlistItems[0].manifests.any { manifest -> manifest.sources.any { it.isVelnodex } }
    }
}
