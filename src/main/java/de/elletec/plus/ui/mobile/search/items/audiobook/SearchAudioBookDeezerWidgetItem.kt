/*
 * Binds a Deezer audiobook to the larger search widget card. Like the list row, it sets the title,
 * loads the poster through Coil, shows the premium badge when access is missing and passes the
 * item itself to onItemClick. Unlike the list row, its subtitle comes from a summary helper and is
 * always shown, and the extra label view is hidden. For recent searches, the poster is aligned to
 * a portrait baseline through SearchUiUtils; there is no delete callback.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import de.elletec.plus.ui.common.extensions.getDeezerAudiobookSummary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobook
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetAudiobookBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

internal class SearchAudioBookDeezerWidgetItem(
    audiobook: TeaserWidgetSearchDeezerAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClick: (item: SearchAudioBookDeezerWidgetItem) -> Unit,
    private val isRecentSearch: Boolean,
) : SearchAudioBookDeezerItem<ItemSearchWidgetAudiobookBinding>(
    teaserWidget = audiobook,
    hasAccessToMedia = hasAccessToMedia,
    type = ItemSearchWidgetAudiobookBinding::class
) {

    override val layoutId: Int = R.id.teaser_search_audiobook
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetAudiobookBinding =
        ItemSearchWidgetAudiobookBinding::inflate
    override val viewHolderFactory: (ItemSearchWidgetAudiobookBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetAudiobookBinding, position: Int) =
        with(viewBinding) {
            // Only recent-search cards pass vPortraitBaseline, root and ivPoster to the alignment
            // helper.
            if (isRecentSearch) {
                SearchUiUtils.alignImageToPortraitBaseline(
                    vPortraitBaseline,
                    root,
                    ivPoster
                )
            }

            root.setOnClickListener { onItemClick(this@SearchAudioBookDeezerWidgetItem) }

            tvTitle.text = teaserWidget.title
            // The subtitle stays visible even when the summary is empty, unlike the list row,
            // which hides an empty subtitle.
            tvSubtitle.isVisible = true
            // The summary is kept in the shared subtitle field, so displaySubtitle returns it once
            // the card is bound.
            subtitle = teaserWidget.getDeezerAudiobookSummary(viewBinding.bindingContext)
            tvSubtitle.text = subtitle
            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.teaserImageUrl)
                    .target(ivPoster)
                    .build()
            )
            // The badge appears only when hasAccessToMedia is false.
            viewIconPremium.icon.isVisible = !hasAccessToMedia
            // The label view is hidden on every bind, whatever the widget's data.
            viewLabel.root.isVisible = false
        }
}
