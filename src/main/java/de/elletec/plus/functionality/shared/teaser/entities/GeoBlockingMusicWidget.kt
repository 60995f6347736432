/*
 * Its only field is id, defaulting to "0", handed on to TeaserWidgetMusicBase.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class GeoBlockingMusicWidget(override val id: String = "0") : TeaserWidgetMusicBase(id)
