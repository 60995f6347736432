/*
 * Turns a listen teaser widget into an analytics TrackableTeaser. buildTeaser unwraps the widget,
 * maps podcast and episode widgets to a MetadataProvider, and builds the teaser from it. Any other
 * widget yields null.
 */
package de.elletec.plus.ui.common.podcasts.utils

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import javax.inject.Singleton

@Singleton
class PodcastTrackableTeaserBuilder : TrackableTeaserBuilder<TeaserWidget> {
    override fun buildTeaser(
        data: TeaserWidget,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? {
        // Widgets that are not TeaserWidgetListenWithMetaInfo make this null, so they fall into
        // the else branch and no teaser is built.
        val teaserWidget = (data as? TeaserWidgetListenWithMetaInfo)?.teaserWidgetListen
        val metadataProvider = when (teaserWidget) {
            is TeaserWidgetPodcast -> {
                // For a podcast the publisher is the teaser text. The Rrn comes from the outer
                // widget's id.
                MetadataProvider(
                    title = teaserWidget.title,
                    text = teaserWidget.publisher,
                    content = PodcastTrackableContent.Podcast(rrn = Rrn(data.id)),
                )
            }
            is TeaserWidgetPodcastEpisodeWithProgress -> {
                // For an episode the content source is the teaser text.
                MetadataProvider(
                    title = teaserWidget.podcastEpisode.title,
                    text = teaserWidget.podcastEpisode.contentSource,
                    content = PodcastTrackableContent.Episode(rrn = Rrn(data.id)),
                )
            }
            else -> {
                null
            }
        }
        // A null title or text becomes an empty string, so a teaser is built whenever a provider
        // exists.
        return metadataProvider?.let {
            TrackableTeaser(
                position = position,
                teaserTitle = it.title.orEmpty(),
                teaserText = it.text.orEmpty(),
                teaserSet = teaserSet,
                content = it.content,
            )
        }
    }
}
