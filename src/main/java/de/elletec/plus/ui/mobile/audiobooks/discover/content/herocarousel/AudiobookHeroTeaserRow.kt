/*
 * An immutable content row that holds an ordered list of teaser widgets together with its id and
 * tracking position.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.content.herocarousel

import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget

data class AudiobookHeroTeaserRow(
  override val id: String,
  val trackingPosition: Int,
  val widgets: List<AudiobookTeaserWidget>
) : AudiobookContentRow
