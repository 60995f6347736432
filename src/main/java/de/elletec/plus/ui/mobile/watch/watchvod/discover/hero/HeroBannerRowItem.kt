/*
 * Shows a list of hero banners as one adapter row whose view is a ComposeView hosting
 * WatchHeroCarousel. bindingFactory inflates the binding, viewHolderFactory wraps it in
 * ViewHolder, and bind fills the ComposeView with the banners, rowId, adapter position and
 * listeners. Equality, hash and id all come from the same three fields. The view holder takes part
 * in state saving but stores nothing.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover.hero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy

import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemHeroTeaserCarouselRowComposeBinding
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchHeroCarousel

import kotlinx.collections.immutable.toImmutableList

/**
 * Each bind passes content to WatchHeroCarousel after converting it with toImmutableList, together
 * with rowId and the tracking listener.
 */
class HeroBannerRowItem(
    private val content: List<HeroBannerWatchWithMetaInfo>,
    private val rowId: String,
    private val onItemClicked: (HeroBannerWatchWithMetaInfo) -> Unit,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
) : AbsBindableItem<HeroBannerRowItem.ViewHolder, ItemHeroTeaserCarouselRowComposeBinding>(
    ItemHeroTeaserCarouselRowComposeBinding::class
),
    StatefulItem {
    /**
     * This returns an id resource from the common R class, and it also feeds equals and hashCode.
     */
    override val layoutId: Int
        get() = R.id.hero_banner_row_item
    override val bindingFactory: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ItemHeroTeaserCarouselRowComposeBinding
        get() = ItemHeroTeaserCarouselRowComposeBinding::inflate
    override val viewHolderFactory: (ItemHeroTeaserCarouselRowComposeBinding) -> ViewHolder
        get() = ::ViewHolder

    /**
     * Equality covers content, onItemClicked and layoutId only. rowId and the tracking listener
     * are ignored. onItemClicked is a function value, so a freshly created lambda makes otherwise
     * identical rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail, because the javaClass check above has already rejected null and
        // every other class.
        other as HeroBannerRowItem

        if (content != other.content) return false
        if (onItemClicked != other.onItemClicked) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * The id comes from hashCode, so it changes whenever content, the click lambda or layoutId
     * change. Two rows with equal fields get the same id.
     */
    override val id: String get() = hashCode().toString()

    /**
     * This folds the same three fields as equals with factor 31. For empty content, whose list
     * hash is 1, the result is 31 * (31 * 1 + lambdaHash) + layoutId.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + onItemClicked.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun bind(viewBinding: ItemHeroTeaserCarouselRowComposeBinding, position: Int) {
        // This keeps the composition alive while the view is detached during scrolling and
        // disposes it only when the view tree's lifecycle is destroyed. It is set before
        // setContent so it applies to the composition created there.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewBinding.composeView.setContent {
            RtlTheme{
                // The breakpoint is resolved from the composition's context and provided through
                // localBreakpoint, so the carousel and its children can read it.
                val breakpoint = resolveBreakpoint(LocalContext.current)
                CompositionLocalProvider(localBreakpoint provides breakpoint) {
                    WatchHeroCarousel(
                        heroBanners = content.toImmutableList(),
                        rowId = rowId,
                        rowPosition = position,
                        teaserEventListener = onTrackableTeaserEventListener,
                        onClick = onItemClicked,
                    )
                }
            }
        }
    }

    class ViewHolder(
        itemHeroTeaserCarouselRowComposeBinding: ItemHeroTeaserCarouselRowComposeBinding
    ) : BindingViewHolder(itemHeroTeaserCarouselRowComposeBinding), StateManagingViewHolder {
        /**
         * The saved bundle is ignored, and restoring only marks the holder recyclable again.
         */
        override fun restoreState(oldState: Bundle) {
            setIsRecyclable(true)
        }

        /**
         * This returns an empty bundle, so no carousel state survives a save and restore through
         * this holder.
         */
        override fun saveState(): Bundle {
            return Bundle()
        }
    }
}
