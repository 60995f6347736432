/*
 * Turns VideoConfig entries into PlayerPlayListItem objects for the player. preparePlaylist walks
 * the list, first inserts an ad-only copy of each livestream that has linear ads, and shifts the
 * caller's current index to match; every entry then goes through preparePlaylistItem. That method
 * pulls back the continuous-play point of VOD content and prefers the HD manifest over the SD one.
 * It asks the device-specific selector for a license server and manifest variant, online or
 * offline depending on the player config, and falls back to the factory when no manifest comes
 * back. All preparation runs on the injected dispatcher, which defaults to IO.
 */
package de.cyletra.vp2gen.config.model.usecase

import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed
import de.cyletra.vp2gen.exception.PlayerVideoConfigException
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.util.DeviceSpecificManifestSelector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state beyond its collaborators, and each suspend entry point switches to
 * coroutineDispatcher before doing work.
 */
class PlayerPreparePlaylistUseCase(

    private val playerConfigProvider: PlayerConfigProvider,

    private val deviceSpecificManifestSelector: DeviceSpecificManifestSelector,

    private val selectedManifestFactory: SelectedManifestTransformed.SelectedManifestFactory,

    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Only VOD content is changed: a continuousPlay of Long.MAX_VALUE, or one past the duration,
     * is set to 10 before the end. For example, duration 600 gives 590, while 400 is left as is;
     * livestreams and other types pass through unchanged.
     */
    private fun setContinuousPlayParametersIfNeeded(videoConfig: VideoConfig): VideoConfig {
        return if (videoConfig.isVOD() && (videoConfig.timestamps.continuousPlay == Long.MAX_VALUE ||
                videoConfig.timestamps.continuousPlay > videoConfig.meta.duration)
        ) {
            videoConfig.copy(
                timestamps = videoConfig.timestamps.copy(
                    continuousPlay = videoConfig.meta.duration - 10
                )
            )
        } else {
            videoConfig
        }
    }

    /**
     * Marking the copy AD_ONLY means that, if it has neither an HD nor an SD manifest,
     * preparePlaylistItem returns an item with a null manifest and license server instead of
     * throwing.
     */
    internal suspend fun prepareLivestreamAds(videoConfig: VideoConfig) =
        preparePlaylistItem(
            videoConfig.copy(
                type = StreamType.AD_ONLY
            )
        )

    /**
     * Returns the prepared PlayerPlaylistItems and the current item index, shifted by the livestream ad items inserted before it
     */
    suspend fun preparePlaylist(
        playlist: List<VideoConfig>,
        currentPlaylistIndex: Int
    ): Pair<List<PlayerPlayListItem>, Int> = withContext(coroutineDispatcher) {
        val newPlaylist = mutableListOf<PlayerPlayListItem>()
        var newPlaylistIndex = currentPlaylistIndex

        // Example: [livestream L with linear ads, B] with currentPlaylistIndex 1 becomes [ad(L),
        // L, B] with index 2, so B stays current. If the current item is itself such a livestream,
        // its ad item takes the old index and the index is not moved, so the result points at that
        // ad item.
        playlist.forEachIndexed { index, videoConfig ->
            if (videoConfig.isLivestream() && videoConfig.advertising.sortedLinearAds.isNotEmpty()) {
                newPlaylist += prepareLivestreamAds(videoConfig)
                if (index < currentPlaylistIndex) {
                    // Move index by one only if the livestream ad is inserted before the current item
                    ++newPlaylistIndex
                }
            }
            newPlaylist += preparePlaylistItem(videoConfig)
        }
        return@withContext Pair(newPlaylist, newPlaylistIndex)
    }

    suspend fun preparePlaylistItem(videoConfig: VideoConfig) = withContext(coroutineDispatcher) {
        val playerConfig = playerConfigProvider.getPlayerConfig()
        val updatedVideoConfig = setContinuousPlayParametersIfNeeded(videoConfig)
        // HD wins over SD, but the chosen manifest is only passed to the factory fallback; both
        // selector calls read the whole updated config.
        val selectedManifest = (updatedVideoConfig.hdManifest ?: updatedVideoConfig.sdManifest)
            ?.let { manifest ->
                var selectedLicenseServer: SelectedLicenseServer?
                var manifestTransformed: SelectedManifest?
                if (!playerConfig.isOffline) {
                    val selectionOutput =
                        deviceSpecificManifestSelector.selectBestVariant(updatedVideoConfig)
                    selectedLicenseServer = selectionOutput.first
                    manifestTransformed = selectionOutput.second
                } else {
                    // Offline selection may return null, which leaves both the license server and
                    // the manifest null.
                    val selectionOutput =
                        deviceSpecificManifestSelector.selectOfflineManifest(updatedVideoConfig)
                    selectedLicenseServer = selectionOutput?.first
                    manifestTransformed = selectionOutput?.second
                }
                // Reached whenever the selector supplied no manifest, including every offline null
                // result; any license server the selector did return is kept.
                if (manifestTransformed == null) {
                    // in case that the manifest has not been transformed, it is created here
                    manifestTransformed =
                        selectedManifestFactory.createSelectedManifest(manifest, updatedVideoConfig)
                }
                PlayerPlayListItem(
                    videoConfig = updatedVideoConfig,
                    selectedLicenseServer = selectedLicenseServer,
                    selectedManifest = manifestTransformed
                )
            } ?: if (updatedVideoConfig.isAdOnly()) {
            PlayerPlayListItem(
                videoConfig = updatedVideoConfig,
                selectedLicenseServer = null,
                selectedManifest = null
            )
        } else {
            // Neither manifest exists and the item is not ad-only; the exception carries both the
            // incoming config and the one with the adjusted continuous-play point.
            throw PlayerVideoConfigException.PlayerVideoConfigMissingSourcesException(
                videoConfig,
                updatedVideoConfig
            )
        }
        // Despite its name, this holds the finished PlayerPlayListItem, which is the result of the
        // withContext block.
        selectedManifest
    }
}
