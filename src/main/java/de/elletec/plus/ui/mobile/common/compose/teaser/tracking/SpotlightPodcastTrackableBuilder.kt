package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.createTrackableContent
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

class SpotlightPodcastTrackableBuilder : TrackableTeaserBuilder<PodcastEpisode> {

    /**
     * Yields null when the episode gives no trackable content, so such episodes are not
     * tracked. The episode description is passed through unchanged as the text.
     */
    override fun buildTeaser(
        entity: PodcastEpisode,
        setType: TrackableTeaserSet,
        positionInList: Int,
    ): TrackableTeaser? = createTrackableContent(MediaType.PODCAST_EPISODE, entity.id)?.let { trackableContent ->
        TrackableTeaser(
            position = positionInList,
            title = entity.title,
            text = entity.description,
            set = setType,
            content = trackableContent,
        )
    }
}
