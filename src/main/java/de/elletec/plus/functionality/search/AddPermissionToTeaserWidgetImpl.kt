/*
 * Works out, for one search-result teaser, whether the current user may access its media, and
 * returns a widget that carries that answer. The main method branches on the concrete teaser type.
 * Music widgets take the music streaming permission. Podcast, video and live-event widgets ask the
 * tier-access use case with their content type and tier. Audiobook widgets ask it with a
 * media-plus-origin value. Each lookup reads only the first value its flow emits, so the result is
 * a snapshot rather than a live subscription, and a null or unlisted widget is returned unchanged.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.MediaWithOrigin
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AddPermissionToTeaserWidgetImpl @Inject constructor(
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val getMusicPermissionsUseCase: GetMusicPermissionsUseCase,
) : AddPermissionToTeaserWidget {

    /**
     * Returns Any? because branches yield different types. Some are copies of the input with a
     * flag set, some are wrapper widgets holding the input, and the fallback is the input itself.
     * Live TV gets access true without any lookup. Podcast episodes pass false as the second
     * wrapper argument, while podcasts pass their own hasFreeEpisodes.
     */
    override suspend fun getSearchResultEntryWithResolvedPermission(teaserWidget: TeaserWidget?): Any? = when (teaserWidget) {
        is TeaserWidgetMusicSquare -> {
            // Radio stations are checked like other tiered media, using RADIO content with tier
            // NOT_AVAILABLE, while every other music square uses the streaming permission. For
            // example, a RADIO_STATION whose access flow completes without emitting resolves to
            // true.
            val media = if (teaserWidget.mediaType == MediaType.RADIO_STATION) {
                getAccessForMedia(
                    Media(
                        ContentType.RADIO,
                        MediaTier.NOT_AVAILABLE,
                    ),
                )
            } else {
                // Non-radio squares resolve to false when the music permission flow emits nothing.
                getMusicPermission()
            }
            // The resolved Boolean goes into isPremium through copy, so every other field of the
            // widget is kept.
            teaserWidget.copy(isPremium = media)
        }

        is TeaserWidgetMusicTrack -> {
            // Tracks always use the music streaming permission, whatever their media type.
            val media = getMusicPermission()
            teaserWidget.copy(isPremium = media)
        }

        is TeaserWidgetMusicRound -> {
            // Round music widgets follow the same rule as tracks.
            val media = getMusicPermission()
            teaserWidget.copy(isPremium = media)
        }

        is TeaserWidgetPodcastEpisode ->
            TeaserWidgetListenWithMetaInfo(teaserWidget, false, hasAccessToMedia = getAccessForMedia(Media(ContentType.PODCAST, teaserWidget.mediaTier)))

        is TeaserWidgetPodcast ->
            TeaserWidgetListenWithMetaInfo(teaserWidget, teaserWidget.hasFreeEpisodes, hasAccessToMedia = getAccessForMedia(Media(ContentType.PODCAST, teaserWidget.mediaTier)))

        is TeaserWidgetMovie,
        is TeaserWidgetFormat,
        ->
            TeaserWidgetWatchWithMetaInfo(
                teaserWidgetWatch = teaserWidget as TeaserWidgetWatchVod,
                hasAccessToMedia = getAccessForMedia(
                    Media(
                        teaserWidget.contentType,
                        teaserWidget.mediaTier,
                    ),
                ),
            )

        is TeaserWidgetLiveEvent -> teaserWidget.copy(
            hasAccessToMedia = getAccessForMedia(
                Media(
                    teaserWidget.contentType,
                    teaserWidget.tier,
                ),
            ),
        )

        is TeaserWidgetLiveTv -> TeaserWidgetWatchWithMetaInfo(teaserWidgetWatch = teaserWidget, hasAccessToMedia = true)
        is TeaserWidgetSearchDeezerAudiobook ->
            TeaserWidgetSearchDeezerAudiobookWithMetaData(
                teaserWidgetDeezer = teaserWidget,
                hasAccessToMedia = getAccessForMediaWithOrigin(deezerAudiobookMedia()),
            )
        is TeaserWidgetSearchPrhAudiobook -> TeaserWidgetSearchPrhAudiobookWithMetaData(
            teaserWidgetPrh = teaserWidget,
            hasAccessToMedia = getAccessForMediaWithOrigin(prhAudiobookMedia(teaserWidget.bookshelf?.purchased)),
        )

        else -> teaserWidget
    }

    /**
     * Deezer audiobooks are described with a fixed NOT_AVAILABLE tier and no purchase state, so
     * the access answer depends only on content type and origin.
     */
    private fun deezerAudiobookMedia() = MediaWithOrigin(
        Media(ContentType.AUDIOBOOK, MediaTier.NOT_AVAILABLE),
        Audiobook.Origin.DEEZER,
    )

    /**
     * purchased is null when the teaser has no bookshelf, and that null is passed through as is
     * instead of being turned into false.
     */
    private fun prhAudiobookMedia(purchased: Boolean?) = MediaWithOrigin(
        Media(ContentType.AUDIOBOOK, MediaTier.NOT_AVAILABLE),
        Audiobook.Origin.PRH,
        purchased = purchased,
    )

    // Without an emitted value access is granted
    private suspend fun getAccessForMedia(media: Media) = hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull() ?: true
    /**
     * Same snapshot-and-default rule as the helper above, but it calls the observeAccess overload
     * that also receives the origin and purchase state.
     */
    private suspend fun getAccessForMediaWithOrigin(media: MediaWithOrigin) = hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull() ?: true

    /**
     * Unlike the two access helpers, this one defaults to false. A permission flow that completes
     * empty denies streaming, while an empty access flow grants access.
     */
    private suspend fun getMusicPermission(): Boolean =
        getMusicPermissionsUseCase.invoke().map { it.canStream }.firstOrNull() ?: false
}
