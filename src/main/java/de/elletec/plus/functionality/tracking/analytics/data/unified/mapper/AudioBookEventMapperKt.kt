/*
 * Converts audiobook pages and chapter playback into unified tracking models. Detail, feed and
 * search pages become an audiobook title Content and share the audiobook detail page type, while
 * Explore and Library get their own page types and no Content. Chapter playback events build a
 * chapter Media and then go through the shared toMediaStarted or toMediaConsumed builders.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.unifiedtracking.models.AudiobookChapter
import de.elletec.unifiedtracking.models.AudiobookTitle
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Page
import kotlin.time.Duration

/**
 * requireNotNull throws IllegalArgumentException when a detail, feed or search page has no rrn, so
 * those pages must carry one. The else branch covers Explore and Library, the remaining kinds
 * listed in toAudiobookPageType.
 */
internal fun AudiobookTrackableContent.toAudiobookContent(): Content? =
    when (this) {
        is AudiobookTrackableContent.AudiobookDetails,
        is AudiobookTrackableContent.Feed,
        is AudiobookTrackableContent.Search,
        -> Content(
            type = Content.Type.AudiobookTitle,
            audiobookTitle = AudiobookTitle(id = requireNotNull(value = rrn).value),
        )

        else -> null
    }

/**
 * The chapter rrn value serves as both the event id and the chapter id, so every consumed event
 * for one chapter carries the same id. The nullable offset is passed through unchanged.
 */
internal fun TrackableMedia.AudiobookChapter.mapAudiobookChapterConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?,
): UnifiedAnalyticsEvent =
    Media(
        type = Media.Type.AudiobookChapter,
        audiobookChapter = AudiobookChapter(id = rrn.value),
    ).toMediaConsumed(
        id = rrn.value,
        player = player,
        interval = interval,
        downloaded = downloaded,
        offset = offset,
    )

/**
 * Same id rule as the consumed mapper, but here the offset must be present.
 */
internal fun TrackableMedia.AudiobookChapter.mapAudiobookChapterStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean,
): UnifiedAnalyticsEvent =
    Media(
        type = Media.Type.AudiobookChapter,
        audiobookChapter = AudiobookChapter(id = rrn.value),
    ).toMediaStarted(
        id = rrn.value,
        player = player,
        offset = offset,
        downloaded = downloaded,
    )

/**
 * Page type and content come from the same receiver, so a detail page without an rrn throws here
 * instead of producing a page view.
 */
internal fun AudiobookTrackableContent.mapAudiobookPageView(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.PageView(
        type = toAudiobookPageType(),
        content = toAudiobookContent(),
    )

internal fun AudiobookTrackableContent.toAudiobookPageType(): Page.Type =
    when (this) {
        is AudiobookTrackableContent.Explore -> Page.Type.AudiobooksPagetypeExplore
        is AudiobookTrackableContent.Library -> Page.Type.AudiobooksPagetypeLibrary
        is AudiobookTrackableContent.AudiobookDetails,
        is AudiobookTrackableContent.Feed,
        is AudiobookTrackableContent.Search,
        -> Page.Type.AudiobooksPagetypeAudiobooksdetail
    }
