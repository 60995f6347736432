/*
 * Wraps an episode-with-progress teaser as a bindable adapter item that fills a classic
 * view-binding video layout. All view state is written in bind: a click listener, a period label
 * in the title view, the poster, the premium icon, the subtitle, an optional category chip, and a
 * progress bar. Bind also stores the period and subtitle on the item, so those properties only
 * reflect real values after the first bind. Poster scaling follows the image request outcome
 * through a listener built per bind.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

import coil.request.ImageRequest

import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisodeWithProgress
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.periodLabel
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.extensions.teaserSubtitle
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

class TeaserFormatEpisodeWithProgressItem(
    val teaserWidget: TeaserWidgetFormatEpisodeWithProgress,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserFormatEpisodeWithProgressItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(
    ItemTeaserVideoBinding::class,
) {
    /**
     * Null until the first bind, then set from the episode's period label on every bind. It can be
     * read from outside but written only by this class.
     */
    var period: String? = null
        private set
    /**
     * Empty until bound, so subtitle returns an empty string before the first bind.
     */
    private var subtitleText = ""

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserVideoBinding =
        ItemTeaserVideoBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Compares the widget, the access flag and layoutId only. The callback, tablet flag, period
     * and cached subtitle do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TeaserFormatEpisodeWithProgressItem
        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false
        return true
    }

    override val id: String get() = teaserWidget.id
    /**
     * Uses the same fields as equals, combined with 31, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override val layoutId: Int get() = R.id.teaser_item_movie
    override val subtitle: String get() = subtitleText
    /**
     * Returns the episode title, while bind puts the period label, not this title, into the
     * layout's title view.
     */
    override val title: String get() = teaserWidget.teaserWidgetFormatEpisode.title
    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        viewBinding.apply {
            root.setOnClickListener(::onItemClick)

            // Recomputed with the binding's context on each bind, so the stored value follows
            // whichever view last bound this item.
            period =
                teaserWidget.teaserWidgetFormatEpisode.periodLabel(viewBinding.bindingContext)
            title.text = period

            // The tablet flag and this size together choose which URL the teaser images return.
            val imageSize = this.getImageSize(isTablet)
            poster.loadImage(
                teaserWidget.teaserWidgetFormatEpisode.watchTeaserImages.getImageUrl(isTablet, imageSize),
                imageBuilder(viewBinding),
            )
            // The premium icon is visible only when the user lacks access to the media.
            iconPremium.icon.setVisibility(if (hasAccessToMedia) View.GONE else View.VISIBLE)
            // Cached so the subtitle property returns the same text that is shown on screen.
            subtitleText = teaserWidget.teaserSubtitle(viewBinding.bindingContext)
            subtitle.text = subtitleText
            // Both branches set visibility explicitly. An empty category hides the chip, so a view
            // bound earlier cannot keep a stale chip.
            if (teaserWidget.teaserWidgetFormatEpisode.formatCategory.isNotEmpty()) {
                categoryLabel.root.setVisible(true)
                categoryLabel.text.text = teaserWidget.teaserWidgetFormatEpisode.formatCategory
            } else {
                categoryLabel.root.setVisible(false)
            }
            // Progress and play are made visible on every bind, unconditionally.
            progress.visibility = View.VISIBLE
            progress.progress = teaserWidget.mediaProgress.toPercentage()
            play.visibility = View.VISIBLE
        }
    }

    /**
     * The unused view parameter lets this function be passed as a View.OnClickListener reference.
     */
    private fun onItemClick(view: View) {
        onItemClicked(this)
    }

    // Fits the poster on load errors and crops it once the image has loaded.
    private fun imageBuilder(binding: ItemTeaserVideoBinding): ImageRequest.Builder.() -> Unit {
        return {
            listener(
                onStart = {},
                onCancel = {},
                onError = { _, _ ->
                    binding.poster.setScaleType(ImageView.ScaleType.FIT_CENTER)
                },
                onSuccess = { _, _ ->
                    binding.poster.setScaleType(ImageView.ScaleType.CENTER_CROP)
                },
            )
            // No placeholder drawable is shown while the poster loads.
            placeholder(null)
        }
    }
}
