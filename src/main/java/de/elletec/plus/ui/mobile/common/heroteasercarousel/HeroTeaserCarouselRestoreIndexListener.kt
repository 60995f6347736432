/*
 * Restores a saved carousel position once: on the first attach it unregisters itself from view,
 * then jumps the carousel and the indicator to index. view and binding must be assigned before
 * attach, and it must be registered on that same view for the removal to take effect.
 */
package de.elletec.plus.ui.mobile.common.heroteasercarousel

import android.view.View
import de.elletec.plus.ui.mobile.common.databinding.ViewHeroTeaserCarouselBinding

class HeroTeaserCarouselRestoreIndexListener : View.OnAttachStateChangeListener {
    lateinit var view: View
    lateinit var binding: ViewHeroTeaserCarouselBinding
    var index: Int = 0

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        binding.carousel.jumpToIndex(index)
        binding.indicator.animatePageSelected(index)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // NOOP
    }
}
