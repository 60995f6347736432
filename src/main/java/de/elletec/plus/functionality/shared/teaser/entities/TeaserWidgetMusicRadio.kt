/*
 * Builds a radio-station music teaser on TeaserWidgetMusicStandard, with the media type defaulting
 * to RADIO_STATION.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation

/**
 * The thumbnail passed up is always the station's image. The private isOffline still counts in
 * equals, hashCode and copy.
 */
data class TeaserWidgetMusicRadio(
	override val id: String,
	override val title: String,
	override val description: String? = null,
	override val mediaType: MediaType = MediaType.RADIO_STATION,
	private val isOffline: Boolean = false,
	override val isPremium: Boolean = false,
	val radioStation: RadioStation,
) : TeaserWidgetMusicStandard(
	id = id,
	title = title,
	thumbnailUrl = radioStation.image,
	description = description,
	mediaType = mediaType,
)
