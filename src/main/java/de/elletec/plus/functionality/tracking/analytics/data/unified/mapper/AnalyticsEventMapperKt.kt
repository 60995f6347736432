/*
 * Translates the app's analytics events, consent and trackable content into the unified tracking
 * library's models. The entry point toUnifiedAnalyticsEvent picks a mapper by event type.
 * Media-player events are dispatched a second time on the kind of TrackableMedia, and page views
 * on the kind of page content, with each branch handing off to a helper for that kind. The
 * per-media helpers build a library Media and finish through toMediaStarted or toMediaConsumed, so
 * those two builders fix the argument order for every media kind. All functions are pure
 * conversions with no shared state.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.InAppPurchaseTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MultiPurposeTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.unifiedtracking.models.Consent
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Purpose
import de.elletec.unifiedtracking.models.VendorPurposeMapping
import kotlin.time.Duration

/**
 * The when is used as an expression and has no else branch, so it must list every AnalyticsEvent
 * subtype; adding a new event subtype fails compilation here until a mapping is added. Only the
 * MediaPlayer events are split into Started and Consumed. The other branches take the whole
 * subtype; for example, any PageView goes to mapPageViewEvent whatever its page.
 */
internal fun AnalyticsEvent.toUnifiedAnalyticsEvent(): UnifiedAnalyticsEvent =
    when (this) {
        is AnalyticsEvent.PageView -> mapPageViewEvent()
        is AnalyticsEvent.Teaser -> toTeaserEvent()
        is AnalyticsEvent.MediaPlayer.Started -> mapStartedEvent()
        is AnalyticsEvent.MediaPlayer.Consumed -> mapConsumedEvent()
        is AnalyticsEvent.FavoriteEvent -> mapFavoriteEvent()
        is AnalyticsEvent.ProfileEvent -> toProfileEvent()
        is AnalyticsEvent.UpsellMessage -> toUpsellMessageEvent()
        is AnalyticsEvent.Search -> toSearchEvent()
        is AnalyticsEvent.Subscription -> mapSubscriptionCompleted()
    }

/**
 * Each purpose grant becomes a Purpose with the fixed type "CONSENT" and the grant's id as its
 * id. Only granted purposes are listed, so a vendor with no grants maps to an empty
 * purposeConsent list, and no vendors gives an empty mapping list.
 */
internal fun UserConsent.toConsent(): Consent =
    Consent(
        consentResponseGiven = notified,
        tcString = tcString,
        vendorPurposeMappings =
            vendors.map { vendor ->
                VendorPurposeMapping(
                    vendorId = vendor.id,
                    categories = vendor.purposeGrants.map { purposeGrant -> Purpose(type = "CONSENT", id = purposeGrant.id) },
                )
            },
        consentedAll = consentedAll,
    )

/**
 * Returns null for in-app purchase and multi-purpose content, and the kind-specific mappers can
 * return null too, as the audiobook one does for Explore and Library, so every caller must accept
 * a missing Content. Because the when is exhaustive, a new TrackableContent kind needs a branch
 * here, even if that branch is null. Within each built Content, the type field names which nested
 * object is set, as the audiobook and category mappers show.
 */
internal fun TrackableContent.toContent(): Content? =
    when (this) {
        is AudiobookTrackableContent -> toAudiobookContent()
        is CategoryTrackableContent -> toCategoryContent()
        is InAppPurchaseTrackableContent -> null
        is MagazineTrackableContent -> toMagazineContent()
        is MultiPurposeTrackableContent -> null
        is MusicTrackableContent -> toMusicContent()
        is PodcastTrackableContent -> toPodcastContent()
        is WatchTrackableContent -> toWatchContent()
    }

/**
 * The constructor arguments are positional and ordered id, media, player, downloaded, offset,
 * interval, which is not the parameter order here. Keep them aligned if either signature changes.
 * The offset is nullable here, but required for Started.
 */
internal fun Media.toMediaConsumed(
    id: String,
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?,
): UnifiedAnalyticsEvent.MediaPlayer.Consumed =
    UnifiedAnalyticsEvent.MediaPlayer.Consumed(id, this, player, downloaded, offset, interval)

/**
 * The arguments are positional: id, media, player, downloaded, offset. The offset is required here,
 * unlike the nullable one used for Consumed.
 */
internal fun Media.toMediaStarted(
    id: String,
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean,
): UnifiedAnalyticsEvent.MediaPlayer.Started =
    UnifiedAnalyticsEvent.MediaPlayer.Started(id, this, player, downloaded, offset)

/**
 * Binding media to a local val gives the compiler a stable value, which the is checks need in
 * order to smart-cast it to each TrackableMedia subtype. Each branch forwards the event's player,
 * interval, downloaded flag and offset unchanged, except MagazineArticle, whose mapper takes no
 * offset. For example, a consumed AudiobookChapter goes to mapAudiobookChapterConsumed, which
 * wraps the chapter rrn in a Media and builds a Consumed event through toMediaConsumed.
 */
private fun AnalyticsEvent.MediaPlayer.Consumed.mapConsumedEvent(): UnifiedAnalyticsEvent =
    when (val media = media) {
        is TrackableMedia.AudiobookChapter ->
            media.mapAudiobookChapterConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.MusicTrack ->
            media.mapMusicTrackConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.PodcastEpisode ->
            media.mapPodcastEpisodeConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.RadioStation ->
            media.mapRadioStationConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.VideoEpisode ->
            media.mapVideoEpisodeConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.VideoFastChannel ->
            media.mapVideoFastChannelConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.VideoLiveEvent ->
            media.mapVideoLiveEventConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.VideoLiveTvStation ->
            media.mapVideoLiveTvStationConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.VideoMovie ->
            media.mapVideoMovieConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
                offset = offset,
            )
        is TrackableMedia.MagazineArticle ->
            media.mapMagazineArticleConsumed(
                player = player,
                interval = interval,
                downloaded = downloaded,
            )
    }

/**
 * Unlike the consumed dispatch, every branch here, MagazineArticle included, forwards player,
 * offset and downloaded, and there is no interval. The offset goes to helpers such as
 * mapAudiobookChapterStarted that take a non-null Duration, so a Started event always carries an
 * offset, which is what toMediaStarted requires. The local val again allows the smart casts.
 */
private fun AnalyticsEvent.MediaPlayer.Started.mapStartedEvent(): UnifiedAnalyticsEvent =
    when (val media = media) {
        is TrackableMedia.AudiobookChapter ->
            media.mapAudiobookChapterStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.MusicTrack ->
            media.mapMusicTrackStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.PodcastEpisode ->
            media.mapPodcastEpisodeStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.RadioStation ->
            media.mapRadioStationStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.VideoEpisode ->
            media.mapVideoEpisodeStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.VideoFastChannel ->
            media.mapVideoFastChannelStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.VideoLiveEvent ->
            media.mapVideoLiveEventStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.VideoLiveTvStation ->
            media.mapVideoLiveTvStationStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.VideoMovie ->
            media.mapVideoMovieStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
        is TrackableMedia.MagazineArticle ->
            media.mapMagazineArticleStarted(
                player = player,
                offset = offset,
                downloaded = downloaded,
            )
    }

/**
 * Chooses the page-view mapper from the kind of the event's page content; each kind's mapper
 * decides both the page type and the optional content. The local val is needed for smart casting,
 * and the when must stay exhaustive over TrackableContent, like toContent.
 */
private fun AnalyticsEvent.PageView.mapPageViewEvent(): UnifiedAnalyticsEvent =
    when (val page = page) {
        is AudiobookTrackableContent -> page.mapAudiobookPageView()
        is CategoryTrackableContent -> page.mapCategoryPageView()
        is InAppPurchaseTrackableContent -> page.mapInAppPurchasePageView()
        is MagazineTrackableContent -> page.mapMagazinePageView()
        is MultiPurposeTrackableContent -> page.mapMultiPurposePageView()
        is MusicTrackableContent -> page.mapMusicPageView()
        is PodcastTrackableContent -> page.mapPodcastPageView()
        is WatchTrackableContent -> page.mapWatchPageView()
    }
