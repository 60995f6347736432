/*
 * Shows a hero carousel row filled with placeholder items from the given adapter. bind gives the
 * adapter to the carousel, then posts a lookup that collects the row's skeleton views and stops
 * auto-scrolling. unbind removes a lookup that has not run yet and disposes any skeletons already
 * collected. The posted runnable and the binding it was posted on are both kept, so the callback
 * can be removed from the same carousel view.
 */
package de.elletec.plus.ui.mobile.common.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.animation.skeletons.disposeSkeletons
import de.elletec.plus.ui.common.extensions.getSkeletonViews
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemHeroTeaserCarouselRowBinding

class SkeletonHeroCarouselBindableRowItem<T : ViewBinding>(
    private val skeletonAdapter: SkeletonHeroCarouselListItemAdapter<T>,
    private val showIndicators: Boolean = true
) : AbsBindableItem<BindingViewHolder, ItemHeroTeaserCarouselRowBinding>(
    ItemHeroTeaserCarouselRowBinding::class
) {
    /**
     * Stays null until the posted lookup has run.
     */
    private var skeletonViews: List<SkeletonDrawableDisposable>? = null

    private var pendingLookup: Runnable? = null

    private var pendingLookupBinding: ItemHeroTeaserCarouselRowBinding? = null

    override val layoutId: Int = R.layout.item_hero_teaser_carousel_row

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHeroTeaserCarouselRowBinding =
        ItemHeroTeaserCarouselRowBinding::inflate

    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun unbind() {
        super.unbind()
        // Callbacks are removed from the carousel the runnable was posted on, which is not
        // necessarily a later binding's carousel.
        pendingLookup?.let { pendingLookupBinding?.carousel?.removeCallbacks(it) }
        pendingLookup = null
        pendingLookupBinding = null
        skeletonViews?.disposeSkeletons()
    }

    override fun bind(viewBinding: ItemHeroTeaserCarouselRowBinding, position: Int) {
        // Disposes skeletons from an earlier bind in case the item is bound again without an
        // unbind in between.
        skeletonViews?.disposeSkeletons()
        viewBinding.carousel.setIndicatorVisible(showIndicators)
        viewBinding.carousel.setAdapter(skeletonAdapter)
        val lookup = Runnable { loadSkeletonViews(viewBinding) }
        pendingLookup = lookup
        pendingLookupBinding = viewBinding
        // The lookup is posted instead of called directly, so it runs after bind has returned
        // rather than inside it.
        viewBinding.carousel.post(lookup)
    }

    private fun loadSkeletonViews(binding: ItemHeroTeaserCarouselRowBinding) {
        skeletonViews = binding.root.getSkeletonViews()
        // Stops auto-scrolling so the placeholder slides stay put while they animate.
        binding.carousel.stopAutoScroll()
    }
}
