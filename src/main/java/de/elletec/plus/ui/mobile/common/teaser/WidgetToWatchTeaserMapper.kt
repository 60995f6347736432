package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.interactor.common.utils.DateTimeUtils

// The watch and live TV teaser mappings, moved out of WidgetToMultipurposeTeaserMapper.kt (its other mappings are
// written against another version of the music, magazine and podcast teaser data): the live event details'
// recommendations use them. The live TV teaser takes the access of the widget it comes with.

internal fun TeaserWidgetWatchWithMetaInfo.toWatchTeaser(
    isMultipurpose: Boolean,
): TeaserData? {
    // Movies get a null formatType so WatchTeaserData navigates to the movie page, while formats
    // keep the widget's formatType. Any other watch widget yields null.
    return when (val vod = this.teaserWidgetWatch) {
        is TeaserWidgetMovie -> WatchTeaserData(
            id = vod.id,
            title = vod.title,
            metaData = if (isMultipurpose) {
                // Only the first genre is shown, and an empty genre list gives null.
                WatchTeaserData.WatchMetadata.MPMovieMetadata(
                    genre = vod.genres.firstOrNull() as Genre?,
                )
            } else {
                WatchTeaserData.WatchMetadata.MovieMetadata(
                    genre = vod.genres.firstOrNull() as Genre?,
                )
            },
            label = vod.category,
            watchImage = vod.watchTeaserImages,
            hasAccess = hasAccessToMedia,
            formatType = null,
        )

        is TeaserWidgetFormat -> WatchTeaserData(
            id = vod.id,
            title = vod.title,
            metaData = if (isMultipurpose) {
                WatchTeaserData.WatchMetadata.MPFormatMetadata(
                    genre = vod.genres.firstOrNull() as Genre?,
                )
            } else {
                // Outside multipurpose rows the format teaser also shows season type and count.
                WatchTeaserData.WatchMetadata.FormatMetadata(
                    genre = vod.genres.firstOrNull() as Genre?,
                    seasonType = vod.seasonType,
                    seasonCount = vod.seasonsCount,
                )
            },
            label = vod.category,
            watchImage = vod.watchTeaserImages,
            hasAccess = hasAccessToMedia,
            formatType = vod.formatType,
        )

        is TeaserWidgetLiveTv.Station -> vod.toLiveTvProgramTeaser(hasAccessToMedia)

        is TeaserWidgetFormatEpisode -> FormatEpisodeTeaserData(
            hasAccess = this.hasAccessToMedia,
            teaserWidget = vod,
        )

        else -> null
    }
}

/**
 * Start and end are converted from UTC to the local zone through their string form. A missing
 * title, description or image becomes an empty string, and only the PREMIUM tier counts as
 * premium.
 */
internal fun TeaserWidgetLiveTv.Station.toLiveTvProgramTeaser(hasAccess: Boolean): LiveTvProgramTeaserData {
    return LiveTvProgramTeaserData(
        id = id,
        title = currentProgramTitle.orEmpty(),
        metaData = LiveTvProgramTeaserData.LiveTvMetadata(
            description = description.orEmpty(),
            programStart = DateTimeUtils.parseUtcToLocalZone(currentProgramStart.toString()),
            programEnd = DateTimeUtils.parseUtcToLocalZone(currentProgramEnd.toString()),
        ),
        imageUrl = currentProgramImageUrl.orEmpty(),
        hasAccess = hasAccess,
    )
}
