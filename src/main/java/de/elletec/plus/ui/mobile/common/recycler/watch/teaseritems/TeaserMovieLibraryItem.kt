package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

/**
 * The item displays a movie.
 * @param teaserWidget The represented Item.
 * @param hasAccessToMedia Defines if the user has access to the media based on any premium gate
 */
class TeaserMovieLibraryItem(
    val teaserWidget: TeaserWidgetMovie,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserMovieLibraryItem) -> Unit,
    private val onItemLongClicked: (TeaserMovieLibraryItem, ConstraintLayout) -> Unit,
    override val subtitle: String
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    /**
     * Same id as TeaserMovieItem; equals tells the two apart by class.
     */
    override val layoutId: Int = R.id.teaser_item_movie
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserVideoBinding =
        ItemTeaserVideoBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    override val title: String
        get() = teaserWidget.title


    override val id: String get() {
        return this.teaserWidget.id
    }

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        // Set OnClickListener for Item
        val view = viewBinding.root
        view.setOnClickListener { onItemClicked(this) }
        // Returning true consumes the long press, so the click listener does not also fire.
        view.setOnLongClickListener {
            onItemLongClicked(this, view)
            true
        }

        // Setup view
        viewBinding.title.text = teaserWidget.title
        // The poster URL depends on both the device type and this size.
        val imageSize = viewBinding.getImageSize(isTablet)
        viewBinding.poster.loadImage(
            teaserWidget.watchTeaserImages.getImageUrl(isTablet, imageSize),
            onLibraryImageLoadedListener(viewBinding)
        )

        val categoryText = teaserWidget.category
        if (categoryText.isNotEmpty()) {
            viewBinding.categoryLabel.root.setVisible(true)
            viewBinding.categoryLabel.text.text = categoryText
        } else {
            viewBinding.categoryLabel.root.setVisible(false)
        }

        // The premium badge shows only when the user has no access to the media.
        viewBinding.iconPremium.icon.visibility = if (hasAccessToMedia) View.GONE else View.VISIBLE

        viewBinding.subtitle.text = subtitle
    }

    /**
     * Configure the image request for Coil to handle fallback images by adjusting the scale type
     * of the ImageView based on whether the image was successfully loaded.
     *
     * @param viewBinding The ViewBinding for the current item, used to access the ImageView.
     * @return A lambda function for configuring the ImageRequest.Builder with listener for success and error handling.
     */
    private fun onLibraryImageLoadedListener(viewBinding: ItemTeaserVideoBinding): ImageRequest.Builder.() -> Unit {
        return {
            // Scale type is set on every result because a recycled view would otherwise keep the
            // previous item's: CENTER_CROP for loaded artwork, FIT_CENTER so a fallback image
            // shows whole.
            listener(
                onSuccess = { _, _ ->
                    viewBinding.poster.scaleType = ImageView.ScaleType.CENTER_CROP
                },
                onCancel = { _ -> },
                onError = { _, _ ->
                    viewBinding.poster.scaleType = ImageView.ScaleType.FIT_CENTER
                },
                onStart = { _ -> }
            )
            // No placeholder drawable is shown while loading.
            placeholder(null)
        }
    }

    /**
     * Only the widget, access flag and layoutId count; items differing just in subtitle, isTablet
     * or callbacks compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserMovieLibraryItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Hashes the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
