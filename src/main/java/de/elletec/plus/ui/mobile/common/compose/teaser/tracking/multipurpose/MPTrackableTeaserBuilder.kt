/*
 * Turns any multipurpose TeaserData into a TrackableTeaser. A single when over the data type
 * chooses, per teaser kind, the title, a context-formatted metadata text and the content type, and
 * every content id wraps data.id in an Rrn. Unlike the widget builders it never returns null;
 * teasers without a known content type still come back with null content.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose
import javax.inject.Inject
import android.content.Context

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.common.extensions.teaserLabel
import de.elletec.plus.ui.mobile.common.extensions.formatAudiobookMetadata
import de.elletec.plus.ui.mobile.common.extensions.formatLiveEventsMetadata
import de.elletec.plus.ui.mobile.common.extensions.formatLiveTvMetadata
import de.elletec.plus.ui.mobile.common.extensions.formatMagazineMetadata
import de.elletec.plus.ui.mobile.common.extensions.formatMusicMetadata
import de.elletec.plus.ui.mobile.common.extensions.formatPodcastMetadata
import de.elletec.plus.ui.mobile.common.extensions.formatWatchMetadata
import de.elletec.plus.ui.mobile.common.teaser.AudiobookTeaserData
import de.elletec.plus.ui.mobile.common.teaser.ExternalTeaserData
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveEventsTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveTvProgramTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData
import de.elletec.plus.ui.mobile.common.teaser.PodcastTeaserData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.teaser.TopicWorldTeaserData
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData

import javax.inject.Singleton

/**
 * Holds no state, so the one shared instance can serve every caller.
 */
@Singleton
class MPTrackableTeaserBuilder @Inject constructor() {

    /**
     * Context is only used by the metadata and label formatters; teaserSet and position are copied
     * into the result unchanged.
     */
    fun createTrackableTeaser(
        context: Context,
        data: TeaserData,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser {
        // The when is a non-null expression without an else, so every TeaserData subtype must have
        // a branch and a new subtype fails compilation until one is added. A format episode takes
        // its title from teaserDescription and its text from the widget's teaser label. Live
        // events map to Football, live TV to Station, topic worlds to TopicWorld. Music, podcast
        // and magazine metadata may be null, giving an empty text; magazine content is then null
        // too, and music content comes from toMusicTrackableContent, which may also be null.
        return when (data) {
            is WatchTeaserData -> {
                // Only format and movie metadata map to content; any other watch metadata leaves
                // content null. For example, MPMovieMetadata gives
                // WatchTrackableContent.Movie(Rrn(data.id)), while a third metadata kind still
                // yields a teaser with title and text but no content.
                val content = when (data.metaData) {
                    is WatchTeaserData.WatchMetadata.MPFormatMetadata -> WatchTrackableContent.Format(
                        Rrn(data.id),
                    )

                    is WatchTeaserData.WatchMetadata.MPMovieMetadata -> WatchTrackableContent.Movie(
                        Rrn(data.id),
                    )

                    else -> null
                }
                // The text comes from formatWatchMetadata with the teaser's formatType, whether or
                // not a content type was found.
                TrackableTeaser(
                    position = position,
                    title = data.title,
                    text = data.metaData.formatWatchMetadata(context, data.formatType),
                    set = teaserSet,
                    content = content,
                )
            }

            is FormatEpisodeTeaserData -> TrackableTeaser(
                position = position,
                title = data.teaserDescription,
                text = data.teaserWidget.teaserLabel(context),
                set = teaserSet,
                content = WatchTrackableContent.FormatEpisode(Rrn(data.id)),
            )

            is LiveEventsTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.metaData.formatLiveEventsMetadata(context),
                set = teaserSet,
                content = WatchTrackableContent.Football(Rrn(data.id)),
            )

            is ExternalTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.subtitle,
                set = teaserSet,
                content = WatchTrackableContent.External(Rrn(data.id)),
            )

            is LiveTvProgramTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.metaData.formatLiveTvMetadata(context),
                set = teaserSet,
                content = WatchTrackableContent.Station(Rrn(data.id)),
            )

            is AudiobookTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.metaData.formatAudiobookMetadata(context),
                set = teaserSet,
                content = AudiobookTrackableContent.AudiobookDetails(Rrn(data.id)),
            )

            is MusicTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.metaData?.formatMusicMetadata(context).orEmpty(),
                set = teaserSet,
                content = data.toMusicTrackableContent(),
            )

            is PodcastTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.metaData?.formatPodcastMetadata(context).orEmpty(),
                set = teaserSet,
                content = PodcastTrackableContent.Podcast(Rrn(data.id)),
            )

            is MagazineTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.metaData?.formatMagazineMetadata(context).orEmpty(),
                set = teaserSet,
                content = data.metaData?.toMagazineTrackableContent(data),
            )

            is TopicWorldTeaserData -> TrackableTeaser(
                position = position,
                title = data.title,
                text = data.description.orEmpty(),
                set = teaserSet,
                content = CategoryTrackableContent.TopicWorld(Rrn(data.id)),
            )
        }
    }
}
