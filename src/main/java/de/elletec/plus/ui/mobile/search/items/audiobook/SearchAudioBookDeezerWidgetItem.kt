package de.elletec.plus.ui.mobile.search.items.audiobook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobook
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getDeezerAudiobookSummary
import de.elletec.plus.ui.common.extensions.setLabelVisible
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetAudiobookBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

internal class SearchAudioBookDeezerWidgetItem(
    override val teaserWidget: TeaserWidgetSearchDeezerAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClicked: (item: SearchAudioBookDeezerWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean,
) : SearchAudioBookDeezerItem<ItemSearchWidgetAudiobookBinding>(
    teaserWidget = teaserWidget,
    hasAccessToMedia = hasAccessToMedia,
    type = ItemSearchWidgetAudiobookBinding::class
) {

    override val layoutId: Int = R.id.teaser_search_audiobook
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetAudiobookBinding =
        ItemSearchWidgetAudiobookBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetAudiobookBinding, position: Int) =
        with(viewBinding) {
            // Poster alignment to the portrait baseline applies only in multi-purpose rows.
            if (isMultiPurposeRow) {
                SearchUiUtils.alignImageToPortraitBaseline(
                    guideline = portraitBaselineFiller,
                    layout = root,
                    imageView = ivPoster
                )
            }

            // The callback receives this item, not the bound view.
            root.setOnClickListener { onItemClicked(this@SearchAudioBookDeezerWidgetItem) }

            titleText.text = teaserWidget.bookTitle
            // Always shown here, even when the summary is empty, unlike the list item.
            subtitleText.isVisible = true
            // Stores the summary, so displaySubtitle returns the summary for this item.
            subtitle = teaserWidget.getDeezerAudiobookSummary(viewBinding.bindingContext)
            subtitleText.text = subtitle
            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.teaserImageUrl)
                    .target(ivPoster)
                    .build()
            )
            // The premium icon shows only when the user lacks access to the media.
            premiumIcon.ivPremiumLabel.isVisible = !hasAccessToMedia
            // The label is always hidden for this item.
            viewLabel.setLabelVisible(false)
        }
}
