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

/**
 * Movie teaser that also shows watch progress, a play icon and, without media access, a premium
 * label.
 */
class TeaserMovieWithProgressItem(
    val teaserWidget: TeaserWidgetMovieWithProgress,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserMovieWithProgressItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val itemViewType: Int = R.id.teaser_item_movie
    /**
     * Stays empty until the first bind, which fills it from the widget and the view's context.
     */
    override var description: String = ""
        private set

    override val title: String
        get() = teaserWidget.teaserWidgetMovie.title

    override fun bind(
        viewBinding: ItemTeaserVideoBinding,
        position: Int,
    ) {
        // The callback gets this item, not the widget, so the receiver can read teaserWidget or
        // getId().
        viewBinding.root.setOnClickListener { onItemClicked.invoke(this) }
        viewBinding.title.text = teaserWidget.teaserWidgetMovie.title

        val imageSize = getImageSize(viewBinding, isTablet)
        viewBinding.ivPoster.loadImage(
            teaserWidget.teaserWidgetMovie.imageFields.artworkUrl(isTablet, imageSize),
            progressImageListener(viewBinding),
        )
        viewBinding.iconPremium.ivPremiumLabel.isVisible = !hasAccessToMedia
        // Stored as well as shown, so the description property returns the same text as the
        // subtitle.
        description = createDescription(teaserWidget, getContext(viewBinding))
        viewBinding.subtitle.text = description

        if (teaserWidget.teaserWidgetMovie.category.isNotEmpty()) {
            viewBinding.viewCategory.setVisible(true)
            viewBinding.viewCategory.text.text = teaserWidget.teaserWidgetMovie.category
        }

        viewBinding.lpiProgress.isVisible = true
        // The setter takes a percentage, so the raw media progress is converted first.
        viewBinding.lpiProgress.setProgress(teaserWidget.mediaProgress.toPercentage())

        viewBinding.ivPlay.isVisible = true
    }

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
                // A failed load has no artwork to crop, so the poster is fitted instead.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    viewBinding.ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    viewBinding.ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
        )
        requestBuilder.placeholder(null)
    }

    override val bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ItemTeaserVideoBinding = ItemTeaserVideoBinding::inflate

    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Hashes the same three fields that equals compares, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + itemViewType
        return result
    }

    override val id: String get() = teaserWidget.id

    /**
     * Equality covers only the widget, the access flag and the view type, so items that differ
     * only in isTablet or onItemClicked compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserMovieWithProgressItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (itemViewType != other.itemViewType) return false

        return true
    }
}
