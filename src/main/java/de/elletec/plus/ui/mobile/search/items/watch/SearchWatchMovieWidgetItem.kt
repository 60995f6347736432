/*
 * Binds a movie teaser into a search result row. bind sets title and subtitle, loads a portrait
 * poster sized for the view, hides the category view and shows the premium icon only without media
 * access. A tap on the row passes this item to the constructor callback, and the image request's
 * listener sets the poster's scale type by load outcome.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetVideoBinding

internal class SearchWatchMovieWidgetItem(
    movie: TeaserWidgetMovie,
    hasAccessToMedia: Boolean,
    private val onItemClick: (item: SearchWatchMovieWidgetItem) -> Unit,
) : SearchWatchMovieItem<ItemSearchWidgetVideoBinding>(
    movie,
    hasAccessToMedia,
    ItemSearchWidgetVideoBinding::class,
),
    SearchWatchItem {

    override val layoutId: Int = R.id.teaser_item_movie

    override val bindingFactory
            : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetVideoBinding =
        { inflater, parent, attach -> ItemSearchWidgetVideoBinding.inflate(inflater, parent!!, attach) }

    override val viewHolderFactory: (ItemSearchWidgetVideoBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Forwards this item to the constructor callback; the clicked view is not passed on.
     */
    private fun onItemClick(item: SearchWatchMovieWidgetItem, view: View) {
        item.onItemClick(item)
    }

    private fun imageRequestConfigurer(
        binding: ItemSearchWidgetVideoBinding
    ): ImageRequest.Builder.() -> Unit {
        // Returns a builder-receiver lambda so loadImage can apply the listener setup to its own
        // ImageRequest.Builder, with binding captured for the poster.
        return { configureImageRequest(binding, this) }
    }

    // Poster is fitted on load errors and cropped once the image loaded
    private fun configureImageRequest(
        binding: ItemSearchWidgetVideoBinding,
        builder: ImageRequest.Builder
    ) {
        // placeholder(null) leaves no placeholder drawable while the image loads.
        builder.listener(
            onError = { _, _ -> binding.ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER },
            onSuccess = { _, _ -> binding.ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP }
        ).placeholder(null)
    }

    override fun bind(viewBinding: ItemSearchWidgetVideoBinding, position: Int) {
        with(viewBinding) {
            // Set on every bind, so a recycled row reports the item bound last.
            root.setOnClickListener { view -> onItemClick(this@SearchWatchMovieWidgetItem, view) }
            tvTitle.text = widget.title
            // The pixel size picks which portrait image URL is requested.
            val px = viewBinding.searchImageSize()
            ivPoster.loadImage(
                imageUrl = widget.watchTeaserImages.getPortraitImageUrl(px),
                builder = imageRequestConfigurer(viewBinding)
            )
            viewCategory.root.isVisible = false
            // The premium icon is shown only when the user lacks media access.
            viewIconPremium.icon.visibility = when (hasMediaAccess) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            llMetaDataContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The subtitle is kept in the inherited property as well as shown in tvSubtitle.
            subtitle = widget.buildSubtitle(bindingContext)
            tvSubtitle.text = subtitle
        }
    }
}
