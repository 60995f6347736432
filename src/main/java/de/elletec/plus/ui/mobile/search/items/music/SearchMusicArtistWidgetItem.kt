/*
 * Card for a round music teaser in search widget rows. bind can align the poster to a portrait
 * baseline and wires the click to pass this item. It sets the title with HTML stripped and the
 * fixed artist subtitle, which it also stores in subtitle, then loads the medium thumbnail. Unlike
 * the list row, it has no delete button and never changes the visibility of the subtitle view.
 */
package de.elletec.plus.ui.mobile.search.items.music

import de.elletec.plus.ui.common.extensions.getString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetMusicRoundBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

internal class SearchMusicArtistWidgetItem(
  teaserWidget: TeaserWidgetMusicRound,
  private val onItemClicked: (item: SearchMusicArtistWidgetItem) -> Unit,
  private val isMultiPurposeRow: Boolean
) : SearchMusicArtistItem<ItemSearchWidgetMusicRoundBinding>(
  round = teaserWidget,
  type = ItemSearchWidgetMusicRoundBinding::class
) {
  override val layoutId: Int = R.id.teaser_music_round

  override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetMusicRoundBinding =
    ItemSearchWidgetMusicRoundBinding::inflate

  override val viewHolderFactory: (ItemSearchWidgetMusicRoundBinding) -> BindingViewHolder = ::BindingViewHolder

  override fun bind(viewBinding: ItemSearchWidgetMusicRoundBinding, position: Int) {

    // Only rows flagged as multi-purpose get the baseline alignment; in other rows the poster
    // keeps the position its layout gives it.
    if (isMultiPurposeRow) {
      SearchUiUtils.alignImageToPortraitBaseline(viewBinding.vPortraitBaseline, viewBinding.root, viewBinding.ivPoster)
    }

    viewBinding.root.setOnClickListener { onItemClicked(this) }
    viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
    // This is the same string resource the list row uses, so both artist items report the same
    // subtitle after bind.
    subtitle = viewBinding.getString(R.string.music_artist_title)
    viewBinding.tvSubtitle.text = subtitle
    viewBinding.ivPoster.load(teaserWidget.thumbnailUrl?.medium)
    viewBinding.viewIconPremium.icon.isVisible = !teaserWidget.isPremium
  }
}
