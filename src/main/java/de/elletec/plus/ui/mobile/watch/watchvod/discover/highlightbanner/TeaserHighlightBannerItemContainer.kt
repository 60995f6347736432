/*
 * Turns one highlight banner into a bindable list item. It supplies factories that inflate the row
 * binding and wrap it in a ViewHolder. bind then hands the content and both callbacks to the root
 * view. Equality and hashing ignore the callbacks, so a new item with the same content counts as
 * equal to the old one.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover.highlightbanner

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.banner.databinding.ItemHighlightBannerRowBinding
import de.elletec.plus.ui.mobile.videos.R

class TeaserHighlightBannerItemContainer(
    private val highlightBannerContent: HighlightBannerContent,
    private val onClick: () -> Unit,
    private val onVisibleToUser: () -> Unit,
) : AbsBindableItem<TeaserHighlightBannerItemContainer.ViewHolder, ItemHighlightBannerRowBinding>(
    ItemHighlightBannerRowBinding::class,
) {
    override val layoutId: Int = R.id.teaser_item_highlight_banner
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHighlightBannerRowBinding =
        ItemHighlightBannerRowBinding::inflate

    override val viewHolderFactory: (ItemHighlightBannerRowBinding) -> ViewHolder = ::ViewHolder

    /**
     * Each call copies the same three constructor values onto the root view; position is not used,
     * so the result does not depend on where the row sits.
     */
    override fun bind(
        viewBinding: ItemHighlightBannerRowBinding,
        position: Int,
    ) {
        with(viewBinding.root) {
            // The qualified this is needed because inside with(viewBinding.root) the bare names
            // would resolve to the root view's own properties.
            highlightBannerContent = this@TeaserHighlightBannerItemContainer.highlightBannerContent
            onClick = this@TeaserHighlightBannerItemContainer.onClick
            onVisibleToUser = this@TeaserHighlightBannerItemContainer.onVisibleToUser
        }
    }

    /**
     * Equality uses only the content and layoutId. Two items with the same content compare equal
     * even when their onClick or onVisibleToUser callbacks differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }

        other as TeaserHighlightBannerItemContainer
        if (highlightBannerContent != other.highlightBannerContent) return false
        return layoutId == other.layoutId
    }

    /**
     * Mixes only the content hash and layoutId, matching equals. For example, content hash 7 and
     * layoutId 100 give 31 * 7 + 100 = 317.
     */
    override fun hashCode(): Int {
        var result = highlightBannerContent.hashCode()
        result = 31 * result + layoutId
        return result
    }

    class ViewHolder(private val binding: ItemHighlightBannerRowBinding) : BindingViewHolder(binding)
}
