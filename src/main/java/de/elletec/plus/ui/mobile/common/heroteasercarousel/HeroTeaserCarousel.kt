/*
 * Hosts a carousel, a page indicator and a motion layout inflated from a view binding, and lets
 * callers supply a typed Adapter that creates and binds each teaser page. setAdapter wraps the
 * caller's Adapter in a Carousel.Adapter, forwards each newly shown index to the indicator, and
 * hands the click, attach and detach callbacks to the motion layout. Item bindings are cached per
 * carousel slot view, so a slot is inflated or wrapped only the first time it is populated and is
 * only rebound after that.
 */
package de.elletec.plus.ui.mobile.common.heroteasercarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewHeroTeaserCarouselBinding

class HeroTeaserCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        ViewHeroTeaserCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Besides stopping auto-advance, turning off MotionLayout interaction also blocks swipe-driven
     * transitions, so the page stays where it is.
     */
    fun stopAutoScroll() {
        binding.motionLayout.stopCarousel()
        binding.motionLayout.isInteractionEnabled = false
    }

    fun setIndicatorVisible(isVisible: Boolean) {
        binding.indicator.isVisible = isVisible
    }

    fun getCurrentIndex() = binding.carousel.currentIndex

    /**
     * Call this before the view is attached, because the motion layout invokes the attach listener
     * in onAttachedToWindow and those listeners are lateinit until setListeners runs. The
     * indicator is reset to the first page whatever the carousel's current index is.
     */
    fun <Binding : ViewBinding> setAdapter(adapter: Adapter<Binding>) {
        binding.carousel.setAdapter(
            HeroTeaserCarouselAdapter(adapter, binding.indicator::animatePageSelected)
        )
        binding.motionLayout.setListeners(
            onClick = adapter::onClick,
            onAttachedToMotionLayout = adapter::onAttachedToMotionLayout,
            onDetachedFromMotionLayout = adapter::onDetachedFromMotionLayout
        )
        binding.indicator.createIndicators(adapter.count, 0)
    }

    private class HeroTeaserCarouselAdapter<Binding : ViewBinding>(
        private val adapter: Adapter<Binding>,
        private val onNewItem: (Int) -> Unit
    ) : Carousel.Adapter {

        /**
         * The key is the slot view's id. The Carousel reuses its fixed set of slot views, so five
         * slots give at most five entries here.
         */
        private val bindings = HashMap<Int, Binding>()

        override fun count(): Int = adapter.count

        override fun onNewItem(index: Int) = onNewItem.invoke(index)

        /**
         * A cached slot is rebound directly. A new slot is resolved, stored under its id and then
         * bound, so onBindItem runs exactly once per populate.
         */
        override fun populate(view: View, position: Int) {
            bindings[view.id]?.let {
                adapter.onBindItem(it, position)
            } ?: run {
                resolveBinding(view).apply {
                    bindings[view.id] = this
                }.also {
                    adapter.onBindItem(it, position)
                }
            }
        }

        /**
         * The slot must be a FrameLayout, or the cast throws. An empty slot gets a fresh item
         * inflated with it as parent, while a filled slot has its first child wrapped. The root's
         * existing layout params are then forced to full width and wrapped height.
         */
        private fun resolveBinding(view: View): Binding {
            val frameLayout = view as FrameLayout
            val binding = if (frameLayout.childCount == 0) {
                adapter.inflateItem(
                    inflater = LayoutInflater.from(frameLayout.context),
                    parent = frameLayout
                )
            } else adapter.getItemBinding(frameLayout.children.first())

            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            return binding
        }
    }

    /**
     * count is read both for the carousel's page count and for the number of indicator dots.
     */
    interface Adapter<Binding : ViewBinding> {

        val count: Int

        fun inflateItem(inflater: LayoutInflater, parent: ViewGroup): Binding

        fun getItemBinding(view: View): Binding

        fun onBindItem(binding: Binding, index: Int)

        fun onClick(index: Int)

        fun onAttachedToMotionLayout(motionLayout: MotionLayout, carousel: Carousel)

        fun onDetachedFromMotionLayout(motionLayout: MotionLayout)
    }
}
