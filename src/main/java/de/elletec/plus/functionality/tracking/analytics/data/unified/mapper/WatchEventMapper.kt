/*
 * Maps watch-area trackable content and media into the unified tracking models: page view events,
 * content descriptors, and media started or consumed events. Each media mapper builds a Media
 * whose type matches the single video field it fills from rrn.value. It then hands that same
 * rrn.value, as the event id, to toMediaStarted or toMediaConsumed, along with the player, offset
 * and downloaded flag unchanged. Page views combine toPageType and toWatchContent, and toPageType
 * must run first. No state is shared; every function is a pure mapping of its receiver and
 * arguments.
 */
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
 * Returns a Content whose type names exactly one filled field. The five live event variants
 * (LiveEvent, Concert, AmericanFootball, Motorsport, Football) all collapse to VideoLiveEvent.
 * Their rrn is nullable, so a Football item without rrn yields Content(type = VideoLiveEvent,
 * videoLiveEvent = null) rather than null. All other variants read rrn.value directly.
 */
fun WatchTrackableContent.toWatchContent(): Content? {
    // The else branch returns null for every variant not listed. That covers Explore, Library,
    // Other, External and the overview pages, so the page view built from them carries no content.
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
 * The fast channel rrn becomes both the media item and the event id.
 */
internal fun TrackableMedia.VideoFastChannel.mapVideoFastChannelConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoFastChannel,
    videoFastChannel = VideoFastChannel(rrn.value),
).toMediaConsumed(
    id = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * The same rrn value becomes both the media item and the event id, so the two always match.
 */
internal fun TrackableMedia.VideoEpisode.mapVideoEpisodeConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoEpisode,
    videoEpisode = VideoEpisode(rrn.value),
).toMediaConsumed(
    id = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * Unlike toWatchContent, this reads rrn.value directly, so the live event must already have an rrn.
 */
internal fun TrackableMedia.VideoLiveEvent.mapVideoLiveEventConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoLiveEvent,
    videoLiveEvent = VideoLiveEvent(rrn.value),
).toMediaConsumed(
    id = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * Station playback maps to the live TV station media type, matching Station in toWatchContent.
 */
internal fun TrackableMedia.VideoLiveTvStation.mapVideoLiveTvStationConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoLiveTvStation,
    videoLiveTvStation = VideoLiveTvStation(rrn.value),
).toMediaConsumed(
    id = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * The offset may be null here, while the started mappers require it.
 */
internal fun TrackableMedia.VideoMovie.mapVideoMovieConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoMovie,
    videoMovie = VideoMovie(rrn.value),
).toMediaConsumed(
    id = rrn.value,
    player = player,
    interval = interval,
    downloaded = downloaded,
    offset = offset,
)

/**
 * There is no interval because a start is a single event.
 */
internal fun TrackableMedia.VideoEpisode.mapVideoEpisodeStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoEpisode,
    videoEpisode = VideoEpisode(rrn.value),
).toMediaStarted(
    id = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * The media type and the event id both come from rrn, as in the consumed mapper for fast channels.
 */
internal fun TrackableMedia.VideoFastChannel.mapVideoFastChannelStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoFastChannel,
    videoFastChannel = VideoFastChannel(rrn.value),
).toMediaStarted(
    id = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * This is the start counterpart of mapVideoLiveEventConsumed. It builds the same Media and uses
 * the same id, but sends one non-null offset and no interval to toMediaStarted.
 */
internal fun TrackableMedia.VideoLiveEvent.mapVideoLiveEventStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoLiveEvent,
    videoLiveEvent = VideoLiveEvent(rrn.value),
).toMediaStarted(
    id = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * It fills the same media type and id as mapVideoLiveTvStationConsumed. Starts and consumed events
 * for one station therefore carry the same rrn value as id. If either mapper changes, the other
 * must change with it, or the two kinds of event for one station will no longer match.
 */
internal fun TrackableMedia.VideoLiveTvStation.mapVideoLiveTvStationStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoLiveTvStation,
    videoLiveTvStation = VideoLiveTvStation(rrn.value),
).toMediaStarted(
    id = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * The offset, player and downloaded flag pass through unchanged. No defaulting, rounding or
 * conversion happens here, so any Duration the caller gives, including zero, reaches
 * toMediaStarted as is.
 */
internal fun TrackableMedia.VideoMovie.mapVideoMovieStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent = Media(
    type = Media.Type.VideoMovie,
    videoMovie = VideoMovie(rrn.value),
).toMediaStarted(
    id = rrn.value,
    player = player,
    offset = offset,
    downloaded = downloaded,
)

/**
 * This when has no else, so it must cover every WatchTrackableContent variant. A new variant will
 * not compile until it is mapped here. LiveEvent and LiveEventsOverview share
 * WatchPagetypeLiveMinusEvents, while Football, AmericanFootball, Concert, Motorsport and Other
 * get their own detail page types. Other gets a page type here even though toWatchContent gives it
 * null content. External has no page type and throws IllegalArgumentException, so callers must
 * route External away before mapping a page view.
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
 * toPageType runs first, so External content throws before toWatchContent is reached and no event is
 * built.
 */
internal fun WatchTrackableContent.mapWatchPageView(): UnifiedAnalyticsEvent = UnifiedAnalyticsEvent.PageView(
    type = toPageType(),
    content = toWatchContent(),
)
