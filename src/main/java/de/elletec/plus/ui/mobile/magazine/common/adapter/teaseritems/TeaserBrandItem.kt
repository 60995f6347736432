/*
 * Renders one brand teaser in a list. The class hands its layout id, inflater and view holder
 * factory to the base class, and exposes the brand's rrn, name and description as id, title and
 * subtitle. bind fills the row: it picks the logo for the current theme, builds a metadata line,
 * loads the logo and poster, and sends row clicks to the supplied callback along with the brand.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandLogoWithOptions
import de.elletec.plus.ui.mobile.magazine.common.coil.loadImageDisposable
import de.elletec.plus.ui.mobile.magazine.common.utility.MagazineBrandLogoResource
import de.elletec.plus.ui.mobile.magazine.databinding.ItemBrandTeaserBinding

@Suppress("LongParameterList")
class TeaserBrandItem(
    private val brand: TeaserItem.Brand,
    private val onTrackableTeaserClicked: (TeaserItem.Brand) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemBrandTeaserBinding>(ItemBrandTeaserBinding::class) {

    /**
     * Every instance shares this constant, so in equals and hashCode equality in practice rests on
     * brand alone.
     */
    override val layoutId: Int = R.id.teaser_item_magazine_brand
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemBrandTeaserBinding =
        ItemBrandTeaserBinding::inflate
    override val viewHolderFactory: (ItemBrandTeaserBinding) -> BindingViewHolder = ::BindingViewHolder

    override val id: String
        get() = brand.rrn
    override val title: String
        get() = brand.name
    /**
     * A null description becomes an empty subtitle rather than null.
     */
    override val subtitle: String
        get() = brand.description.orEmpty()

    override fun bind(viewBinding: ItemBrandTeaserBinding, position: Int) {
        // The theme is read from the binding's context on each bind, so a theme change picks the
        // other logo URL the next time the row binds.
        val logo = if (viewBinding.bindingContext.isDarkTheme()) brand.logoDark else brand.logoLight

        with(viewBinding) {
            // The listener is replaced on every bind, so a reused binding always reports the brand
            // of the item bound last.
            root.setOnClickListener { onItemClicked(it) }

            // The row shows the name in upper case, while the title property keeps the original
            // case.
            tvTitle.text = brand.name.uppercase()
            // The type label always comes first, then each category. Categories ["A","B"] give
            // "label, sep, A, sep, B", where sep is the details_separator string; with no
            // categories only the label shows.
            tvSubtitle.text = buildList {
                add(viewBinding.getString(R.string.search_result_magazine_brand_metadata_type))
                addAll(brand.categories)
            }.joinToString(viewBinding.getString(R.string.details_separator))

            // The bundled resource is looked up by brand name and is null when no entry matches;
            // the logo colour is overridden with the high-emphasis highlight colour.
            ivBrandLogo.loadBrandLogoWithOptions(
                brandName = brand.name,
                brandLogoUrl = logo,
                brandLogoResId = MagazineBrandLogoResource.findByBrandName(brand.name)?.logoResourceId(),
                overwriteLogoColor = viewBinding.bindingContext.getColor(R.color.onBackgroundHighlightHighEmphasis),
            )
            ivPoster.loadImageDisposable(brand.visualPortrait)
        }
    }

    /**
     * The clicked view is not used; the callback always receives this item's brand.
     */
    private fun onItemClicked(view: View) {
        onTrackableTeaserClicked(brand)
    }

    /**
     * Only brand and layoutId count. The click callback is ignored, so items with different
     * callbacks compare equal and diffing may keep an old binding.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserBrandItem

        if (brand != other.brand) return false

        return layoutId == other.layoutId
    }

    /**
     * This matches equals: only brand and layoutId feed the hash.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
