/*
 * Builds a RecyclerView row that renders a podcast hero carousel in Compose, passing the row's
 * items, id, adapter position, tracking listener and click callback into PodcastHeroCarousel.
 * Equality and hashCode look only at the items, the click callback and layoutId, and id is derived
 * from that hash, so rows with the same items and callback count as the same row. The paired
 * ViewHolder keeps no state of its own across save and restore.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWithAccessInfoContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.carousel.PodcastHeroCarousel
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemHeroTeaserCarouselRowComposeBinding
import de.elletec.plus.ui.mobile.podcasts.R
import kotlinx.collections.immutable.toImmutableList

/**
 * Row item that shows a podcast hero carousel.
 * @param onItemClicked Called when the user clicks on an item of the row.
 */
class PodcastCarouselRowItem(
    private val rowContent: HeroBannerWithAccessInfoContent,
    private val onItemClicked: (String) -> Unit,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
) : AbsBindableItem<PodcastCarouselRowItem.ViewHolder, ItemHeroTeaserCarouselRowComposeBinding>(ItemHeroTeaserCarouselRowComposeBinding::class),
    StatefulItem {
    override val layoutId: Int = R.id.carousel
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHeroTeaserCarouselRowComposeBinding =
        ItemHeroTeaserCarouselRowComposeBinding::inflate
    override val viewHolderFactory: (ItemHeroTeaserCarouselRowComposeBinding) -> ViewHolder =
        ::ViewHolder

    /**
     * The tracking listener and rowContent.id take no part in equality, so rows that differ only
     * in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PodcastCarouselRowItem
        if (rowContent.items != other.rowContent.items) return false
        // The callback is compared with equals, so for a lambda object a fresh instance makes the
        // rows differ even when the items match.
        if (onItemClicked != other.onItemClicked) return false
        return layoutId == other.layoutId
    }

    /**
     * The id is the decimal string of hashCode, so equal rows share an id, and distinct rows get
     * the same id whenever their hashes clash.
     */
    override val id: String get() = hashCode().toString()

    /**
     * Mirrors equals field by field with the usual 31 multiplier, which keeps equal rows
     * hash-equal.
     */
    override fun hashCode(): Int {
        var result = rowContent.items.hashCode()
        result = 31 * result + onItemClicked.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun bind(
        viewBinding: ItemHeroTeaserCarouselRowComposeBinding,
        position: Int
    ) {
        // Each bind replaces the whole composition content, so the carousel is rebuilt with the
        // current position and items.
        viewBinding.composeView.apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme{
                    // The breakpoint is worked out from the current context inside the
                    // composition. It is then provided through localBreakpoint, so the
                    // carousel can read it.
                    val breakpoint = resolveBreakpoint(
                        context = LocalContext.current
                    )

                    CompositionLocalProvider(localBreakpoint provides breakpoint) {
                        // The position passed to bind is handed on to the carousel together with
                        // the row id and the tracking listener.
                        PodcastHeroCarousel(
                            rowContent.items.toImmutableList(),
                            rowContent.id,
                            position,
                            onTrackableTeaserEventListener,
                            onItemClicked
                        )
                    }
                }
            }
        }
    }

    /**
     * Inner view holder that allows us to manage our restored state.
     */
    class ViewHolder(itemHeroTeaserCarouselRow2Binding: ItemHeroTeaserCarouselRowComposeBinding) :
        BindingViewHolder(itemHeroTeaserCarouselRow2Binding),
        StateManagingViewHolder {

        /**
         * Returns an empty bundle, so nothing about the carousel is carried over between a save
         * and a restore.
         */
        override fun saveState(): Bundle = Bundle()

        /**
         * The old state is ignored, and restoring only marks the holder as recyclable again.
         */
        override fun restoreState(oldState: Bundle) {
            setIsRecyclable(true)
        }
    }
}
