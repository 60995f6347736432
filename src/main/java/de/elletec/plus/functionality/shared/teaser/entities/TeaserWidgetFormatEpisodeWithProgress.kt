/*
 * Pairs an episode teaser with its playback progress and answers the shared teaser properties from
 * the wrapped episode.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress

/**
 * Equality compares both the episode and its progress, so a progress change makes the teasers
 * unequal.
 */
data class TeaserWidgetFormatEpisodeWithProgress(
	val teaserWidgetFormatEpisode: TeaserWidgetFormatEpisode,
	val mediaProgress: MediaProgress
) : TeaserWidgetWatchVod() {
	override val id: String
		get() = teaserWidgetFormatEpisode.id
	override val contentType: ContentType
		get() = teaserWidgetFormatEpisode.contentType
	override val mediaType: MediaType
		get() = teaserWidgetFormatEpisode.mediaType
	/**
	 * This is read on each access, through the episode's own getter for its private tier.
	 */
	override val mediaTier: MediaTier
		get() = teaserWidgetFormatEpisode.mediaTier
}
