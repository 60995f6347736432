/*
 * Converts podcast tracking entities into unified tracking models. mapPodcastPageView asks the
 * same receiver for both its page type and its optional content, so the two `when` mappings must
 * agree on which subtypes exist. The playback start and consume builders first wrap the episode in
 * a Media descriptor and then delegate to toMediaStarted or toMediaConsumed, which produce the
 * final event. Both builders use the episode rrn string as the id.
 */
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
 * Each branch sets only the field that matches its Content.Type and uses the rrn string as that
 * model's id; the `else` branch returns null for any other subtype.
 */
internal fun PodcastTrackableContent.toPodcastContent(): Content? {
    return when (this) {
        is PodcastTrackableContent.Episode -> Content(
            type = Content.Type.PodcastEpisode,
            podcastEpisode = PodcastEpisode(
                id = rrn.value
            )
        )
        is PodcastTrackableContent.Podcast -> Content(
            type = Content.Type.PodcastFormat,
            podcastFormat = PodcastFormat(
                id = rrn.value
            )
        )
        is PodcastTrackableContent.Category -> Content(
            type = Content.Type.Category,
            category = Category(
                id = rrn.value
            )
        )
        else -> null
    }
}

/**
 * Explore and Library page views are sent with null content because toPodcastContent has no mapping for
 * them.
 */
internal fun PodcastTrackableContent.mapPodcastPageView(): UnifiedAnalyticsEvent {
    return UnifiedAnalyticsEvent.PageView(
        type = toPageType(),
        content = toPodcastContent()
    )
}

/**
 * This `when` has no `else` branch, so a new PodcastTrackableContent subtype stops compilation
 * here until it gets a page type. toPodcastContent would instead return null content for it
 * without complaint.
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
 * The episode rrn is used both as the media identifier and as the event id.
 */
internal fun TrackableMedia.PodcastEpisode.mapPodcastEpisodeStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean
): UnifiedAnalyticsEvent {
    // This builds the same Media descriptor as the consumed event. Player, offset and downloaded
    // are handed to toMediaStarted exactly as received.
    return Media(
        type = Media.Type.PodcastEpisode,
        podcastEpisode = PodcastEpisode(rrn.value),
    ).toMediaStarted(
        id = rrn.value,
        player = player,
        offset = offset,
        downloaded = downloaded
    )
}

/**
 * A null offset is passed through unchanged.
 */
internal fun TrackableMedia.PodcastEpisode.mapPodcastEpisodeConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?
): UnifiedAnalyticsEvent {
    // This mirrors mapPodcastEpisodeStarted and also forwards the consumed interval and the
    // nullable offset to toMediaConsumed.
    return Media(
        type = Media.Type.PodcastEpisode,
        podcastEpisode = PodcastEpisode(rrn.value),
    ).toMediaConsumed(
        id = rrn.value,
        player = player,
        interval = interval,
        downloaded = downloaded,
        offset = offset
    )
}
