/*
 * Binds a magazine brand teaser into a search result row in the L12 layout. It works like
 * SearchMagazineBrandL0Item: the logo URL is chosen by theme, the name and a metadata line are
 * shown, and the logo and portrait visual are loaded. A tap hands the item to onClick. Unlike L0,
 * the metadata line holds only the categories and the logo tint comes from a different colour
 * resource.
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetMagazineBrandL12Binding

class SearchMagazineBrandL12Item(
    model: TeaserWidgetMagazineBrand,
    private val onClick: (SearchMagazineBrandL12Item) -> Unit
) : SearchMagazineBrandItem<ItemSearchWidgetMagazineBrandL12Binding>(
    model,
    ItemSearchWidgetMagazineBrandL12Binding::class
) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetMagazineBrandL12Binding =
        ItemSearchWidgetMagazineBrandL12Binding::inflate
    /**
     * The factories and the view id let the base class inflate this binding and create its view
     * holder.
     */
    override val viewHolderFactory: (ItemSearchWidgetMagazineBrandL12Binding) -> BindingViewHolder = ::BindingViewHolder
    override val layoutId: Int = R.id.teaser_item_magazine_brand

    private fun onItemClick(
        item: SearchMagazineBrandL12Item,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        onClick(item)
    }

    override fun bind(viewBinding: ItemSearchWidgetMagazineBrandL12Binding, position: Int) {
        // The dark or light logo URL is chosen each time the item is bound, based on the binding
        // context's theme.
        val logo = if (viewBinding.bindingContext.isDarkTheme()) {
            teaserWidget.logoDark
        } else {
            teaserWidget.logoLight
        }

        val visual = teaserWidget.visualPortrait

        // Replacing the listener on each bind keeps a recycled row tied to the item that is bound
        // now.
        viewBinding.root.setOnClickListener { view -> onItemClick(this, view) }

        viewBinding.tvTitle.text = teaserWidget.name

        // No type label is added here. Categories [A, B] give A and B joined by the separator, and
        // an empty list gives an empty string, which is then stored in subtitle as well.
        val categoryString = teaserWidget.categories
            .joinToString(separator = viewBinding.getString(R.string.details_separator))
        subtitle = categoryString

        viewBinding.tvSubtitle.text = categoryString

        // Available fallback logos
        val fallbackLogo = MagazineBrandLogoResource.findByBrandName(teaserWidget.name)?.logoResourceId()

        // The fallback resource id found above is null when no resource matches the brand name. It
        // is passed to the loader together with this tint and the URL.
        val color = viewBinding.bindingContext.getColor(de.elletec.plus.ui.mobile.magazine.R.color.onUiHighEmphasis)

        viewBinding.ivBrandLogo.loadBrandLogoWithOptions(
            brandName = teaserWidget.name,
            brandLogoUrl = logo,
            brandLogoResId = fallbackLogo,
            overwriteLogoColor = color,
        )

        viewBinding.ivPoster.loadImageDisposable(visual)
    }
}
