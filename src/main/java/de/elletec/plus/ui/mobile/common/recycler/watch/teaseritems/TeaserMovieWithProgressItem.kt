/*
 * Binds a movie teaser with watch progress into a view-binding item for a recycler list. bind
 * fills the title, poster, premium badge, subtitle, category label, progress bar and play button.
 * The poster request gets a listener, built by progressImageListener and configureProgressImage,
 * that picks the scale type from the load outcome. equals and hashCode use the teaser widget, the
 * access flag and layoutId, while isTablet and the click callback are left out.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieWithProgress
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.createDescription
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

class TeaserMovieWithProgressItem(
    val teaserWidget: TeaserWidgetMovieWithProgress,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserMovieWithProgressItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val layoutId: Int = R.id.teaser_item_movie
    /**
     * Empty until bind has run, since the text needs the binding's context to build.
     */
    override var subtitle: String = ""
        private set

    override val title: String
        get() = teaserWidget.teaserWidgetMovie.title

    override fun bind(
        viewBinding: ItemTeaserVideoBinding,
        position: Int,
    ) {
        // The callback gets this item, not only the widget, so the receiver can read title,
        // subtitle or id from it.
        viewBinding.root.setOnClickListener { onItemClicked.invoke(this) }
        viewBinding.title.text = teaserWidget.teaserWidgetMovie.title

        // The size comes from the bound view and the tablet flag, and both go into choosing the
        // poster URL.
        val imageSize = viewBinding.getImageSize(isTablet)
        viewBinding.poster.loadImage(
            teaserWidget.teaserWidgetMovie.watchTeaserImages.getImageUrl(isTablet, imageSize),
            progressImageListener(viewBinding),
        )
        // The premium badge shows only when the user lacks access to the media.
        viewBinding.iconPremium.icon.isVisible = !hasAccessToMedia
        // Stored as well as shown, so the subtitle property returns the same text as the
        // subtitle view.
        subtitle = createDescription(teaserWidget, viewBinding.bindingContext)
        viewBinding.subtitle.text = subtitle

        // Both branches set visibility, so a reused view that showed a category for an earlier
        // item hides it when this movie has none.
        if (teaserWidget.teaserWidgetMovie.category.isNotEmpty()) {
            viewBinding.categoryLabel.root.setVisible(true)
            viewBinding.categoryLabel.text.text = teaserWidget.teaserWidgetMovie.category
        } else {
            viewBinding.categoryLabel.root.setVisible(false)
        }

        // Progress bar and play button are made visible on every bind, whatever state the reused
        // view was left in.
        viewBinding.progress.isVisible = true
        viewBinding.progress.setProgress(teaserWidget.mediaProgress.toPercentage())

        viewBinding.play.isVisible = true
    }

    /**
     * Wraps configureProgressImage as an ImageRequest.Builder block so loadImage can take it as a
     * request configuration.
     */
    private fun progressImageListener(viewBinding: ItemTeaserVideoBinding): ((ImageRequest.Builder) -> Unit) {
        return {
            configureProgressImage(viewBinding, it)
        }
    }

    private fun configureProgressImage(viewBinding: ItemTeaserVideoBinding, requestBuilder: ImageRequest.Builder) {
        // Loaded artwork is cropped, a failed load is fitted into the poster
        requestBuilder.listener(
            object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }
                override fun onCancel(request: ImageRequest) {
                }
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    viewBinding.poster.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    viewBinding.poster.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
        )
        // With the placeholder set to null, Coil shows no placeholder drawable while the artwork
        // loads.
        requestBuilder.placeholder(null)
    }

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserVideoBinding = ItemTeaserVideoBinding::inflate

    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Uses the same three values as equals, mixed with the usual multiplier of 31, so equal items
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }

    /**
     * The id comes from the widget alone, so two items with the same widget id can still be
     * unequal if the access flag differs.
     */
    override val id: String get() = teaserWidget.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass is never equal to this class.
        if (javaClass != other?.javaClass) return false

        other as TeaserMovieWithProgressItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }
}
