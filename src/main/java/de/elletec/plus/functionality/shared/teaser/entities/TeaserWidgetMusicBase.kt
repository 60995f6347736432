/*
 * Sealed music teaser root that fixes the TeaserWidget id at construction.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed class TeaserWidgetMusicBase(override val id: String) : TeaserWidget
