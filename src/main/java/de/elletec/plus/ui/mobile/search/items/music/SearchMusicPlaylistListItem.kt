/*
 * Search list row for a square music teaser, with a delete button. bind sets both click handlers
 * and the title with HTML stripped. It also sets a subtitle that the widget formats with the
 * view's context, keeps that text in subtitle and hides the subtitle view when it is empty. Last
 * it loads the medium thumbnail.
 */
package de.elletec.plus.ui.mobile.search.items.music

import de.elletec.plus.ui.common.extensions.bindingContext
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

internal class SearchMusicPlaylistListItem(
  teaserWidget: TeaserWidgetMusicSquare,
  private val onItemClicked: (SearchMusicPlaylistListItem) -> Unit,
  private val onSingleDeleteRecentSearchesClicked: (String) -> Unit
) : SearchMusicPlaylistItem<ItemSearchListSquareBinding>(
  square = teaserWidget,
  type = ItemSearchListSquareBinding::class
) {

  /**
   * The base class uses this id in equals and hashCode together with the widget.
   */
  override val layoutId: Int = R.id.list_search_square

  override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding =
    ItemSearchListSquareBinding::inflate

  override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = ::BindingViewHolder

  override fun bind(viewBinding: ItemSearchListSquareBinding, position: Int) {
    // This row itself goes to the callback, not just the id as with the delete button.
    viewBinding.root.setOnClickListener { onItemClicked(this) }
    viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
    viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
    // Built from the widget with the view's context and stored, so that after bind subtitle
    // returns the text the row shows.
    subtitle = teaserWidget.formatSubtitle(viewBinding.bindingContext)
    viewBinding.tvSubtitle.text = subtitle
    // If formatSubtitle returns empty text, the view is set to GONE, so the title is not followed
    // by a blank line.
    viewBinding.tvSubtitle.visibility = if (viewBinding.tvSubtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
    viewBinding.ivPoster.load(teaserWidget.thumbnailUrl?.medium)
    viewBinding.premiumLabelBinding.icon.isVisible = !teaserWidget.isPremium
  }
}
