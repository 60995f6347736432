package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.podcastEpisodeTrackableContent
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

class SpotlightPodcastTrackableBuilder : TrackableTeaserBuilder<PodcastEpisode> {

    /**
     * Yields null when podcastEpisodeTrackableContent gives no content, so such episodes are not
     * tracked. The episode description is passed through unchanged as the subtitle.
     */
    override fun createTeaser(
        data: PodcastEpisode,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? = podcastEpisodeTrackableContent(data)?.let { trackableContent ->
        TrackableTeaser(
            position = position,
            title = data.title,
            subtitle = data.description,
            teaserSet = teaserSet,
            content = trackableContent,
        )
    }
}
