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
import de.elletec.plus.ui.common.extensions.getPrhAudiobookSubtitle
import de.elletec.plus.ui.common.extensions.setCategoryLabelVisible
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

/**
 * A item which represents a search audio book widget list type (list_search_square)
 */
class SearchAudioBookPrhListItem(
    override val teaserWidget: TeaserWidgetSearchPrhAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClicked: (SearchAudioBookPrhListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (SearchAudioBookPrhListItem) -> Unit
) : SearchAudioBookPrhItem<ItemSearchListSquareBinding>(
    teaserWidget,
    hasAccessToMedia,
    ItemSearchListSquareBinding::class
) {

    /**
     * Both listeners hand back this item rather than a position, so callers get the bound teaser
     * even if the list has shifted.
     */
    override val layoutId: Int
        get() = R.id.list_search_square

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding
        get() = ItemSearchListSquareBinding::inflate

    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder
        get() = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchListSquareBinding, position: Int) =
        with(viewBinding) {
            root.setOnClickListener { onItemClicked(this@SearchAudioBookPrhListItem) }

            btnDeleteItem.setOnClickListener {
                onSingleDeleteRecentSearchesClicked(this@SearchAudioBookPrhListItem)
            }

            tvTitle.text = teaserWidget.title

            subtitle = getPrhAudiobookSubtitle(teaserWidget, bindingContext)
            tvSubtitle.text = subtitle
            tvSubtitle.isVisible = true

            with(ivPoster) {
                // first() throws NoSuchElementException when imageUrls is empty, so every teaser
                // needs at least one image URL.
                load(teaserWidget.teaserImage.imageUrls.first())
            }

            // The premium badge is shown only when the user has no access to the media.
            premiumLabelBinding.ivPremiumLabel.isGone = hasAccessToMedia
            viewLabel.setCategoryLabelVisible(true)
            // Only purchased == true shows the redeemed label. False, or a missing bookshelf or
            // purchased flag, falls through to the price label.
            viewLabel.tvLabel.text = teaserWidget.bookshelf?.purchased?.let {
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
