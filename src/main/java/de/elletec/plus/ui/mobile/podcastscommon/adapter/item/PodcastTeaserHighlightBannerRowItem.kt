/*
 * Shows one highlight banner row in an adapter: bind hands the banner content and two
 * position-bound callbacks to the row binding's root view, which draws the banner itself.
 * Inflation and holder creation go through one nested ViewHolderFactory. Its inflate reference and
 * holder constructor are exposed as bindingFactory and viewHolderFactory, and createViewHolder
 * forwards to it as well. Equality and hashing rest on the banner content and layoutId alone.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindableItemViewHolderFactory
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.banner.databinding.ItemHighlightBannerRowBinding
import de.elletec.plus.ui.mobile.podcastscommon.R

class PodcastTeaserHighlightBannerRowItem(
    private val highlightBannerContent: HighlightBannerContent,
    private val onClick: (position: Int) -> Unit,
    private val onVisibleToUser: (position: Int) -> Unit
) :
    AbsBindableItem<PodcastTeaserHighlightBannerRowItem.ViewHolder, ItemHighlightBannerRowBinding>(
        ItemHighlightBannerRowBinding::class
    ), BindableItemViewHolderFactory {

    /**
     * One factory instance per item backs both exposed factory properties and createViewHolder.
     */
    private val factory = ViewHolderFactory()

    /**
     * This is an R.id value, not a layout resource, and it also takes part in equals and hashCode.
     */
    override val layoutId: Int = R.id.teaser_item_highlight_banner

    override val bindingFactory get() = factory.bindingFactory

    override val viewHolderFactory get() = factory.viewHolderFactory

    /**
     * Equality covers only the banner content and layoutId. The two callbacks are not compared, so
     * items that differ only in their lambdas count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PodcastTeaserHighlightBannerRowItem

        if (highlightBannerContent != other.highlightBannerContent) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals checks, so equal items get equal hashes.
        var result = highlightBannerContent.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun bind(viewBinding: ItemHighlightBannerRowBinding, position: Int) {
        viewBinding.root.apply {
            // The qualified this is needed because inside apply the bare names resolve to the root
            // view's own properties, so without it each property would be assigned to itself.
            highlightBannerContent = this@PodcastTeaserHighlightBannerRowItem.highlightBannerContent
            // The position is fixed when bind runs, and the root view's callbacks take no
            // arguments, so each lambda supplies that bound position to the item's handler.
            onClick = { this@PodcastTeaserHighlightBannerRowItem.onClick(position) }
            onVisibleToUser = { this@PodcastTeaserHighlightBannerRowItem.onVisibleToUser(position) }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): PodcastTeaserHighlightBannerRowItem.ViewHolder {
        return factory.createViewHolder(inflater, parent, attachToRoot)
    }

    class ViewHolder(private val binding: ItemHighlightBannerRowBinding) : BindingViewHolder(binding)

    class ViewHolderFactory : BindableItemViewHolderFactory {
        val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHighlightBannerRowBinding =
            ItemHighlightBannerRowBinding::inflate

        val viewHolderFactory: (binding: ItemHighlightBannerRowBinding) -> PodcastTeaserHighlightBannerRowItem.ViewHolder =
            ::ViewHolder

        /**
         * Builds the same holder as bindingFactory followed by viewHolderFactory, but calls
         * inflate and the constructor directly.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): PodcastTeaserHighlightBannerRowItem.ViewHolder =
            ViewHolder(ItemHighlightBannerRowBinding.inflate(inflater, parent, attachToRoot))
    }
}
