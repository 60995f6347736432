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
 * Wraps the sample episode with false as the first argument. The id is forwarded unchanged to the
 * episode.
 */
internal fun previewFormatEpisodeTeaser(id: String = "id"): FormatEpisodeTeaserData {
    val previewEpisode = createPreviewEpisode(id)
    return FormatEpisodeTeaserData(
        false, previewEpisode
    )
}



/**
 * Every field is fixed except id. Callers pass different ids to get several episodes that differ
 * only in that field. airDate is parsed from an ISO-8601 string with an offset; a malformed string
 * makes Instant.parse throw when the preview renders.
 */
internal fun createPreviewEpisode(id: String): TeaserWidgetFormatEpisode {
    return TeaserWidgetFormatEpisode(
        id = id,
        parentId = "parentId",
        nextEpisodeId = "nextEpisodeId",
        episodeNumber = 1,
        mediaType = MediaType.MOVIE,
        mediaTier = MediaTier.PREMIUM,
        episodeSeason = 8,
        episodeSeasonType = SeasonType.ANNUAL,
        title = "Leverkusen feiert dank Traum-Freistoß gegen Mainz",
        formatTitle = "1. Bundesliga",
        genre = "genre",
        category = "category",
        watchFormatType = WatchFormatType.SERIES,
        teaserSeasonPeriod = SeasonPeriod(
            seasonId = "seasonId",
            title = "Spieltag 8",
            episodeSeasonNumber = 1
        ),
        length = 2520,
        images = WatchTeaserImages(
            artworkPortrait = WatchImage(
                altText = "artworkPortraitAltText",
                url = "artworkPortrait"
            ),
            artworkLandscape = WatchImage(
                altText = "artworkLandscapeAltText",
                url = "artworkLandscape"
            )
        ),
        airDate = Instant.parse("2025-05-13T10:00:00+01:00"),
        contentType = ContentType.MOVIE,
    )
}
