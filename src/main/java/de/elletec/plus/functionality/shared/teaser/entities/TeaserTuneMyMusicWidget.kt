package de.elletec.plus.functionality.shared.teaser.entities

/**
 * Represents the TuneMyMusic teaser widget.
 *
 * @property id The unique identifier of the teaser widget. Default is "0".
 */
data class TeaserTuneMyMusicWidget(override val id: String = "0") : TeaserWidgetMusicBase(id)
