/*
 * Search list row for a round music teaser, with a delete button whose callback receives the item
 * id. bind wires both clicks and writes the title with HTML stripped. It resolves the fixed artist
 * subtitle from resources, stores it in subtitle and hides the subtitle view when that text is
 * empty, then loads the medium thumbnail into the poster.
 */
package de.elletec.plus.ui.mobile.search.items.music

import de.elletec.plus.ui.common.extensions.getString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListRoundBinding

internal class SearchMusicArtistListItem(
  teaserWidget: TeaserWidgetMusicRound,
  private val onItemClicked: (item: SearchMusicArtistListItem) -> Unit,
  private val onSingleDeleteRecentSearchesClicked: (String) -> Unit
) : SearchMusicArtistItem<ItemSearchListRoundBinding>(
  round = teaserWidget,
  type = ItemSearchListRoundBinding::class
) {

  /**
   * The base class uses this id in equals and hashCode together with the widget.
   */
  override val layoutId: Int = R.id.list_search_round

  override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListRoundBinding =
    ItemSearchListRoundBinding::inflate

  override val viewHolderFactory: (ItemSearchListRoundBinding) -> BindingViewHolder = ::BindingViewHolder

  override fun bind(viewBinding: ItemSearchListRoundBinding, position: Int) {
    // The whole item goes to this callback, while the delete button below passes only the id.
    viewBinding.root.setOnClickListener { onItemClicked(this) }
    // Passes id, which is the teaser widget's id, so the caller removes the entry by id rather
    // than by item.
    viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
    viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
    // The binding is needed to reach resources, so the subtitle is resolved here. It is also
    // stored for subtitle.
    subtitle = viewBinding.getString(R.string.music_artist_title)
    viewBinding.tvSubtitle.text = subtitle
    // If the string resource is empty, the subtitle view is set to GONE, so no blank line is left
    // under the title.
    viewBinding.tvSubtitle.visibility = if (viewBinding.tvSubtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
    viewBinding.ivPoster.load(teaserWidget.thumbnailUrl?.medium)
    viewBinding.premiumLabelBinding.icon.isVisible = !teaserWidget.isPremium
  }
}
