/*
 * Turns a domain HighlightBanner into HighlightBannerContent for display. map builds a Media from
 * the element's content type and tier and asks the access use case for its first emitted access
 * value. It derives metadata labels and, for live events, a broadcast state from the element
 * subtype. The labels can optionally replace the banner's own description, joined through
 * StringUtils.
 */
package de.elletec.plus.ui.common.banner.highlight
import kotlinx.datetime.toKotlinInstant
import javax.inject.Inject
import android.content.Context
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.ui.common.banner.R
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.LiveEventHelper
import de.elletec.plus.ui.common.utils.StringUtils
import kotlinx.coroutines.flow.first

@Suppress("CyclomaticComplexMethod")
class HighlightBannerContentMapper @Inject constructor(
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val context: Context,
    private val liveEventHelper: LiveEventHelper
) {
    /**
     * Suspends until the access flow emits its first value. When
     * prioritiseMetadataLabelsInDescription is false, or no labels survive null filtering, the
     * banner's own description is kept unchanged.
     */
    suspend fun map(
        highlightBanner: HighlightBanner,
        prioritiseMetadataLabelsInDescription: Boolean = false
    ): HighlightBannerContent {
        // Elements with no tier branch fall back to FREE, so a MusicAlbum yields a Media of MUSIC
        // with FREE.
        val media = Media(mapContentType(highlightBanner), mapMediaTier(highlightBanner))
        var description = highlightBanner.description
        // Nulls are dropped here, so a Movie with no genres yields only the localized movie-type
        // string, and a Format with no genres yields an empty list.
        val metadataLabels = buildMetadataLabels(highlightBanner).filterNotNull()
        if (prioritiseMetadataLabelsInDescription && metadataLabels.isNotEmpty()) {
            // For a Movie with a first genre, the description becomes the movie-type string and
            // that genre, joined by StringUtils.
            description = StringUtils.joinListWithSeparator(context, metadataLabels)
        }

        // A null access emission counts as access granted, and labels keeps only the String
        // entries of the banner's labels.
        return HighlightBannerContent(
            id = highlightBanner.id,
            title = highlightBanner.title,
            backgroundColor = highlightBanner.backgroundColor,
            image = highlightBanner.image,
            hasAccess = hasAccessToMediaTierUseCase.observeAccess(media).first() ?: true,
            imageDescription = highlightBanner.imageDescription,
            buttonText = highlightBanner.buttonText,
            labels = highlightBanner.labels.filterIsInstance<String>(),
            logo = highlightBanner.logo,
            description = description,
            broadcastState = buildBroadcastState(highlightBanner),
            metadataLabels = metadataLabels
        )
    }

    /**
     * Only LiveEvent elements get a state, computed by BroadcastState.stateAtInstant from stream
     * start and end after converting each through toInstant and toKotlinInstant; every other
     * element gives null.
     */
    private fun buildBroadcastState(banner: HighlightBanner): BroadcastState? = when (val element = banner.element) {
        is HighlightBannerElement.LiveEvent -> BroadcastState.stateAtInstant(
            start = element.streamStart.toInstant().toKotlinInstant(),
            end = element.streamEnd.toInstant().toKotlinInstant()
        )
        else -> null
    }

    /**
     * Album, artist and playlist share MUSIC, while radio gets RADIO and both audiobook sources
     * give AUDIOBOOK. Unlisted elements, such as magazine and topic-world ones, fall to UNKNOWN.
     */
    private fun mapContentType(banner: HighlightBanner) = when (banner.element) {
        is HighlightBannerElement.Movie -> ContentType.MOVIE
        is HighlightBannerElement.Episode -> ContentType.WATCH_EPISODE
        is HighlightBannerElement.Format -> ContentType.WATCH_FORMAT
        is HighlightBannerElement.LiveEvent -> ContentType.LIVE_EVENT
        is HighlightBannerElement.MusicAlbum -> ContentType.MUSIC
        is HighlightBannerElement.MusicArtist -> ContentType.MUSIC
        is HighlightBannerElement.MusicPlaylist -> ContentType.MUSIC
        is HighlightBannerElement.MusicRadio -> ContentType.RADIO
        is HighlightBannerElement.Podcast -> ContentType.PODCAST
        is HighlightBannerElement.PrhAudiobook -> ContentType.AUDIOBOOK
        is HighlightBannerElement.DeezerAudiobook -> ContentType.AUDIOBOOK
        else -> ContentType.UNKNOWN
    }

    /**
     * Only Movie, Format, Episode and Podcast carry a tier here; every other element is checked
     * for access as FREE.
     */
    private fun mapMediaTier(banner: HighlightBanner) = when (val element = banner.element) {
        is HighlightBannerElement.Movie -> element.tier
        is HighlightBannerElement.Format -> element.tier
        is HighlightBannerElement.Episode -> element.tier
        is HighlightBannerElement.Podcast -> element.tier
        else -> MediaTier.FREE
    }

    /**
     * Movie gives the localized movie type plus its first genre, and Format gives only its first
     * genre. LiveEvent gives its subcategory, or its category when the subcategory is empty, plus
     * LiveEventHelper's display time text. Other elements give no labels, and null entries are
     * removed by map.
     */
    private fun buildMetadataLabels(banner: HighlightBanner): List<String?> = when (val element = banner.element) {
        is HighlightBannerElement.Movie -> listOf(
            context.getString(R.string.media_type_movie),
            element.genres.firstOrNull()?.toString()
        )

        is HighlightBannerElement.Format -> listOf(
            element.genres.firstOrNull()?.toString()
        )

        is HighlightBannerElement.LiveEvent -> listOf(
            element.eventSubCategory.ifEmpty { element.eventCategory },
            liveEventHelper.getEventTimeTextForDisplay(
                context = context,
                startTime = element.streamStart,
                displayStartTime = element.displayStreamStart,
                endTime = element.streamEnd
            )
        )

        else -> emptyList()
    }
}
