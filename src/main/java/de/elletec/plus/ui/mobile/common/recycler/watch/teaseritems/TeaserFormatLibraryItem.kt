/*
 * Binds one video teaser to the same recycled card layout as TeaserFormatItem, but the subtitle
 * comes in as a constructor value rather than from a genre. That makes the subtitle known before
 * bind and fixed for the item's life. bind fills the title, subtitle, poster, category label and
 * premium badge, and sends taps and long presses to the caller's lambdas with this item.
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
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

class TeaserFormatLibraryItem(
    val teaserWidget: TeaserWidgetFormat,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserFormatLibraryItem) -> Unit,
    private val onItemLongClicked: (TeaserFormatLibraryItem, ConstraintLayout) -> Unit,
    override val subtitle: String
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val id: String get() = teaserWidget.id
    override val layoutId: Int get() = R.id.teaser_item_series

    override val bindingFactory = ItemTeaserVideoBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    override val title: String get() = teaserWidget.title

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) = with(viewBinding) {
        root.setOnClickListener(::onItemClick)
        root.setOnLongClickListener { view -> onItemLongClick(viewBinding, view) }

        title.text = teaserWidget.title
        // The qualified this is needed here. Inside with(viewBinding), a bare subtitle resolves to
        // the binding's text view, not to this item's string.
        subtitle.text = this@TeaserFormatLibraryItem.subtitle

        val imageSize = viewBinding.getImageSize(isTablet)
        val imageUrl = teaserWidget.watchTeaserImages.getImageUrl(isTablet, imageSize)

        poster.loadImage(imageUrl, imageRequestConfigurer(viewBinding))

        // Visibility is set in both branches so a recycled card never keeps the previous item's
        // label.
        if (teaserWidget.category.isNotEmpty()) {
            categoryLabel.root.isVisible = true
            categoryLabel.text.text = teaserWidget.category
        } else {
            categoryLabel.root.isVisible = false
        }
        // The premium badge shows exactly when the user lacks access to the media.
        iconPremium.icon.isVisible = !hasAccessToMedia
    }

    private fun onItemClick(view: View) {
        onItemClicked(this)
    }

    /**
     * Returning true marks the long press as handled, so no click follows it; the caller receives
     * the card's root layout.
     */
    private fun onItemLongClick(binding: ItemTeaserVideoBinding, view: View): Boolean {
        onItemLongClicked(this, binding.root)
        return true
    }

    private fun imageRequestConfigurer(
        binding: ItemTeaserVideoBinding
    ): ImageRequest.Builder.() -> Unit = { configureImageRequest(binding, this) }

    /**
     * The scale type is reset on every outcome because recycled posters keep the previous setting.
     * Clearing the placeholder leaves the poster empty until the load ends.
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
     * The subtitle, isTablet and the callbacks take no part. Items with the same widget, access
     * flag and layoutId compare equal even when their subtitles differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserFormatLibraryItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * With a widget hash of 10, access false (Boolean hash 1237) and layoutId L, the result is 31
     * * (31 * 10 + 1237) + L = 47957 + L.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
