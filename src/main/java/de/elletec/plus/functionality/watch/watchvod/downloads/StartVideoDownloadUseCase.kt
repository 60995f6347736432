/*
 * Starts an offline download of a movie or format item: it reads the selected profile once, then
 * fetches the player config for the item's id and device class. It checks the profile and looks
 * for a "dashdownload" playout variant before building a request for the download repository. The
 * variant supplies the video URL and licenses, and a separately chosen download manifest completes
 * the request. Failures come back as LoadEvent.Error values rather than exceptions.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.cyletra.vp2gen.model.source.Manifest
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.cbccommon.mapper.toManifests
import de.elletec.plus.functionality.player.mediaplayer.GetPlayerConfigUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRequest
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.VideoDetailsToStore
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first

@ExperimentalCoroutinesApi
class StartVideoDownloadUseCase @Inject constructor(
    private val playerConfigUseCase: GetPlayerConfigUseCase,
    private val videoDownloadRepository: VideoDownloadRepository,
    private val profileUseCase: GetSelectedProfileUseCase
) {

    /**
     * Possible Validation/NullPointer results:
     * [CoreError.Auth.Unauthorized]: if the profile is missing or its account or personalization id is empty
     * [CoreError.Api.NotFound]: if the download playout variant is missing
     * If the download manifest is missing, nothing is stored and the result is still a success.
     */
    suspend fun startDownload(
        videoDetailsToStore: VideoDetailsToStore,
        isDownloadable: Boolean,
        platform: PlayerConfigPlatformLocal,
        isTablet: Boolean
    ): LoadEvent<Unit> {

        // first() takes only the currently emitted profile, which may be null.
        val profile = profileUseCase.getSelectedProfile().first()
        // The when is used as a value and has no else branch, so a new VideoDetailsToStore subtype
        // needs a branch here before this compiles.
        val id = when (videoDetailsToStore) {
            is VideoDetailsToStore.MovieDetailsToStore -> videoDetailsToStore.id
            is VideoDetailsToStore.FormatDetailsToStore -> videoDetailsToStore.id
        }

        // The config is fetched before the profile check below, so an unauthorized call still
        // requests it; it may be null.
        val config =
            playerConfigUseCase.observePlayerConfig(
                id = id,
                platform = platform,
                device = if (isTablet) PlayerConfigDeviceLocal.TABLET else PlayerConfigDeviceLocal.PHONE
            ).dataFlow().first()

        if (profile == null || profile.accountId.isEmpty() || profile.personalizationId.isEmpty()) {
            return LoadEvent.Error(CoreError.Auth.Unauthorized)
        }

        // A null config, a null list entry or no variant of type "dashdownload" all end in
        // NotFound.
        val playerOutputVariant = config?.playoutVariants?.find {
            it?.type == "dashdownload"
        } ?: return LoadEvent.Error(CoreError.Api.NotFound)

        // Only the first manifest whose type reports isDownload() is used; the URL and licenses
        // still come from the variant found above.
        config.toManifests().firstOrNull {
            it.type.isDownload()
        }?.let { manifest: Manifest ->
            videoDownloadRepository.addDownload(
                request = VideoDownloadRequest(
                    accountId = profile.accountId,
                    personalizationId = profile.personalizationId,
                    videoDetailsToStore = videoDetailsToStore,
                    downloadEntitlement = DownloadEntitlement(downloadable = isDownloadable),
                    videoUrl = playerOutputVariant.videoUrl,
                    licenses = playerOutputVariant.licenses,
                    downloadManifest = manifest
                )
            )
        }
        // addDownload's return value is not inspected, so success is reported once the request has
        // been handed over.
        return LoadEvent.Success(Unit)
    }
}
