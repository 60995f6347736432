/*
 * Adapter row that hands a HighlightBannerContent and two callbacks to the banner view at the
 * binding root. The id, equals and hashCode all derive from the content alone, so two items with
 * equal content count as equal even with different callbacks.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.banner.databinding.ItemHighlightBannerRowBinding
import de.elletec.plus.ui.mobile.magazine.R

/**
 * Highlight banner row of the magazine discover list; forwards the banner's click and its first
 * visibility to the given callbacks.
 */
class MagazineHighlightBannerRowItem(
    private val highlightBannerContent: HighlightBannerContent,
    private val onClick: () -> Unit,
    private val onVisibleToUser: () -> Unit,
) : AbsBindableItem<BindingViewHolder, ItemHighlightBannerRowBinding>(ItemHighlightBannerRowBinding::class) {

    override val layoutId: Int = R.id.teaser_item_highlight_banner

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHighlightBannerRowBinding =
        ItemHighlightBannerRowBinding::inflate

    override val viewHolderFactory: (ItemHighlightBannerRowBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * The id is the content's hash code as a decimal string; for example, a hash of -42 gives
     * "-42".
     */
    override val id: String
        get() = highlightBannerContent.hashCode().toString()

    /**
     * Bind only assigns properties on the root view; that view renders the content and fires
     * onClick and onVisibleToUser. Each bind overwrites the previous item's values when a view is
     * recycled.
     */
    override fun bind(viewBinding: ItemHighlightBannerRowBinding, position: Int) {
        viewBinding.root.highlightBannerContent = highlightBannerContent
        viewBinding.root.onClick = onClick
        viewBinding.root.onVisibleToUser = onVisibleToUser
    }

    override fun equals(other: Any?): Boolean =
        other is MagazineHighlightBannerRowItem && highlightBannerContent == other.highlightBannerContent

    override fun hashCode(): Int = highlightBannerContent.hashCode()
}
