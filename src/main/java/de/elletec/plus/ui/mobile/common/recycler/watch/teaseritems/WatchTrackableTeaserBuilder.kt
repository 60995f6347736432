/*
 * Turns teaser items in watch recycler rows into TrackableTeaser analytics objects, or null when
 * an item gets no teaser. buildTeaser picks a branch by the item's concrete type. Movie, format
 * and episode items go through createTrackableTeaser, which picks the tracked content from the
 * content type and the format type. Station, live event, external and topic world items build
 * their TrackableTeaser directly. The class keeps no state, so calls can come in any order.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems
import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

/**
 * Has an injectable constructor with no dependencies, so every instance behaves the same.
 */
class WatchTrackableTeaserBuilder @Inject constructor() : TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> {

    /**
     * [ContentType.WATCH_FORMAT] covers both series and shows, so both are tracked as [WatchTrackableContent.Format].
     * Content types other than formats, movies and episodes yield no teaser.
     */
    private fun createTrackableTeaser(teaserPosition: Int, teaserSet: TrackableTeaserSet, teaserTitle: String, teaserText: String?, id: String, contentType: ContentType, formatType: WatchFormatType?): TrackableTeaser? =
        when (contentType) {
            // A null formatType makes this branch null, and the ?.let below then builds no teaser
            // at all.
            ContentType.WATCH_FORMAT -> formatType?.toFormatContent(id)
            ContentType.MOVIE -> WatchTrackableContent.Movie(Rrn(id))
            ContentType.WATCH_EPISODE -> WatchTrackableContent.FormatEpisode(Rrn(id))
            else -> null
        }?.let {
            // The argument order is position, title, text, set, then tracked content; a null text
            // is sent as an empty one.
            TrackableTeaser(
                teaserPosition,
                teaserTitle,
                teaserText.orEmpty(),
                teaserSet,
                it
            )
        }

    /**
     * This when is an expression with no else, so it has to cover every WatchFormatType constant.
     */
    private fun WatchFormatType.toFormatContent(id: String): WatchTrackableContent.Format? = when (this) {
        WatchFormatType.SERIES -> WatchTrackableContent.Format(Rrn(id))
        // An UNKNOWN format gives no tracked content, so the whole teaser is dropped.
        WatchFormatType.UNKNOWN -> null
        WatchFormatType.SHOW -> WatchTrackableContent.Format(Rrn(id))
    }

    /**
     * Movie items fix the content type to MOVIE and pass no format type. Episode items with
     * progress use period as the title when it is non-null, and take the format type from the
     * nested teaserWidgetFormatEpisode. Live events use the widget title as their text, external
     * items carry no tracked content, and topic worlds send an empty text. For example, a
     * TeaserFormatItem whose widget has WATCH_FORMAT and UNKNOWN returns null, just like an
     * unlisted item type.
     */
    override fun buildTeaser(
        data: AbsBindableTeaserItem<*, *>,
        teaserSet: TrackableTeaserSet,
        position: Int
    ) = when (data) {
        is TeaserMovieItem -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle ?: "", data.id, ContentType.MOVIE, null
        )
        is TeaserMovieWithProgressItem -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle ?: "", data.id, ContentType.MOVIE, null
        )
        is TeaserMovieLibraryItem -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle ?: "", data.id, ContentType.MOVIE, null
        )
        is TeaserDownloadedMovieItem -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle ?: "", data.id, ContentType.MOVIE, null
        )
        is TeaserDownloadedSeriesItem -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle, data.id, data.teaserWidget.contentType, data.teaserWidget.formatType
        )
        is TeaserFormatItem -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle, data.id, data.teaserWidget.contentType, data.teaserWidget.formatType
        )
        is TeaserFormatLibraryItem -> createTrackableTeaser(
            position,
            teaserSet,
            data.title,
            data.subtitle,
            data.id,
            data.teaserWidget.contentType,
            data.teaserWidget.formatType
        )
        is TeaserFormatEpisodeWithProgressItem -> createTrackableTeaser(
            position,
            teaserSet,
            data.period ?: data.title,
            data.subtitle,
            data.id,
            data.teaserWidget.contentType,
            data.teaserWidget.teaserWidgetFormatEpisode.formatType
        )
        is TeaserLiveTvStationItemV2 -> TrackableTeaser(
            position,
            data.title,
            data.subtitle.orEmpty(),
            teaserSet,
            WatchTrackableContent.Station(Rrn(data.id))
        )
        is TeaserLiveEventItem -> TrackableTeaser(
            position,
            data.title,
            data.teaserWidget.title,
            teaserSet,
            WatchTrackableContent.Football(Rrn(data.id))
        )
        is TeaserExternalItem -> TrackableTeaser(
            position,
            data.title,
            data.subtitle,
            teaserSet,
            null
        )
        is TeaserTopicWorldItem -> TrackableTeaser(
            position,
            data.title,
            "",
            teaserSet,
            CategoryTrackableContent.TopicWorld(Rrn(data.id))
        )
        is TeaserFormatEpisode -> createTrackableTeaser(
            position, teaserSet, data.title, data.subtitle, data.id, data.teaserWidget.contentType, data.teaserWidget.formatType
        )
        else -> null
    }
}
