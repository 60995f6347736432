/*
 * Shows one search category as a tile: bind fills the name and icon and routes a tap to the
 * callback with this item. The name is resolved from its string resource during bind and kept for
 * title.
 */
package de.elletec.plus.ui.mobile.search.items.category

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.entities.common.SearchCategory
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchCategoryBinding

/**
 * A category tile of the search (icon and name); a tap passes this item on.
 */
class SearchCategoryWidgetItem(
    val category: SearchCategory,
    private val onItemClick: (SearchCategoryWidgetItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemSearchCategoryBinding>(ItemSearchCategoryBinding::class) {

    /**
     * Empty until the first bind, so title reads an empty string before then.
     */
    private var name: String = ""

    /**
     * The name resource id as decimal text, so categories sharing a name resource also share an
     * id.
     */
    override val id: String
        get() = category.categoryName.toString()

    override val title: String
        get() = name

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchCategoryBinding =
        ItemSearchCategoryBinding::inflate

    override val viewHolderFactory: (ItemSearchCategoryBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchCategoryBinding, position: Int) {
        viewBinding.root.setOnClickListener { onItemClick(this) }
        name = viewBinding.getString(category.categoryName)
        viewBinding.tvCategoryTitle.text = name
        viewBinding.ivIcon.setImageResource(category.categoryIcon)
    }

    /**
     * Only the category is compared; the callback and cached name are ignored, and hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is SearchCategoryWidgetItem && category == other.category)

    override fun hashCode(): Int = category.hashCode()
}
