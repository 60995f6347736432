/*
 * Renders one live-event teaser in a list and reports taps on it back to its owner. bind is the
 * single entry point and refills every part of a view it may receive: it sets the click handlers,
 * the headline and meta text, the poster, the premium badge and the live status label. The poster
 * URL depends on a pixel size derived from the tablet flag. A lambda applied to the image request
 * switches the poster's scale type once loading ends. The status label comes from checking the
 * event's start and end times in a fixed order, and it toggles the indicator dot and the label
 * text together.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserLiveEventBinding

class TeaserLiveEventItem(
    val teaserWidget: TeaserWidgetLiveEvent,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (tileItem: TeaserLiveEventItem) -> Unit,
    private val onItemLongClicked: (tileItem: TeaserLiveEventItem, parent: ConstraintLayout) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserLiveEventBinding>(
    bindingClass = ItemTeaserLiveEventBinding::class
) {

    override val layoutId: Int = R.id.teaser_item_live_event

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserLiveEventBinding =
        ItemTeaserLiveEventBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder
    /**
     * id and title are read through from teaserWidget on each access, so they follow the widget
     * the item was built with.
     */
    override val id: String get() = teaserWidget.id
    override val title: String get() = teaserWidget.title
    /**
     * This item never supplies a subtitle; the headline and meta info are shown through their own
     * views instead.
     */
    override val subtitle: String? = null

    /**
     * Both branches fix the width from the same dimension and use RatioBase.Width, so only the
     * height changes: tablets get the widescreen ratio and phones the vertical one.
     */
    private fun createImageSize(context: Context, isTablet: Boolean): ImageSizePx =
        if (isTablet) {
            ImageDimenRatioWithBase(
                R.string.dimension_ratio_widescreen_standard,
                R.dimen.teaser_item_image_width,
                RatioBase.Width
            ).toImageSizePx(context.resources)
        } else {
            ImageDimenRatioWithBase(
                R.string.dimension_ratio_vertical,
                R.dimen.teaser_item_image_width,
                RatioBase.Width
            ).toImageSizePx(context.resources)
        }

    /**
     * Returns a lambda with the builder as receiver so loadImage can apply it to its own request
     * builder; the binding is captured so the listener can reach ivPoster later.
     */
    private fun createImageRequestConfigurer(binding: ItemTeaserLiveEventBinding): (ImageRequest.Builder.() -> Unit) {
        return { configureImageRequest(binding, this) }
    }

    private fun configureImageRequest(
        binding: ItemTeaserLiveEventBinding,
        imageRequestBuilder: ImageRequest.Builder
    ) {
        imageRequestBuilder.apply {
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) = Unit
                override fun onCancel(request: ImageRequest) = Unit
                // A failed load is shown uncropped and centred, while a successful image is
                // cropped to fill the poster.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    binding.ivPoster.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    binding.ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            })
            // Clears any placeholder, so the poster shows no drawable while the request is
            // loading.
            placeholder(null)
        }
    }

    private fun bindClickListeners(binding: ItemTeaserLiveEventBinding) {
        // Listeners are replaced on every bind, so a reused view reports the item bound to it now,
        // not the one it showed before.
        binding.root.setOnClickListener(::onRootClick)
        binding.root.setOnLongClickListener { view -> onRootLongClick(binding, view) }
    }

    private fun onRootClick(view: View) {
        onItemClicked(this)
    }

    /**
     * Returning true consumes the long press, so the plain click callback does not also fire for
     * the same gesture.
     */
    private fun onRootLongClick(binding: ItemTeaserLiveEventBinding, view: View): Boolean {
        onItemLongClicked(this, binding.root)
        return true
    }

    private fun updateLiveIndicator(
        binding: ItemTeaserLiveEventBinding,
        context: Context,
        isDotVisible: Boolean,
        @StringRes stringId: Int
    ) {
        with(binding.viewLabelLive) {
            liveIndicator.visibility = if (isDotVisible) View.VISIBLE else View.GONE
            text.text = context.getString(stringId)
        }
    }

    private fun updateLiveStatus(
        binding: ItemTeaserLiveEventBinding,
        context: Context,
        event: TeaserWidgetLiveEvent
    ) {
        when {
            // Order matters because the first true check wins: live is tested before ended. Any
            // event that is neither live nor ended falls through to not started.
            defaultHelper.isLive(event.streamStart, event.streamEnd) -> {
                updateLiveIndicator(binding, context, true, R.string.live_event_stream_live)
            }

            defaultHelper.isEnded(event.streamEnd) -> {
                updateLiveIndicator(binding, context, false, R.string.live_event_stream_ended)
            }

            else -> {
                updateLiveIndicator(
                    binding,
                    context,
                    false,
                    R.string.live_event_stream_not_started
                )
            }
        }
    }

    override fun bind(viewBinding: ItemTeaserLiveEventBinding, position: Int) {
        bindClickListeners(viewBinding)
        viewBinding.tvTeaserHeadline.text = teaserWidget.title
        viewBinding.tvTeaserMetaInfo.text = teaserWidget.metaInfo
        // The image size must be computed before the URL lookup, because getArtworkUrl picks its
        // artwork from this size.
        val imageSize: ImageSizePx = createImageSize(viewBinding.bindingContext, isTablet)

        viewBinding.ivPoster.loadImage(
            teaserWidget.teaserImages.getArtworkUrl(isTablet, imageSize),
            createImageRequestConfigurer(viewBinding)
        )

        // The premium badge shows only when the user lacks access to the media.
        viewBinding.viewIconPremium.root.setVisible(!hasAccessToMedia)

        // set live indicator
        updateLiveStatus(viewBinding, viewBinding.bindingContext, teaserWidget)
    }
}
