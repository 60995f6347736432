package de.elletec.plus.ui.mobile.audiobooks.teaser

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

/**
 * A row with [TeaserWidget]s.
 *
 * @property id The id of this row.
 */
public data class AudiobookTeaserWidgetRow(public val id: String, public val widgets: List<TeaserWidget>)
