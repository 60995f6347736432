/*
 * Binds one live event search result into the vertical list row layout. Each bind wires row taps
 * and a per-row delete button to the caller's callbacks, then sets the title and a poster whose
 * URL depends on the pixel size from computeImageSize. It also sets a premium icon, a live status
 * label and a subtitle. The status is picked in order: live when defaultHelper.isLive holds for
 * the stream start and end, otherwise ended when isEnded holds, otherwise not started.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

class SearchWatchLiveEventListItem(
    teaserWidgetLiveEvent: TeaserWidgetLiveEvent,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchLiveEventListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchWatchLiveEventItem<ItemSearchListVerticalBinding>(
    teaserWidgetLiveEvent, hasAccessToMedia, ItemSearchListVerticalBinding::class,
) {
    override val layoutId: Int = R.id.list_search_vertical
    override val bindingFactory: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ItemSearchListVerticalBinding = ItemSearchListVerticalBinding::inflate
    override val viewHolderFactory: (ItemSearchListVerticalBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchListVerticalBinding, position: Int) {
        // Passes the item itself, so the caller gets the whole item rather than just its id.
        viewBinding.root.setOnClickListener { onItemClick(this) }
        // Unlike the row click, the delete callback receives only the id string.
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
        viewBinding.tvTitle.text = widget.title
        // The computed size is passed to getSearchArtworkUrl, so the requested artwork matches the
        // view's size.
        val px = viewBinding.computeImageSize()
        viewBinding.ivPoster.loadImage(
            widget.teaserImages.getSearchArtworkUrl(px),
            builder = viewBinding.onTeaserImageLoadedListener(),
        )
        viewBinding.run {
            // The premium icon appears only when the user has no access to the media.
            premiumLabelBinding.icon.isVisible = hasAccessToMedia.not()
            when {
                // isLive is checked first, so when both isLive and isEnded hold, the row shows
                // live.
                defaultHelper.isLive(widget.streamStart, widget.streamEnd) -> bindLiveLabel(true, R.string.live_event_stream_live)
                defaultHelper.isEnded(widget.streamEnd) -> bindLiveLabel(false, R.string.live_event_stream_ended)
                else -> bindLiveLabel(false, R.string.live_event_stream_not_started)
            }
            // label is stored before it is shown, so the item's label and the visible subtitle
            // hold the same text.
            label = widget.watchSubtitle(viewBinding.bindingContext)
            tvSubtitle.text = label
        }
    }

    // Shows the live label; the dot is only visible while the event is streaming.
    private fun ItemSearchListVerticalBinding.bindLiveLabel(isLive: Boolean, textResId: Int) {
        // The label container is set visible on every bind, whatever the status.
        vLabelLiveBinding.root.setVisible(true)
        vLabelLiveBinding.dot.isVisible = isLive
        vLabelLiveBinding.text.text = bindingContext.getString(textResId)
    }

    // Loaded posters are cropped to fill the view, failed ones are fitted instead.
    private fun ItemSearchListVerticalBinding.onTeaserImageLoadedListener(): ImageRequest.Builder.() -> Unit = {
        listener(onError = { _, _ -> ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER },
            onSuccess = { _, _ -> ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP })
        placeholder(null)
    }
}
