/*
 * A fixed-size carousel adapter for placeholders. It inflates items and looks up their bindings
 * through the given lambdas. Binding, attaching, detaching and clicks all do nothing, so items
 * keep the look they were inflated with.
 */
package de.elletec.plus.ui.mobile.common.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.mobile.common.heroteasercarousel.HeroTeaserCarousel

class SkeletonHeroCarouselListItemAdapter<T : ViewBinding>(
    private val itemCount: Int = 5,
    private val viewBindingFactory: (layoutInflater: LayoutInflater, parent: ViewGroup?) -> T,
    private val bindViewHolderDelegate: (view: View) -> T
) : HeroTeaserCarousel.Adapter<T> {

    override fun getItemBinding(view: View) = bindViewHolderDelegate(view)

    /**
     * Always returns itemCount, which is 5 unless given otherwise.
     */
    override val count: Int get() = itemCount

    override fun inflateItem(inflater: LayoutInflater, parent: ViewGroup): T {
        return viewBindingFactory(inflater, parent)
    }

    /**
     * Leaves each item as inflated, so every slot looks the same.
     */
    override fun onBindItem(binding: T, index: Int) = Unit

    override fun onAttachedToMotionLayout(motionLayout: MotionLayout, carousel: Carousel) = Unit

    override fun onDetachedFromMotionLayout(motionLayout: MotionLayout) = Unit

    override fun onClick(index: Int) = Unit
}
