/*
 * Binds a magazine brand as an entry in the recent searches list. The row shows the theme-chosen
 * logo as its poster, the name, a metadata line that starts with the brand-type label, and a
 * "limited" label only for limited brands. Two callbacks are wired: a tap on the row hands the
 * item to onClick, and the delete button passes only the item's id to
 * onSingleDeleteRecentSearchesClicked. As a result, removing an entry needs just that id.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import androidx.core.view.isVisible
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

class SearchMagazineBrandRecentSearchItem(
    model: TeaserWidgetMagazineBrand,
    private val onClick: (SearchMagazineBrandRecentSearchItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit
) : SearchMagazineBrandItem<ItemSearchListVerticalBinding>(
    model,
    ItemSearchListVerticalBinding::class
) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalBinding =
        ItemSearchListVerticalBinding::inflate
    /**
     * The base class inflates this binding through bindingFactory and wraps it with
     * viewHolderFactory.
     */
    override val viewHolderFactory: (ItemSearchListVerticalBinding) -> BindingViewHolder = ::BindingViewHolder
    override val layoutId: Int = R.id.list_search_vertical

    private fun onItemClick(
        item: SearchMagazineBrandRecentSearchItem,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        onClick(item)
    }

    private fun onDeleteClick(
        item: SearchMagazineBrandRecentSearchItem,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        // Only the id is forwarded, not the item, so the delete callback stays independent of this
        // item type.
        onSingleDeleteRecentSearchesClicked(item.id)
    }

    override fun bind(viewBinding: ItemSearchListVerticalBinding, position: Int) {
        // The logo URL is chosen by theme on each bind and is later used as the poster image.
        val logo = if (viewBinding.bindingContext.isDarkTheme()) {
            teaserWidget.logoDark
        } else {
            teaserWidget.logoLight
        }
        // Both listeners are set again on every bind, which replaces the ones left on a recycled
        // view, so row taps and delete taps refer to the item bound now.
        viewBinding.root.setOnClickListener { view -> onItemClick(this, view) }
        viewBinding.btnDeleteItem.setOnClickListener { view -> onDeleteClick(this, view) }

        viewBinding.tvTitle.text = teaserWidget.name

        // Categories [A, B] give the type label, A and B joined by the separator resource; with no
        // categories only the label is shown.
        val subtitleString =
            listOf(viewBinding.getString(R.string.search_result_magazine_brand_metadata_type))
                .plus(teaserWidget.categories)
                .joinToString(separator = viewBinding.getString(R.string.details_separator))
        subtitle = subtitleString

        viewBinding.tvSubtitle.text = subtitleString

        val labelBinding = viewBinding.viewLabelBinding
        // The label view is shown only when the brand is limited. Its text is set on every bind,
        // even when the label is hidden.
        labelBinding.root.isVisible = teaserWidget.limited
        labelBinding.text.text =
            labelBinding.getString(R.string.magazine_view_hero_details_limited)

        // The same theme-chosen URL is passed as both data and brandLogoUrl. The logo is tinted
        // with the high-emphasis colour and drawn on a transparent background.
        viewBinding.ivPoster.loadWithBrandLogoFallback(
            brandName = teaserWidget.name,
            brandLogoUrl = logo,
            overwriteLogoColor = viewBinding.bindingContext.getColor(de.elletec.plus.ui.mobile.magazine.R.color.onUiHighEmphasis),
            data = logo,
            overwriteBackgroundColor = viewBinding.bindingContext.getColor(
                R.color.transparent
            )
        )
    }
}
