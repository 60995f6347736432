/*
 * Counts a teaser widget as a podcast widget only when it is a TeaserWidgetPodcast with free
 * episodes.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast

object PodcastUtils {
    fun isPodcastWidget(widget: TeaserWidget): Boolean {
        return (widget as? TeaserWidgetPodcast)?.hasFreeEpisodes ?: false
    }
}
