/*
 * A list item for the search screen that inflates the search banner binding and, on every bind,
 * fills its compose view with the themed banner content. The view holder only keeps the binding,
 * so all work happens in bind.
 */
package de.elletec.plus.ui.mobile.search.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchBannerBinding

class SearchBannerItem : AbsBindableItem<SearchBannerItem.ViewHolder, ItemSearchBannerBinding>(ItemSearchBannerBinding::class) {
    override val layoutId: Int = R.id.banner_item

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchBannerBinding
        get() = ItemSearchBannerBinding::inflate

    override val viewHolderFactory: (ItemSearchBannerBinding) -> ViewHolder = ::createViewHolder

    private fun createViewHolder(binding: ItemSearchBannerBinding): ViewHolder = ViewHolder(binding)

    override fun bind(
        viewBinding: ItemSearchBannerBinding,
        position: Int,
    ) {
        viewBinding.cvSearchBanner.run {
            // The composition is released when the view leaves the window. The next bind calls
            // setContent again and builds a new one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent(themedBannerContent)
        }
    }

    class ViewHolder(private val binding: ItemSearchBannerBinding) : BindingViewHolder(binding)
}
