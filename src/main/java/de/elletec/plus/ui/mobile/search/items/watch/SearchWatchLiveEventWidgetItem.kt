package de.elletec.plus.ui.mobile.search.items.watch

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.context
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.watchSubtitle
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetLiveEventBinding

/**
 * Tile for a live event; unlike the list row it has no delete action.
 */
class SearchWatchLiveEventWidgetItem(
    override val widget: TeaserWidgetLiveEvent,
    override val hasAccessToMedia: Boolean,
    private val onItemClicked: (SearchWatchLiveEventWidgetItem) -> Unit,
) : SearchWatchLiveEventItem<ItemSearchWidgetLiveEventBinding>(
    widget, hasAccessToMedia, ItemSearchWidgetLiveEventBinding::class,
) {
    override val viewId: Int = R.id.teaser_item_live_event
    override val bindingFactory = ItemSearchWidgetLiveEventBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetLiveEventBinding, position: Int) {
        // Set on every bind so a recycled view reports the item it currently shows.
        viewBinding.root.setOnClickListener { onItemClicked(this) }
        viewBinding.titleText.text = widget.title
        val px = viewBinding.computeImageSize()
        viewBinding.ivPoster.loadImage(
            widget.teaserImages.getSearchArtworkUrl(px),
            configure = viewBinding.onImageLoadedListener()
        )
        viewBinding.run {
            when {
                // Live is checked first, then ended; every other state falls through to not
                // started.
                defaultHelper.isLive(widget.streamStart, widget.streamEnd) -> bindLiveIndicator(true, R.string.live_event_stream_live)
                defaultHelper.hasEnded(widget.streamEnd) -> bindLiveIndicator(false, R.string.live_event_stream_ended)
                else -> bindLiveIndicator(false, R.string.live_event_stream_not_started)
            }
            // Stored on the item before being shown as the subtitle.
            label = widget.watchSubtitle(viewBinding.context)
            subtitleText.text = label
            // The premium icon shows only without access to the media.
            premiumIcon.ivPremiumLabel.isVisible = hasAccessToMedia.not()
        }
    }

    // The indicator is only visible while the event is streaming.
    private fun ItemSearchWidgetLiveEventBinding.bindLiveIndicator(isLive: Boolean, textResId: Int) {
        // Only the indicator is toggled; this item never changes the label's own visibility.
        liveLabel.viewLiveIndicator.isVisible = isLive
        liveLabel.text.text = context.getString(textResId)
    }

    // Loaded posters are cropped to fill the view, failed ones are fitted instead.
    private fun ItemSearchWidgetLiveEventBinding.onImageLoadedListener(): ImageRequest.Builder.() -> Unit = {
        listener(onError = { _, _ -> ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER },
            onSuccess = { _, _ -> ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP })
        placeholder(null)
    }
}
