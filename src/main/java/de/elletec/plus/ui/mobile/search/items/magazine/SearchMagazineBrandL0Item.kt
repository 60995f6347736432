/*
 * Binds a magazine brand teaser into a search result row. On each bind it picks the light or dark
 * logo URL from the current theme, shows the brand name and a metadata line, and loads the logo
 * and the portrait visual into their image views. The metadata line is stored in subtitle as well
 * as shown. A tap on the row hands this item to the onClick callback, and the owner decides what
 * happens next.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogoWithOptions
import de.elletec.plus.ui.mobile.magazine.common.coil.loadImageDisposable
import de.elletec.plus.ui.mobile.magazine.common.utility.MagazineBrandLogoResource
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetMagazineBrandL0Binding

class SearchMagazineBrandL0Item(
    model: TeaserWidgetMagazineBrand,
    private val onClick: (SearchMagazineBrandL0Item) -> Unit
) : SearchMagazineBrandItem<ItemSearchWidgetMagazineBrandL0Binding>(
    model,
    ItemSearchWidgetMagazineBrandL0Binding::class
) {

    /**
     * These three values are handed to the base class, which uses them to inflate the binding and
     * wrap it in a view holder.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetMagazineBrandL0Binding =
        ItemSearchWidgetMagazineBrandL0Binding::inflate
    override val viewHolderFactory: (ItemSearchWidgetMagazineBrandL0Binding) -> BindingViewHolder = ::BindingViewHolder
    override val layoutId: Int = R.id.teaser_item_magazine_brand

    private fun onItemClick(
        item: SearchMagazineBrandL0Item,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        onClick(item)
    }

    override fun bind(viewBinding: ItemSearchWidgetMagazineBrandL0Binding, position: Int) {
        // The theme is read from the binding's context on every bind, so each bind takes the logo
        // URL that fits the theme current at that time.
        val logo = if (viewBinding.bindingContext.isDarkTheme()) {
            teaserWidget.logoDark
        } else {
            teaserWidget.logoLight
        }

        val visual = teaserWidget.visualPortrait

        // Setting the listener on every bind replaces any listener left on a recycled view, so a
        // tap always reports the item that is bound now.
        viewBinding.root.setOnClickListener { view -> onItemClick(this, view) }

        viewBinding.tvTitle.text = teaserWidget.name

        // The brand-type label always comes first. With categories [A, B] the line is the label, A
        // and B joined by the separator resource; with no categories it is the label alone.
        val categoryString = listOf(viewBinding.getString(R.string.search_result_magazine_brand_metadata_type))
            .plus(teaserWidget.categories)
            .joinToString(separator = viewBinding.getString(R.string.details_separator))
        subtitle = categoryString

        viewBinding.tvSubtitle.text = categoryString

        // Available fallback logos
        val fallbackLogo = MagazineBrandLogoResource.findByBrandName(teaserWidget.name)?.logoResourceId()

        // This tint goes to the logo loader together with the theme-chosen URL and the fallback
        // resource id. The fallback id is null when no resource matches the brand name.
        val color = viewBinding.bindingContext.getColor(
            de.elletec.plus.ui.mobile.magazine.R.color.onBackgroundHighlightHighEmphasis
        )

        viewBinding.ivBrandLogo.loadBrandLogoWithOptions(
            brandName = teaserWidget.name,
            brandLogoUrl = logo,
            brandLogoResId = fallbackLogo,
            overwriteLogoColor = color
        )

        viewBinding.ivPoster.loadImageDisposable(visual)
    }
}
