/*
 * Builds fullscreen audio player metadata from a CbcTrack for the podcast content type only.
 * createMetaDataForContentType dispatches on the type, and createMetaDataForPodcast asks the
 * injected episode use case for the episode only to get its cover image URL; every text, id and
 * link comes from the track itself.
 */
package de.elletec.plus.functionality.podcast.player.usecase

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.player.model.FullscreenAudioPlayerMetaData
import javax.inject.Inject

class GetCbcFullScreenAudioPlayerMetaDataUseCase @Inject constructor(
    private val getPodcastEpisodeWithAccessUseCase: GetPodcastEpisodeWithAccessUseCase
) {

    /**
     * The more button is always flagged as shown, but its target exists only when the track has a
     * parentId: with a null parentId the result has showMoreButton true and a null target. The
     * episode list target is titled with the track's headline.
     */
    private suspend fun createMetaDataForPodcast(
        cbcTrack: CbcTrack,
        coverImageSizePx: ImageSizePx
    ): FullscreenAudioPlayerMetaData {
        // If no result data comes back, podcast stays null and the metadata is still built, just
        // with a null thumbnailUrl.
        val podcast = getPodcastEpisodeWithAccessUseCase.getEpisodeWithAccess(
            cbcTrack.id,
            coverImageSizePx
        ).resultDataOrNull()?.media as PodcastEpisode?

        return FullscreenAudioPlayerMetaData(
            toolbarSubTitle = cbcTrack.headLine.orEmpty(),
            audioTitle = cbcTrack.title,
            audioSubTitle = cbcTrack.subTitle.orEmpty(),
            thumbnailUrl = podcast?.coverImageUrl,
            parentId = cbcTrack.parentId,
            id = cbcTrack.id,
            showMoreButton = true,
            showMoreButtonNavigationTarget = cbcTrack.parentId?.let { parentId ->
                NavigationTarget.Mobile.EpisodeList(
                    parentId,
                    cbcTrack.headLine.orEmpty()
                )
            },
            canonicalUrl = cbcTrack.canonicalUrl
        )
    }

    /**
     * Any content type other than PODCAST throws IllegalArgumentException, so callers must pass
     * only podcast tracks.
     */
    suspend fun createMetaDataForContentType(
        coverImageSizePx: ImageSizePx,
        miniAudioPlayerContentType: MiniAudioPlayerContentType,
        cbcTrack: CbcTrack
    ): FullscreenAudioPlayerMetaData {
        return when (miniAudioPlayerContentType) {
            MiniAudioPlayerContentType.PODCAST -> createMetaDataForPodcast(
                cbcTrack = cbcTrack,
                coverImageSizePx = coverImageSizePx
            )
            else -> throw IllegalArgumentException("Unknown MiniAudioPlayerContentType $miniAudioPlayerContentType")
        }
    }
}
