/*
 * Builds fixed sample episode data for teaser previews. previewFormatEpisodeTeaser wraps one
 * episode from createPreviewEpisode in a FormatEpisodeTeaserData, and only the id changes between
 * calls. Both functions are internal, so only code in the same module can reach them.
 */
package de.elletec.plus.ui.mobile.common.compose.preview

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.videodetails.SeasonPeriod
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import kotlinx.datetime.Instant

/**
 * The id defaults to "id", so a bare call gives the same episode every time. Pass distinct ids
 * where several teasers must differ.
 */
internal fun previewFormatEpisodeTeaser(id: String = "id"): FormatEpisodeTeaserData {
    val previewEpisode = createPreviewEpisode(id)
    // The arguments are positional: the Boolean false comes first and the episode second. They
    // must stay in the order the FormatEpisodeTeaserData constructor declares.
    return FormatEpisodeTeaserData(
        false, previewEpisode
    )
}



/**
 * Every field is fixed except id. Callers pass different ids to get several episodes that differ
 * only in that field. firstAiredDate is parsed from an ISO-8601 string with an offset; a malformed string
 * makes Instant.parse throw when the preview renders.
 */
internal fun createPreviewEpisode(id: String): TeaserWidgetFormatEpisode {
    // Named arguments tie each value to its field whatever the constructor order. The +01:00
    // offset in firstAiredDate is folded into the Instant, so 10:00 at that offset is stored as
    // 09:00 UTC.
    return TeaserWidgetFormatEpisode(
        id = id,
        parentId = "parentId",
        nextEpisodeId = "nextEpisodeId",
        number = 1,
        mediaType = MediaType.MOVIE,
        tier = MediaTier.PREMIUM,
        ageRating = 0,
        seasonType = SeasonType.ANNUAL,
        title = "Leverkusen feiert dank Traum-Freistoß gegen Mainz",
        formatTitle = "1. Bundesliga",
        formatGenre = "genre",
        formatCategory = "category",
        formatType = WatchFormatType.SERIES,
        period = SeasonPeriod(
            seasonId = "seasonId",
            titleOverride = "Spieltag 8",
            period = 1
        ),
        duration = 2520,
        watchTeaserImages = WatchTeaserImages(
            artworkPortrait = WatchImage(
                altText = "artworkPortraitAltText",
                imageSource = "artworkPortrait"
            ),
            artworkLandscape = WatchImage(
                altText = "artworkLandscapeAltText",
                imageSource = "artworkLandscape"
            )
        ),
        firstAiredDate = Instant.parse("2025-05-13T10:00:00+01:00"),
        contentType = ContentType.MOVIE,
    )
}
