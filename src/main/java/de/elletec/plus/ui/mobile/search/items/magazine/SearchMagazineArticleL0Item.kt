/*
 * Binds a magazine article into the L0 search tile: a tap on the root calls the callback with this
 * item, and all content comes from the base class's bindArticle.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetMagazineArticleL0Binding

/**
 * An article tile of a search result row (L0 layout); a tap passes this item on.
 */
class SearchMagazineArticleL0Item(
    model: TeaserWidgetMagazineArticle,
    private val onClick: (SearchMagazineArticleL0Item) -> Unit,
) : SearchMagazineArticleItem<ItemSearchWidgetMagazineArticleL0Binding>(model, ItemSearchWidgetMagazineArticleL0Binding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetMagazineArticleL0Binding = ItemSearchWidgetMagazineArticleL0Binding::inflate

    override val viewHolderFactory: (ItemSearchWidgetMagazineArticleL0Binding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetMagazineArticleL0Binding, position: Int) {
        // Set again on every bind, so a recycled view always calls back with the item bound last.
        viewBinding.root.setOnClickListener { onClick(this) }
        // Passes the premium include's root, so the whole icon view is shown or hidden according
        // to access.
        bindArticle(
            viewBinding,
            viewBinding.tvTitle,
            viewBinding.tvSubtitle,
            viewBinding.ivPoster,
            viewBinding.ivBrandLogo,
            viewBinding.viewLimitedTimeLabel,
            viewBinding.viewIconPremium.root,
        )
    }
}
