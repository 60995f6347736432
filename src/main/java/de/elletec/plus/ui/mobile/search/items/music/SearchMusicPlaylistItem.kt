/*
 * Base for search-result items built on a square music teaser, mirroring the round artist base. It
 * holds the widget, takes id and title from it, and compares items by concrete class, widget and
 * layoutId. Subclasses supply the layout, the binding and bind, which is where subtitle gets its
 * value.
 */
package de.elletec.plus.ui.mobile.search.items.music

import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import kotlin.reflect.KClass

internal abstract class SearchMusicPlaylistItem<VB: ViewBinding>(
  private val square: TeaserWidgetMusicSquare,
  type: KClass<VB>
) : AbsBindableTeaserItem<BindingViewHolder, VB>(type), SearchMusicItem {

  /**
   * Null until bind assigns it. the tracked text turns that into an empty string, whereas the
   * artist item returns null.
   */
  override var subtitle: String? = null

  override val teaserWidget: TeaserWidgetMusicSquare
    get() = square

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Comparing runtime classes keeps different subclasses apart, even when they wrap an equal
    // widget.
    if (javaClass != other?.javaClass) {
      return false
    }

    other as SearchMusicPlaylistItem<*>

    return teaserWidget == other.teaserWidget && layoutId == other.layoutId
  }

  override val id: String get() = teaserWidget.id

  override fun hashCode(): Int {
    var result = teaserWidget.hashCode()
    result = 31 * result + teaserWidget.isPremium.hashCode()
    result = 31 * result + layoutId
    return result
  }

    override val title: String get() = teaserWidget.title
}
