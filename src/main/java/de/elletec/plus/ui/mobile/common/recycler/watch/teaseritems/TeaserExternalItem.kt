/*
 * Renders an external watch teaser in a recycler list, with its title, subtitle and a poster
 * loaded from a URL, and passes clicks and long clicks to the supplied callbacks. The subtitle is
 * read from the widget only during bind and cached in a field, so the subtitle property is empty
 * until the first bind. Each bind hides the premium icon and category label.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding

class TeaserExternalItem(
    val teaserWidget: TeaserWidgetWatchExternal,
    private val isTablet: Boolean,
    private val onItemClicked: ((item: TeaserExternalItem) -> Unit),
    private val onItemLongClicked: (item: TeaserExternalItem, view: View) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    // Only known once the item has been bound
    private var subtitleText: String? = null

    override val id: String
        get() = teaserWidget.id

    /**
     * Before the first bind the field is null, which reads as an empty string.
     */
    override val subtitle: String
        get() = subtitleText.orEmpty()

    override val title: String
        get() = teaserWidget.title

    override val layoutId = R.id.teaser_item_external
    override val bindingFactory = ItemTeaserVideoBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Builds the Coil request options: a failed load switches the poster to FIT_CENTER scaling, a
     * successful one to CENTER_CROP, and no placeholder is shown while loading.
     */
    private fun createImageRequestConfigurator(
        binding: ItemTeaserVideoBinding
    ): ImageRequest.Builder.() -> Unit = {
        listener(
            onError = { _, _ ->
                binding.poster.scaleType = ImageView.ScaleType.FIT_CENTER
            },
            onSuccess = { _, _ ->
                binding.poster.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )

        placeholder(null)
    }

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        with(viewBinding) {
            // Listeners are set again on every bind, so a recycled view reports this item and not
            // the one bound before it.
            root.setOnClickListener {
                onItemClicked(this@TeaserExternalItem)
            }

            root.setOnLongClickListener {
                onItemLongClicked(this@TeaserExternalItem, root)
                // True consumes the long press, so no click follows it.
                true
            }

            title.text = teaserWidget.title
            // Cached so that the subtitle property returns the widget's subtitle after binding.
            subtitleText = teaserWidget.subtitle
            subtitle.text = subtitleText

            val teaserImageSize =
                viewBinding.getImageSize(isTablet)

            // The URL depends on both the device type and the size taken from the binding.
            poster.loadImage(
                teaserWidget.watchTeaserImages.getImageUrl(
                    isTablet,
                    teaserImageSize
                ),
                createImageRequestConfigurator(viewBinding)
            )

            // Both are hidden on every bind, so a recycled view never keeps a label or premium
            // icon from an earlier item.
            categoryLabel.root.setVisible(false)
            iconPremium.icon.isVisible = false
        }
    }

    /**
     * Only the widget and layout id count; isTablet, the callbacks and the cached subtitle are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TeaserExternalItem

        if (teaserWidget != other.teaserWidget) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal items get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
