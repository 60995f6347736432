/*
 * Adapter row item that hosts the watch hero banner carousel in a ComposeView inside a
 * RecyclerView-style list. The adapter base inflates the binding through bindingFactory and wraps
 * it with viewHolderFactory. bind then sets Compose content that provides the resolved breakpoint
 * and draws the teasers. Equality and hashing use content, click callback and rowId, and the item
 * id is derived from that hash.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalAppBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemHeroTeaserCarouselRowComposeBinding
import kotlinx.collections.immutable.toImmutableList

/**
 * Row item that shows hero banner teasers in a Compose carousel.
 *
 * @param content The hero banner teasers to display
 * @param onItemClicked Callback for when an item is clicked
 * @param onTrackableTeaserEventListener Listener for teaser tracking events
 */
class HeroBannerRowItem(
    private val content: List<HeroBannerWatchWithMetaInfo>,
    private val onItemClicked: (HeroBannerWatchWithMetaInfo) -> Unit,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
) : AbsBindableItem<HeroBannerRowItem.ViewHolder, ItemHeroTeaserCarouselRowComposeBinding>(ItemHeroTeaserCarouselRowComposeBinding::class),
    StatefulItem {
    /**
     * Fixed resource id, so every instance shares it and it adds nothing to distinguish two items
     * in equals.
     */
    @IdRes
    override val rowId: Int = R.id.hero_banner_row_item
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHeroTeaserCarouselRowComposeBinding = { inflater, parent, attachToRoot ->
        ItemHeroTeaserCarouselRowComposeBinding.inflate(inflater, parent, attachToRoot)
    }
    override val viewHolderFactory: (ItemHeroTeaserCarouselRowComposeBinding) -> ViewHolder = { binding -> ViewHolder(binding) }

    /**
     * Follows hashCode, so equal items report the same id. Any change to content or to the click
     * lambda instance yields a new id.
     */
    override val id: String get() = hashCode().toString()

    override fun bind(
        viewBinding: ItemHeroTeaserCarouselRowComposeBinding,
        position: Int,
    ) {
        viewBinding.composeView.apply {
            // Keeps the composition alive across detach and reattach during scrolling, and
            // disposes it only when the owning lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                RtlTheme{
                    val context = LocalContext.current
                    // The breakpoint is resolved once from the current Context and exposed to the
                    // carousel through LocalAppBreakpoint.
                    val breakpoint = resolveBreakpoint(context)
                    CompositionLocalProvider(
                        LocalAppBreakpoint provides breakpoint,
                    ) {
                        // The adapter position is forwarded as indexInParent alongside the
                        // tracking listener.
                        content.toImmutableList().showWatchHeroCarousel(
                            indexInParent = position,
                            trackingListener = onTrackableTeaserEventListener,
                            onActionUrlClicked = onItemClicked,
                        )
                    }
                }
            }
        }
    }

    class ViewHolder(itemHeroTeaserCarouselRowComposeBinding: ItemHeroTeaserCarouselRowComposeBinding) :
        BindingViewHolder(itemHeroTeaserCarouselRowComposeBinding), StateManagingViewHolder {
        /**
         * No row state is saved; an empty Bundle is returned every time.
         */
        override fun getState(): Bundle = Bundle()
        /**
         * The old state is ignored; restoring only marks the holder as recyclable again.
         */
        override fun setState(oldState: Bundle) {
            setIsRecyclable(true)
        }
    }

    /**
     * Uses the same three fields as equals. The click lambda compares with its own equals, which
     * for lambdas is normally identity, so items built with new lambda instances differ.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + onItemClicked.hashCode()
        result = 31 * result + rowId
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeroBannerRowItem

        if (content != other.content) return false
        if (onItemClicked != other.onItemClicked) return false
        if (rowId != other.rowId) return false

        return true
    }
}
