/*
 * Shows a movie as a vertical list row with a poster, a title, a subtitle, a premium marker and a
 * delete button. bind wires the row tap to onItemClick with this item, and the delete tap to
 * onSingleDeleteRecentSearchesClicked with the movie id. It then works out the poster's pixel size
 * and loads the portrait image through loadImage. The config lambda built by
 * buildImageRequestConfig adds a listener that switches the poster's scale type on success or
 * failure, and sets no placeholder.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

/**
 * An [AbsBindableTeaserItem<*, *>] implementation to show a [TeaserWidgetMovie] in the search result UI.
 */
class SearchWatchMovieListItem(
    movie: TeaserWidgetMovie,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchMovieListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchWatchMovieItem<ItemSearchListVerticalBinding>(
    movie,
    hasAccessToMedia,
    ItemSearchListVerticalBinding::class,
),
    SearchWatchItem {

    override val layoutId: Int = R.id.list_search_vertical

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalBinding =
        ItemSearchListVerticalBinding::inflate

    override val viewHolderFactory: (ItemSearchListVerticalBinding) -> BindingViewHolder =
        ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListVerticalBinding,
        position: Int,
    ) {
        viewBinding.root.setOnClickListener { onItemClick(this) }
        // Only the id is passed, not the item, so the delete callback works from the movie id
        // alone.
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }

        viewBinding.tvTitle.text = widget.title
        // The poster size comes from the width dimension, with the vertical ratio string applied
        // and width as the ratio base.
        val size =
            ImageDimenRatioWithBase(
                R.string.dimension_ratio_vertical,
                R.dimen.search_list_vertical_poster_width,
                RatioBase.Width,
            ).toImageSizePx(
                viewBinding.bindingContext.resources,
            )
        // The computed size selects which portrait URL is requested, and the config lambda adds
        // the listener that is bound to this row.
        viewBinding.ivPoster.loadImage(
            widget.watchTeaserImages.getPortraitImageUrl(size),
            buildImageRequestConfig(
                viewBinding,
            ),
        )

        viewBinding.premiumLabelBinding.icon.isVisible = !hasMediaAccess

        // The subtitle is built from the widget and the binding's context, and stored on the item
        // before it is displayed.
        subtitle = widget.buildSubtitle(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = subtitle
        // The subtitle view is hidden when the built subtitle is empty, so it takes no space in
        // the row.
        viewBinding.tvSubtitle.isVisible = viewBinding.tvSubtitle.text.isNotEmpty()
    }

    /**
     * The returned lambda captures the binding, so the listener it installs updates this row's
     * poster view.
     */
    private fun buildImageRequestConfig(binding: ItemSearchListVerticalBinding): ImageRequest.Builder.() -> Unit =
        {
            configureImageRequest(binding, this)
        }

    private fun configureImageRequest(
        binding: ItemSearchListVerticalBinding,
        builder: ImageRequest.Builder,
    ) {
        builder.listener(
            object : ImageRequest.Listener {
                override fun onError(
                    request: ImageRequest,
                    result: ErrorResult,
                ) {
                    // When the image fails to load, the poster view switches to FIT_CENTER, which
                    // fits the content whole inside the view.
                    binding.ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                override fun onSuccess(
                    request: ImageRequest,
                    result: SuccessResult,
                ) {
                    // When the image loads, the poster view switches to CENTER_CROP, so the
                    // picture fills the view and any overflow is cropped.
                    binding.ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
        )
        // No placeholder drawable is set for the time the request is in flight.
        builder.placeholder(null)
    }
}
