/*
 * Wraps a list of article teasers as one adapter row whose view is a single ComposeView rendering
 * MagazineHeroCarousel. The id is rowUuid alone, while equals and hashCode compare both rowUuid
 * and teaserItems, so a new teaser list under the same uuid keeps the id but is not equal. Each
 * bind sets the Compose content again, passing the row's adapter position and the current
 * breakpoint.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemHeroTeaserCarouselRowComposeBinding
import de.elletec.plus.ui.mobile.magazine.common.compose.MagazineHeroCarousel
import kotlinx.collections.immutable.toImmutableList

/**
 * One row at the top of the magazine discover list that hosts the article hero carousel in a
 * single ComposeView.
 */
class MagazineHeroRowItem(
    private val teaserItems: List<TeaserItem.Article>,
    private val rowUuid: String,
    private val onClick: (TeaserItem.Article) -> Unit,
    private val teaserViewModel: OnTrackableTeaserEventListener,
) : AbsBindableItem<BindingViewHolder, ItemHeroTeaserCarouselRowComposeBinding>(
    ItemHeroTeaserCarouselRowComposeBinding::class
) {
    override val layoutId: Int
        get() = R.id.hero_banner_row_item
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHeroTeaserCarouselRowComposeBinding
        get() = ItemHeroTeaserCarouselRowComposeBinding::inflate
    override val viewHolderFactory: (ItemHeroTeaserCarouselRowComposeBinding) -> BindingViewHolder
        get() = ::BindingViewHolder

    override val id: String
        get() = rowUuid

    override fun equals(other: Any?): Boolean =
        other is MagazineHeroRowItem && teaserItems == other.teaserItems && rowUuid == other.rowUuid

    /**
     * Matches equals: both fields feed the hash, teaserItems weighted by 31. onClick and
     * teaserViewModel are left out of both, so items that differ only in their callbacks compare
     * equal.
     */
    override fun hashCode(): Int = 31 * teaserItems.hashCode() + rowUuid.hashCode()

    override fun bind(viewBinding: ItemHeroTeaserCarouselRowComposeBinding, position: Int) {
        // With DisposeOnViewTreeLifecycleDestroyed the composition survives the view being
        // detached and reattached while scrolling. It is disposed only when the lifecycle owner of
        // the view tree is destroyed.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Calling setContent on every bind replaces the previous content, so a recycled view shows
        // this item's teasers and position.
        viewBinding.composeView.setContent {
            RtlTheme {
                // The breakpoint is resolved from the composition's context and provided through
                // localBreakpoint, so the carousel and its slides can read it without a parameter.
                val breakpoint = resolveBreakpoint(LocalContext.current)
                CompositionLocalProvider(localBreakpoint provides breakpoint) {
                    MagazineHeroCarousel(
                        items = teaserItems.toImmutableList(),
                        rowId = rowUuid,
                        position = position,
                        onTrackableTeaserEventListener = teaserViewModel,
                        onTeaserClick = onClick,
                    )
                }
            }
        }
    }
}
