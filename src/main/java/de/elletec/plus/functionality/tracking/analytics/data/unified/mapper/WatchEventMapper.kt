package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.VideoEpisode
import de.elletec.unifiedtracking.models.VideoFastChannel
import de.elletec.unifiedtracking.models.VideoLiveEvent
import de.elletec.unifiedtracking.models.VideoLiveTvStation
import de.elletec.unifiedtracking.models.VideoMovie
import de.elletec.unifiedtracking.models.VideoSeason
import de.elletec.unifiedtracking.models.VideoSeries

import kotlin.time.Duration

/**
 * Returns null for page kinds that have no single item to describe.
 */
fun WatchTrackableContent.toContent(): Content? {
    // Live event subtypes share one content type. Their rrn may be null, in which case the content
    // keeps its type but carries no videoLiveEvent. Other, External and the overview, Explore and
    // Library pages yield null here, so their page views carry no content.
    return when (this) {
        is WatchTrackableContent.LiveEvent,
        is WatchTrackableContent.Concert,
        is WatchTrackableContent.AmericanFootball,
        is WatchTrackableContent.Motorsport,
        is WatchTrackableContent.Football -> Content(
            type = Content.Type.VideoLiveEvent,
            videoLiveEvent = rrn?.let { VideoLiveEvent(it.value) },
        )

        is WatchTrackableContent.Movie -> Content(
            type = Content.Type.VideoMovie,
            videoMovie = VideoMovie(rrn.value),
        )

        is WatchTrackableContent.Season -> Content(
            type = Content.Type.VideoSeason,
            videoSeason = VideoSeason(rrn.value),
        )

        is WatchTrackableContent.Format -> Content(
            type = Content.Type.VideoSeries,
            videoSeries = VideoSeries(rrn.value),
        )

        is WatchTrackableContent.FormatEpisode -> Content(
            type = Content.Type.VideoEpisode,
            videoEpisode = VideoEpisode(rrn.value),
        )

        is WatchTrackableContent.Station -> Content(
            type = Content.Type.VideoLiveTvStation,
            videoLiveTvStation = VideoLiveTvStation(rrn.value),
        )

        is WatchTrackableContent.FastChannel -> Content(
            type = Content.Type.VideoFastChannel,
            videoFastChannel = VideoFastChannel(rrn.value),
        )

        else -> null
    }
}

/**
 * Unlike the other consumed mappers, this one takes downloaded before offset, so positional calls
 * are not interchangeable between them. Named arguments avoid the mix-up.
 */
internal fun TrackableMedia.VideoFastChannel.toMediaConsumedFastChannel(
    player: PlayerEngine,
    interval: Long,
    downloaded: Boolean,
    offset: Duration
): UnifiedAnalyticsEvent = toMediaConsumed(
    media = Media(
        type = Media.Type.VideoFastChannel,
        videoFastChannel = VideoFastChannel(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * The same rrn value becomes both the media item and contentId, so the two always match.
 */
internal fun TrackableMedia.VideoEpisode.toMediaConsumedEpisode(
    player: PlayerEngine,
    interval: Long,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaConsumed(
    media = Media(
        type = Media.Type.VideoEpisode,
        videoEpisode = VideoEpisode(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * Unlike toContent, this reads rrn.value directly, so the live event must already have an rrn.
 */
internal fun TrackableMedia.VideoLiveEvent.toMediaConsumedLiveEvent(
    player: PlayerEngine,
    interval: Long,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaConsumed(
    media = Media(
        type = Media.Type.VideoLiveEvent,
        videoLiveEvent = VideoLiveEvent(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * Station playback maps to the live TV station media type, matching Station in toContent.
 */
internal fun TrackableMedia.VideoLiveTvStation.toMediaConsumedLiveTvStation(
    player: PlayerEngine,
    interval: Long,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaConsumed(
    media = Media(
        type = Media.Type.VideoLiveTvStation,
        videoLiveTvStation = VideoLiveTvStation(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * The offset is a Duration here, while the started mappers take a Long.
 */
internal fun TrackableMedia.VideoMovie.toMediaConsumedMovie(
    player: PlayerEngine,
    interval: Long,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaConsumed(
    media = Media(
        type = Media.Type.VideoMovie,
        videoMovie = VideoMovie(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * The offset is a Long here, not the Duration used by the consumed mappers, and there is no
 * interval because a start is a single event.
 */
internal fun TrackableMedia.VideoEpisode.toMediaStartedEpisode(
    player: PlayerEngine,
    offset: Long,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaStarted(
    media = Media(
        type = Media.Type.VideoEpisode,
        videoEpisode = VideoEpisode(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * The media type and contentId both come from rrn, as in the consumed mapper for fast channels.
 */
internal fun TrackableMedia.VideoFastChannel.toMediaStartedFastChannel(
    player: PlayerEngine,
    offset: Long,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaStarted(
    media = Media(
        type = Media.Type.VideoFastChannel,
        videoFastChannel = VideoFastChannel(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * Reads rrn.value directly, so this needs a live event with an rrn.
 */
internal fun TrackableMedia.VideoLiveEvent.toMediaStartedLiveEvent(
    player: PlayerEngine,
    offset: Long,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaStarted(
    media = Media(
        type = Media.Type.VideoLiveEvent,
        videoLiveEvent = VideoLiveEvent(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * Same shape as the other started mappers, only the media type differs.
 */
internal fun TrackableMedia.VideoLiveTvStation.toMediaStartedLiveTvStation(
    player: PlayerEngine,
    offset: Long,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaStarted(
    media = Media(
        type = Media.Type.VideoLiveTvStation,
        videoLiveTvStation = VideoLiveTvStation(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * Same shape as the other started mappers, only the media type differs.
 */
internal fun TrackableMedia.VideoMovie.toMediaStartedMovie(
    player: PlayerEngine,
    offset: Long,
    downloaded: Boolean
): UnifiedAnalyticsEvent = toMediaStarted(
    media = Media(
        type = Media.Type.VideoMovie,
        videoMovie = VideoMovie(rrn.value),
    ),
    contentId = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * Every subtype is matched, so a new subtype fails compilation here until it gets a page type.
 * External is the only case that throws, so callers must route it away before building a page
 * view.
 */
internal fun WatchTrackableContent.toPageType(): Page.Type = when (this) {
    is WatchTrackableContent.Explore -> Page.Type.WatchPagetypeExplore
    is WatchTrackableContent.LiveEventsOverview -> Page.Type.WatchPagetypeLiveMinusEvents
    is WatchTrackableContent.Football -> Page.Type.WatchPagetypeLiveMinusEventsSlashFootballSlashDetail
    is WatchTrackableContent.AmericanFootball -> Page.Type.WatchPagetypeLiveMinusEventsSlashAmericanMinusFootballSlashDetail
    is WatchTrackableContent.Concert -> Page.Type.WatchPagetypeLiveMinusEventsSlashConcertSlashDetail
    is WatchTrackableContent.Motorsport -> Page.Type.WatchPagetypeLiveMinusEventsSlashMotorsportSlashDetail
    is WatchTrackableContent.Other -> Page.Type.WatchPagetypeLiveMinusEventsSlashOtherSlashDetail
    is WatchTrackableContent.Library -> Page.Type.WatchPagetypeLibrary
    is WatchTrackableContent.Movie -> Page.Type.WatchPagetypeMoviedetail
    is WatchTrackableContent.Season -> Page.Type.WatchPagetypeSeasondetail
    is WatchTrackableContent.Format -> Page.Type.WatchPagetypeFormatdetail
    is WatchTrackableContent.FormatEpisode -> Page.Type.WatchPagetypeEpisodedetail
    is WatchTrackableContent.Station -> Page.Type.WatchPagetypeStation
    is WatchTrackableContent.FastChannel -> Page.Type.WatchPagetypeFastchanneldetail
    is WatchTrackableContent.MoviesOverview -> Page.Type.WatchPagetypeMovies
    is WatchTrackableContent.SeriesOverview -> Page.Type.WatchPagetypeSeries
    is WatchTrackableContent.ShowsOverview -> Page.Type.WatchPagetypeShows
    is WatchTrackableContent.LiveEvent -> Page.Type.WatchPagetypeLiveMinusEvents
    is WatchTrackableContent.FastChannelsOverview -> Page.Type.WatchPagetypeFastchannels
    is WatchTrackableContent.External ->
        throw IllegalArgumentException("External content types should forward to external sources and not be tracked as page viewed")
}

/**
 * toPageType runs first, so External content throws before toContent is reached and no event is
 * built.
 */
internal fun WatchTrackableContent.toPageViewEvent(): UnifiedAnalyticsEvent = UnifiedAnalyticsEvent.PageView(
    pageType = toPageType(),
    content = toContent(),
)
