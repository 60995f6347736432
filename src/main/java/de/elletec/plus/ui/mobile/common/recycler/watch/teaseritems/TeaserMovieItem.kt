/*
 * Renders a movie teaser into a recycler item view and hands clicks back to the caller through the
 * two callbacks. Binding fills the title, poster, category label, premium icon and a metadata
 * subtitle onto an ItemTeaserVideoBinding. The metadata text is built only inside bind, so
 * subtitle returns an empty string until the item has been bound once. The poster request switches
 * the ImageView scale type depending on whether loading succeeds, and equality uses only the
 * widget, the access flag and the layout id.
 */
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
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

class TeaserMovieItem(
    val teaserWidget: TeaserWidgetMovie,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (TeaserMovieItem) -> Unit,
    private val onItemLongClicked: (TeaserMovieItem, ConstraintLayout) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {
    override val layoutId: Int = R.id.teaser_item_movie
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserVideoBinding =
        ItemTeaserVideoBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder
    /**
     * Null until the first bind; cached so the subtitle property reports the same text that was
     * put on screen.
     */
    private var metadataText: String? = null

    override val title: String
        get() = teaserWidget.title

    override val subtitle: String
        get() = metadataText ?: ""

    override val id: String get() {
        return this.teaserWidget.id
    }

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        // Set OnClickListener for Item
        val view = viewBinding.root
        // Listeners are set on every bind, so a recycled view always calls back with this item
        // rather than the one it showed before.
        view.setOnClickListener { onItemClicked(this) }
        view.setOnLongClickListener {
            onItemLongClicked(this, view)
            // Returning true consumes the long press, so the plain click callback does not also
            // fire afterwards.
            true
        }

        // Setup view
        viewBinding.title.text = teaserWidget.title
        // The size is computed from the bound views and the tablet flag, then used to pick the
        // matching image URL.
        val imageSize = viewBinding.getImageSize(isTablet)
        viewBinding.poster.loadImage(
            teaserWidget.watchTeaserImages.getImageUrl(isTablet, imageSize),
            onTeaserImageLoadedListener(viewBinding)
        )

        val categoryText = teaserWidget.category
        // An empty category hides the label. The explicit else matters because a recycled view may
        // still have the label visible from a previous item.
        if (categoryText.isNotEmpty()) {
            viewBinding.categoryLabel.root.setVisible(true)
            viewBinding.categoryLabel.text.text = categoryText
        } else {
            viewBinding.categoryLabel.root.setVisible(false)
        }

        // The premium icon is shown only when the user lacks access to the media.
        viewBinding.iconPremium.icon.visibility = if (hasAccessToMedia) View.GONE else View.VISIBLE

        metadataText = buildMetadataText(viewBinding)
        viewBinding.subtitle.text = metadataText
    }

    /**
     * Build the metadata text for the video.
     *
     * @param viewBinding The bound ViewBinding for the item.
     * @return The metadata text for the video.
     */
    private fun buildMetadataText(viewBinding: ItemTeaserVideoBinding): String {
        val context = viewBinding.bindingContext
        val movie = viewBinding.getString(R.string.watch_metadata_movie)
        // Yields null when the list is empty or its first entry is not a Genre. The metadata then
        // becomes the movie label joined with an empty string.
        val genre = teaserWidget.genres.firstOrNull() as? Genre
        // A null result from the join is turned into an empty string.
        return StringUtils.joinArrayWithSeparator(context, arrayOf(movie, genre?.title.orEmpty())).orEmpty()
    }

    /**
     * Configure the image request for Coil to handle fallback images by adjusting the scale type
     * of the ImageView based on whether the image was successfully loaded.
     *
     * @param viewBinding The ViewBinding for the current item, used to access the ImageView.
     * @return A lambda function for configuring the ImageRequest.Builder with listener for success and error handling.
     */
    private fun onTeaserImageLoadedListener(viewBinding: ItemTeaserVideoBinding): ImageRequest.Builder.() -> Unit {
        return {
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
            // Clearing the placeholder leaves the poster without a temporary drawable while the
            // request runs.
            placeholder(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime classes means an instance of any subclass never equals this class.
        if (javaClass != other?.javaClass) return false

        other as TeaserMovieItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal items hash alike. Items that differ only in
     * the tablet flag or the callbacks count as equal.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
