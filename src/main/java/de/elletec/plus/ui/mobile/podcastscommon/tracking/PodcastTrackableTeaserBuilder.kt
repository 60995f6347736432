/*
 * Turns a row item into an analytics teaser. The item's type picks the tracked content, and its id
 * is wrapped as an Rrn. The title, subtitle, set type and list position fill the other fields.
 */
package de.elletec.plus.ui.mobile.podcastscommon.tracking

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserContinueListeningItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserItem
import javax.inject.Inject

/**
 * Builds the analytics teaser of a podcast row item: a podcast teaser tracks its podcast, a
 * continue-listening teaser its episode; other items are not tracked.
 */
class PodcastTrackableTeaserBuilder @Inject constructor() : TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> {

    override fun buildTeaser(
        entity: AbsBindableTeaserItem<*, *>,
        setType: TrackableTeaserSet,
        positionInList: Int,
    ): TrackableTeaser? {
        // The return in the else branch leaves the whole method. Any item type other than the two
        // teaser items therefore yields null and is not tracked.
        val content = when (entity) {
            is PodcastTeaserItem -> PodcastTrackableContent.Podcast(Rrn(entity.id))
            is PodcastTeaserContinueListeningItem -> PodcastTrackableContent.Episode(Rrn(entity.id))
            else -> return null
        }
        // A missing subtitle becomes an empty text, so the teaser's text is never null.
        return TrackableTeaser(
            position = positionInList,
            title = entity.title,
            text = entity.subtitle.orEmpty(),
            set = setType,
            content = content,
        )
    }
}
