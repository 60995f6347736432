/*
 * Binds a magazine article into the L12 search tile: a tap on the root hands this item to the
 * callback, and bindArticle of the base class fills every view.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetMagazineArticleL12Binding

/**
 * An article tile of a search result row (L12 layout); a tap passes this item on.
 */
class SearchMagazineArticleL12Item(
    model: TeaserWidgetMagazineArticle,
    private val onClick: (SearchMagazineArticleL12Item) -> Unit,
) : SearchMagazineArticleItem<ItemSearchWidgetMagazineArticleL12Binding>(model, ItemSearchWidgetMagazineArticleL12Binding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetMagazineArticleL12Binding = ItemSearchWidgetMagazineArticleL12Binding::inflate

    override val viewHolderFactory: (ItemSearchWidgetMagazineArticleL12Binding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetMagazineArticleL12Binding, position: Int) {
        // Reassigned on each bind, so a reused view reports the item it currently shows.
        viewBinding.root.setOnClickListener { onClick(this) }
        // Hands over the root of the premium include, so bindArticle toggles the entire icon view.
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
