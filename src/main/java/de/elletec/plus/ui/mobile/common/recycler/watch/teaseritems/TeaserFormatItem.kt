/*
 * Binds one video teaser to a recycled card view. bind fills the title, poster, optional category
 * label, premium badge and a genre subtitle from the TeaserWidgetFormat, and sends taps and long
 * presses to the caller's lambdas along with this item. The poster request gets a listener that
 * picks the scale type by load outcome. The subtitle property only has a value after bind has run,
 * because genreTitle is first filled there.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

class TeaserFormatItem(
    val teaserWidget: TeaserWidgetFormat,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserFormatItem) -> Unit,
    private val onItemLongClicked: (TeaserFormatItem, ConstraintLayout) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val id: String get() = teaserWidget.id
    override val layoutId: Int get() = R.id.teaser_item_series

    override val bindingFactory = ItemTeaserVideoBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    private var genreTitle: String? = null // not part of equals/hashCode
    override val subtitle: String get() = genreTitle.orEmpty()
    override val title: String get() = teaserWidget.title

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) = with(viewBinding) {
        root.setOnClickListener(::onItemClick)
        root.setOnLongClickListener { view -> onItemLongClick(viewBinding, view) }

        title.text = teaserWidget.title
        // Both the image size and the URL depend on isTablet, so phone and tablet layouts can
        // request different images from watchTeaserImages.
        val imageSize = viewBinding.getImageSize(isTablet)
        val imageUrl = teaserWidget.watchTeaserImages.getImageUrl(isTablet, imageSize)
        poster.loadImage(imageUrl, imageRequestConfigurer(viewBinding))

        // Both branches set visibility because the binding may have shown another item before;
        // without the else a stale label would stay visible.
        if (teaserWidget.category.isNotEmpty()) {
            categoryLabel.root.isVisible = true
            categoryLabel.text.text = teaserWidget.category
        } else {
            categoryLabel.root.isVisible = false
        }

        iconPremium.icon.isVisible = !hasAccessToMedia
        // Only the first genre counts, and only if it is a Genre. An empty list or another type
        // leaves genreTitle null, so subtitle returns an empty string and the text view is
        // cleared.
        genreTitle = (teaserWidget.genres.firstOrNull() as? Genre)?.title
        subtitle.text = genreTitle
    }

    private fun onItemClick(view: View) {
        onItemClicked(this)
    }

    /**
     * Returning true consumes the long press, so the plain click listener does not also fire for
     * the same gesture.
     */
    private fun onItemLongClick(binding: ItemTeaserVideoBinding, view: View): Boolean {
        onItemLongClicked(this, binding.root)
        return true
    }

    private fun imageRequestConfigurer(
        binding: ItemTeaserVideoBinding
    ): ImageRequest.Builder.() -> Unit = { configureImageRequest(binding, this) }

    /**
     * Error falls back to FIT_CENTER and success to CENTER_CROP; both are set because a recycled
     * poster keeps its last scale type. No placeholder is drawn while loading.
     */
    private fun configureImageRequest(binding: ItemTeaserVideoBinding, builder: ImageRequest.Builder) {
        builder.listener(
            onError = { _, _ ->
                binding.poster.scaleType = ImageView.ScaleType.FIT_CENTER
            },
            onSuccess = { _, _ ->
                binding.poster.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
        builder.placeholder(null)
    }

    /**
     * Equality rests on the widget, the access flag and layoutId. isTablet, the callbacks and
     * genreTitle are left out, so two items that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserFormatItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Mixes the same three fields as equals with factor 31. For example, a widget hash of 10,
     * access true (Boolean hash 1231) and layoutId L give 31 * (31 * 10 + 1231) + L = 47771 + L.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
