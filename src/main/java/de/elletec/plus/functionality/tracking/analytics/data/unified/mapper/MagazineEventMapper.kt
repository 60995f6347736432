/*
 * Builds unified analytics events for magazine screens and article playback. A screen value feeds
 * two parallel lookups, toMagazinePageType and toMagazineContent, which mapMagazinePageView
 * combines into one PageView; list-like screens yield a page type but no content. Article start
 * and consumption wrap a MagazineArticle media keyed by the article rrn and hand it to
 * toMediaStarted or toMediaConsumed, together with the player engine and timing values.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Page
import kotlin.time.Duration

/**
 * Returns null for explore, library and brand list screens, which have no single item to describe;
 * detail and reader screens become content keyed by their rrn value.
 */
public fun MagazineTrackableContent.toMagazineContent(): Content? {
    // In the combined issue branch, requireNotNull throws IllegalArgumentException if rrn is null,
    // so an issue detail or reader screen must carry an rrn before its page view is mapped.
    return when (this) {
        is MagazineTrackableContent.ArticleDetail -> Content(
            type = Content.Type.MagazineArticle,
            magazineArticle = de.elletec.unifiedtracking.models.MagazineArticle(
                id = rrn.value,
                preview = preview,
            ),
        )

        is MagazineTrackableContent.BrandDetail -> Content(
            type = Content.Type.MagazineBrand,
            magazineBrand = de.elletec.unifiedtracking.models.MagazineBrand(
                id = rrn.value,
            ),
        )

        is MagazineTrackableContent.IssueDetail,
        is MagazineTrackableContent.IssueReader,
        -> Content(
            type = Content.Type.MagazineIssue,
            magazineIssue = de.elletec.unifiedtracking.models.MagazineIssue(
                id = requireNotNull(rrn).value,
            ),
        )

        is MagazineTrackableContent.MagazineExplore,
        is MagazineTrackableContent.Library,
        is MagazineTrackableContent.BrandList,
        -> null
    }
}

/**
 * Every screen value gets its own page type, including those without content, so this mapping and
 * toMagazineContent must be extended together when a screen is added.
 */
public fun MagazineTrackableContent.toMagazinePageType(): Page.Type =
    when (this) {
        is MagazineTrackableContent.ArticleDetail -> Page.Type.MagazinePagetypeArticledetail
        is MagazineTrackableContent.BrandDetail -> Page.Type.MagazinePagetypeBranddetail
        is MagazineTrackableContent.BrandList -> Page.Type.MagazinePagetypeBrandlist
        is MagazineTrackableContent.IssueDetail -> Page.Type.MagazinePagetypeIssuedetail
        is MagazineTrackableContent.IssueReader -> Page.Type.MagazinePagetypeIssuereader
        is MagazineTrackableContent.MagazineExplore -> Page.Type.MagazinePagetypeExplore
        is MagazineTrackableContent.Library -> Page.Type.MagazinePagetypeLibrary
    }

/**
 * Example: a BrandList screen yields a PageView with MagazinePagetypeBrandlist and null content,
 * while a BrandDetail screen also gets MagazineBrand content carrying its rrn value.
 */
public fun MagazineTrackableContent.mapMagazinePageView(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.PageView(
        type = this.toMagazinePageType(),
        content = this.toMagazineContent(),
    )

/**
 * `rrn.value` is used twice, inside the media payload and as the event id, so both always carry
 * the same identifier. The media built here is identical to the one in
 * `mapMagazineArticleConsumed`; change both together.
 */
public fun TrackableMedia.MagazineArticle.mapMagazineArticleStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean,
): UnifiedAnalyticsEvent =
    Media(
        type = Media.Type.MagazineArticle,
        magazineArticle = de.elletec.unifiedtracking.models.MagazineArticle(
            id = rrn.value,
            preview = preview,
        ),
    ).toMediaStarted(
        id = rrn.value,
        player = player,
        offset = offset,
        downloaded = downloaded,
    )

/**
 * Unlike the music and radio consumed mappers, there is no offset parameter here, and the
 * offset is always null for magazine articles.
 */
public fun TrackableMedia.MagazineArticle.mapMagazineArticleConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
): UnifiedAnalyticsEvent =
    Media(
        type = Media.Type.MagazineArticle,
        magazineArticle = de.elletec.unifiedtracking.models.MagazineArticle(
            id = rrn.value,
            preview = preview,
        ),
    ).toMediaConsumed(
        id = rrn.value,
        player = player,
        interval = interval,
        downloaded = downloaded,
        offset = null,
    )
