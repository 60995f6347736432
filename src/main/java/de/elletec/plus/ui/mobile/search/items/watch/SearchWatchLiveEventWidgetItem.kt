/*
 * Binds one live event search result into the widget-style teaser layout. It follows the same flow
 * as the list row but has no delete button, and the whole view gets a single click callback that
 * receives the item. The status text is chosen by the same ordered check: live first, then ended,
 * then not started. Only the indicator inside the live label is toggled, and its container's
 * visibility is left as the layout sets it.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetLiveEventBinding

class SearchWatchLiveEventWidgetItem(
    teaserWidgetLiveEvent: TeaserWidgetLiveEvent,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchLiveEventWidgetItem) -> Unit,
) : SearchWatchLiveEventItem<ItemSearchWidgetLiveEventBinding>(
    teaserWidgetLiveEvent, hasAccessToMedia, ItemSearchWidgetLiveEventBinding::class,
) {
    override val layoutId: Int = R.id.teaser_item_live_event
    override val bindingFactory: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ItemSearchWidgetLiveEventBinding = ItemSearchWidgetLiveEventBinding::inflate
    override val viewHolderFactory: (ItemSearchWidgetLiveEventBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetLiveEventBinding, position: Int) {
        viewBinding.root.setOnClickListener { onItemClick(this) }
        viewBinding.tvTitle.text = widget.title
        // The pixel size feeds getSearchArtworkUrl, so the image request fits the poster view.
        val px = viewBinding.computeImageSize()
        viewBinding.ivPoster.loadImage(
            widget.teaserImages.getSearchArtworkUrl(px),
            builder = viewBinding.onImageLoadedListener()
        )
        viewBinding.run {
            when {
                // Live takes precedence over ended when both checks hold.
                defaultHelper.isLive(widget.streamStart, widget.streamEnd) -> bindLiveIndicator(true, R.string.live_event_stream_live)
                defaultHelper.isEnded(widget.streamEnd) -> bindLiveIndicator(false, R.string.live_event_stream_ended)
                else -> bindLiveIndicator(false, R.string.live_event_stream_not_started)
            }
            // The subtitle is kept in label as well as shown, so the item exposes the displayed
            // text.
            label = widget.watchSubtitle(viewBinding.bindingContext)
            tvSubtitle.text = label
            // The premium icon is shown only when the user cannot access the media.
            viewIconPremium.icon.isVisible = hasAccessToMedia.not()
        }
    }

    // The indicator is only visible while the event is streaming.
    private fun ItemSearchWidgetLiveEventBinding.bindLiveIndicator(isLive: Boolean, textResId: Int) {
        // Leaves the vLabelLive container untouched and only shows or hides its indicator.
        vLabelLive.liveIndicator.isVisible = isLive
        vLabelLive.text.text = bindingContext.getString(textResId)
    }

    // Loaded posters are cropped to fill the view, failed ones are fitted instead.
    private fun ItemSearchWidgetLiveEventBinding.onImageLoadedListener(): ImageRequest.Builder.() -> Unit = {
        listener(onError = { _, _ -> ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER },
            onSuccess = { _, _ -> ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP })
        placeholder(null)
    }
}
