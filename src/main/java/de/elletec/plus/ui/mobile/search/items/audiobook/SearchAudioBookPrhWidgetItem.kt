package de.elletec.plus.ui.mobile.search.items.audiobook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobook
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getBindingString
import de.elletec.plus.ui.common.extensions.getPrhAudiobookSummary
import de.elletec.plus.ui.common.extensions.setCategoryLabelVisible
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetAudiobookBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

/**
 * A item which represents a search audio book widget (teaser_search_audiobook)
 */
class SearchAudioBookPrhWidgetItem(
    override val teaserWidget: TeaserWidgetSearchPrhAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClicked: (SearchAudioBookPrhWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean
) : SearchAudioBookPrhItem<ItemSearchWidgetAudiobookBinding>(
    teaserWidget,
    hasAccessToMedia,
    ItemSearchWidgetAudiobookBinding::class
) {

    /**
     * Stays null until bind runs, so summary reads as an empty string before the first bind.
     */
    private var summaryText: String? = null

    override val layoutId: Int
        get() = R.id.teaser_search_audiobook

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetAudiobookBinding
        get() = ItemSearchWidgetAudiobookBinding::inflate

    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder
        get() = ::BindingViewHolder

    override val summary: String
        get() = summaryText ?: ""

    override fun bind(viewBinding: ItemSearchWidgetAudiobookBinding, position: Int) =
        with(viewBinding) {
            // Alignment to the portrait baseline applies only in multi-purpose rows; other rows
            // keep the layout's own poster placement.
            if (isMultiPurposeRow) {
                SearchUiUtils.alignImageToPortraitBaseline(
                    portraitBaselineFiller,
                    root,
                    ivPoster
                )
            }

            root.setOnClickListener { onItemClicked(this@SearchAudioBookPrhWidgetItem) }

            titleText.text = teaserWidget.title

            subtitleText.isVisible = true
            // Stored as well as shown, so summary returns the same text the row displays.
            summaryText = getPrhAudiobookSummary(teaserWidget, bindingContext)
            subtitleText.text = summaryText

            with(ivPoster) {
                // first() throws NoSuchElementException when imageUrls is empty, so at least one
                // image URL is required.
                load(teaserWidget.teaserImage.imageUrls.first())
            }

            // The premium badge is hidden once the user has access to the media.
            premiumIcon.ivPremiumLabel.isGone = hasAccessToMedia
            viewLabel.setCategoryLabelVisible(true)
            // Only purchased == true shows the redeemed label. False, or a missing bookshelf or
            // flag, shows the price.
            viewLabel.tvLabel.text =
                teaserWidget.bookshelf?.purchased?.let {
                    if (it) {
                        getBindingString(viewBinding, R.string.search_result_redeemed)
                    } else {
                        getBindingString(viewBinding, R.string.search_result_price)
                    }
                } ?: kotlin.run {
                    getBindingString(viewBinding, R.string.search_result_price)
                }
        }

}
