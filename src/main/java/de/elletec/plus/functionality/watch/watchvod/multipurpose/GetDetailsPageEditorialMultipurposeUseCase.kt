/*
 * Loads editorial teaser rows for one rrn while a feature toggle is on, and adds per-user access
 * data to each widget. invoke watches the toggle flag and, for every enabled value, requests the
 * first page of rows from the repository. It maps each load event, drops rows without widgets and
 * hands successes to addAccessToTeasers. That step rewrites or wraps widgets by type through the
 * permission helpers, which each take the first value of a permission flow and fall back to a
 * default when the flow is empty. Error and Loading events pass through unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.multipurpose

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaWithOrigin
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDeezerAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDeezerAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPrhAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPrhAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetDetailsPageEditorialMultipurposeUseCase @Inject constructor(
    private val repository: VideoRowsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val getMusicPermissionsUseCase: GetMusicPermissionsUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
) {

    /**
     * Emits nothing while the toggle is off. flatMapLatest cancels the running row request
     * whenever the toggle emits again, so switching the toggle back on starts a new request from
     * scratch.
     */
    operator fun invoke(
        rrn: String,
        podcastImageSizePx: ImageSizePx,
        audioBooksImageSizePx: ImageSizePx,
        magazineArticleImageSizePx: ImageSizePx,
        magazineIssueImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<TeaserRow>>> =
        editorialMultipurposeTeaserEnabledFlow().flatMapLatest { isEnabled ->
            if (isEnabled) {
                // Always requests the first page, with both offsets at 0, 20 rows and 5 teasers
                // per row. On Success, rows with no widgets are removed before access is added, so
                // rows holding 5, 0 and 3 widgets become two rows.
                repository.getVideoRows(
                    rrn = rrn,
                    teasersOffset = PAGE_OFFSET_FOR_TEASERS,
                    teasersTake = TEASERS_PER_ROW,
                    offset = PAGE_OFFSET_FOR_ROWS,
                    take = ROWS_PAGE_SIZE,
                    podcastImageSizePx = podcastImageSizePx,
                    audioBooksImageSizePx = audioBooksImageSizePx,
                    magazineArticleImageSizePx = magazineArticleImageSizePx,
                    magazineIssueImageSizePx = magazineIssueImageSizePx,
                ).map { dataEvent ->
                    when (dataEvent) {
                        is LoadEvent.Error -> dataEvent
                        is LoadEvent.Loading -> dataEvent
                        is LoadEvent.Success -> dataEvent.data.filter { teaserRow ->
                            teaserRow.widgets.isNotEmpty()
                        }.let { LoadEvent.Success(it) }

                    }.addAccessToTeasers()
                }
            } else {
                // This inner flow completes without emitting, so collectors get no Loading, empty
                // Success or Error until the toggle turns on.
                emptyFlow()
            }
        }

    /**
     * Every value the toggle flow emits restarts the inner flow in invoke, even a repeat of the
     * same flag, since nothing here filters repeats.
     */
    private fun editorialMultipurposeTeaserEnabledFlow(): Flow<Boolean> =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.WatchEditorialMultipurposeRecommendations)
            .map { it.isEnabled }

    // Enriches each widget with the user's access / music permission.
    private suspend fun LoadEvent<List<TeaserRow>>.addAccessToTeasers(): LoadEvent<List<TeaserRow>> =
        when (this) {
            is LoadEvent.Error -> this
            is LoadEvent.Loading -> this
            is LoadEvent.Success -> {
                // Rows and widgets are handled one at a time, and each permission lookup suspends
                // for its own widget, so a row with three music widgets queries the music
                // permission three times.
                val dataList = data
                // Music widgets get isPremium from canStream. Podcast, watch VOD and live event
                // widgets get hasAccessToMedia from their content type and tier; podcasts and VOD
                // are wrapped in new MetaInfo types, and podcasts keep hasFreeEpisodes. Audiobooks
                // are wrapped with an origin-based access flag, and any other widget is kept as
                // is.
                val newDataList = dataList.map { teaserRow ->
                    val newWidgets = teaserRow.widgets.map { teaserWidget ->
                        when (teaserWidget) {
                            is TeaserWidgetMusicSquare -> teaserWidget.copy(
                                isPremium = getMusicPermission()
                            )
                            is TeaserWidgetMusicTrack -> teaserWidget.copy(
                                isPremium = getMusicPermission()
                            )
                            is TeaserWidgetMusicRound -> teaserWidget.copy(
                                isPremium = getMusicPermission()
                            )
                            is TeaserWidgetPodcast -> TeaserWidgetListenWithMetaInfo(
                                teaserWidgetListen = teaserWidget,
                                hasFreeEpisodes = teaserWidget.hasFreeEpisodes,
                                hasAccessToMedia = getAccessForMedia(
                                    Media(ContentType.PODCAST, teaserWidget.mediaTier)
                                )
                            )
                            is TeaserWidgetWatchVod -> TeaserWidgetWatchWithMetaInfo(
                                teaserWidgetWatch = teaserWidget,
                                hasAccessToMedia = getAccessForMedia(
                                    Media(teaserWidget.contentType, teaserWidget.mediaTier)
                                )
                            )
                            is TeaserWidgetLiveEvent -> teaserWidget.copy(
                                hasAccessToMedia = getAccessForMedia(
                                    Media(teaserWidget.contentType, teaserWidget.tier)
                                )
                            )
                            is TeaserWidgetDeezerAudiobook -> TeaserWidgetDeezerAudiobookWithMetaData(
                                teaserWidget,
                                getAccessForMediaWithOrigin(deezerAudiobookOrigin())
                            )
                            is TeaserWidgetPrhAudiobook ->
                                TeaserWidgetPrhAudiobookWithMetaData(
                                    teaserWidget,
                                    getAccessForMediaWithOrigin(prhAudiobookOrigin(teaserWidget.bookshelf?.purchased))
                                )
                            else -> teaserWidget
                        }
                    }
                    // copy keeps the other row fields and swaps only the widget list.
                    teaserRow.copy(widgets = newWidgets)
                }
                LoadEvent.Success(newDataList)
            }
        }

    /**
     * Waits for the first canStream value; if the permission flow completes without one, streaming
     * counts as not allowed.
     */
    private suspend fun getMusicPermission(): Boolean =
        getMusicPermissionsUseCase().map { it.canStream }.firstOrNull() ?: false

    /**
     * Takes the first access value for the content type and tier; an empty flow grants access, the
     * opposite of the music default.
     */
    private suspend fun getAccessForMedia(media: Media): Boolean =
        hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull() ?: true

    /**
     * Uses the same first-value rule and true default, through the observeAccess overload that
     * takes a MediaWithOrigin.
     */
    private suspend fun getAccessForMediaWithOrigin(media: MediaWithOrigin): Boolean =
        hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull() ?: true

    /**
     * Fixed descriptor with AUDIOBOOK type, NOT_AVAILABLE tier and DEEZER origin; no widget field
     * goes into it, so every Deezer widget is checked with the same input.
     */
    private fun deezerAudiobookOrigin() = MediaWithOrigin(
        media = Media(
            contentType = ContentType.AUDIOBOOK,
            mediaTier = MediaTier.NOT_AVAILABLE
        ),
        origin = Audiobook.Origin.DEEZER
    )

    /**
     * Works like the Deezer descriptor but with PRH origin plus the widget's purchased flag, which
     * is null when the widget has no bookshelf.
     */
    private fun prhAudiobookOrigin(purchased: Boolean?) = MediaWithOrigin(
        media = Media(
            contentType = ContentType.AUDIOBOOK,
            mediaTier = MediaTier.NOT_AVAILABLE
        ),
        origin = Audiobook.Origin.PRH,
        purchased = purchased
    )

    /**
     * Paging values for the single request in invoke: the first page of rows and of teasers, 20
     * rows, and 5 teasers in each row.
     */
    private companion object {
        const val PAGE_OFFSET_FOR_TEASERS = 0
        const val TEASERS_PER_ROW = 5
        const val PAGE_OFFSET_FOR_ROWS = 0
        const val ROWS_PAGE_SIZE = 20
    }

}
