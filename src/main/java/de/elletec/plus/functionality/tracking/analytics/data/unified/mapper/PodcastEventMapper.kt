package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.unifiedtracking.models.Category
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.PodcastEpisode
import de.elletec.unifiedtracking.models.PodcastFormat

import kotlin.time.Duration

/**
 * Only Episode, Podcast and Category carry an rrn here. Every other subtype, such as Explore or
 * Library, maps to null, and any new subtype will too.
 */
internal fun PodcastTrackableContent.toContent(): Content? {
    return when (this) {
        is PodcastTrackableContent.Episode -> Content(
            type = Content.Type.PodcastEpisode,
            podcastEpisode = PodcastEpisode(
                rrn = rrn.value
            )
        )
        is PodcastTrackableContent.Podcast -> Content(
            type = Content.Type.PodcastFormat,
            podcastFormat = PodcastFormat(
                rrn = rrn.value
            )
        )
        is PodcastTrackableContent.Category -> Content(
            type = Content.Type.Category,
            category = Category(
                rrn = rrn.value
            )
        )
        else -> null
    }
}

/**
 * Explore and Library page views are sent with null content because toContent has no mapping for
 * them.
 */
internal fun PodcastTrackableContent.toPageViewEvent(): UnifiedAnalyticsEvent {
    return UnifiedAnalyticsEvent.PageView(
        pageType = toPageType(),
        content = toContent()
    )
}

/**
 * This when has no else branch, so any new PodcastTrackableContent subtype must be added here
 * before it compiles.
 */
internal fun PodcastTrackableContent.toPageType(): Page.Type {
    return when (this) {
        is PodcastTrackableContent.Explore -> Page.Type.PodcastPagetypeExplore
        is PodcastTrackableContent.Category -> Page.Type.PodcastPagetypeCategory
        is PodcastTrackableContent.Podcast -> Page.Type.PodcastPagetypePodcastdetail
        is PodcastTrackableContent.Episode -> Page.Type.PodcastPagetypeEpisodedetail
        is PodcastTrackableContent.Library -> Page.Type.PodcastPagetypeLibrary
    }
}

/**
 * The episode rrn is used both as the media identifier and as adobeId. The offset goes out as
 * trackingId.
 */
internal fun TrackableMedia.PodcastEpisode.toMediaStarted(
    player: PlayerEngine,
    offset: Long,
    downloaded: Boolean
): UnifiedAnalyticsEvent {
    return toMediaStarted(
        media = Media(
            type = Media.Type.PodcastEpisode,
            podcastEpisode = PodcastEpisode(rrn.value),
        ),
        adobeId = rrn.value,
        player = player,
        trackingId = offset,
        isOffline = downloaded
    )
}

/**
 * Interval is sent as trackingId and offset as mediaLength. A null offset is passed through
 * unchanged.
 */
internal fun TrackableMedia.PodcastEpisode.toMediaConsumed(
    player: PlayerEngine,
    interval: Long,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent {
    return toMediaConsumed(
        media = Media(
            type = Media.Type.PodcastEpisode,
            podcastEpisode = PodcastEpisode(rrn.value),
        ),
        adobeId = rrn.value,
        player = player,
        trackingId = interval,
        isOffline = downloaded,
        mediaLength = offset
    )
}
