/*
 * Base for search-result items built on a round music teaser: it holds the widget and takes id and
 * title from it, while subclasses choose the layout, inflate the binding and fill subtitle in
 * bind. Two items are equal only if they are the same concrete class, wrap an equal widget and
 * have the same layoutId, and hashCode mixes those same widget values with layoutId.
 */
package de.elletec.plus.ui.mobile.search.items.music

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

internal abstract class SearchMusicArtistItem<VB: ViewBinding>(
  private val round: TeaserWidgetMusicRound,
  type: KClass<VB>
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchMusicItem {

  /**
   * Stays null until bind assigns it, so subtitle returns null for an item that has never
   * been bound.
   */
  override var subtitle: String? = null

  override val teaserWidget: TeaserWidgetMusicRound
    get() = round

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }

    other as SearchMusicArtistItem<*>

    return teaserWidget == other.teaserWidget && layoutId == other.layoutId
  }

  override val id: String get() = teaserWidget.id

  override fun hashCode(): Int {
    var result = teaserWidget.hashCode()
    // Each part is folded in with the multiplier 31, and items that are equal share widget and
    // layoutId, so their hashes match as equals requires.
    result = 31 * result + teaserWidget.isPremium.hashCode()
    result = 31 * result + layoutId
    return result
  }

    override val title: String get() = teaserWidget.title
}
