/*
 * Renders one audiobook search result as a larger teaser widget, inflated through bindingFactory,
 * wrapped by viewHolderFactory and filled by bind from the base class's teaser widget. bind also
 * stores the computed summary in summaryText, which summary exposes afterwards, so summary is an
 * empty string until the item has been bound. For recent searches the poster is first aligned to a
 * portrait baseline, and each tap hands the whole item to onItemClick.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import de.elletec.plus.ui.common.extensions.getPrhAudiobookSummary
import de.elletec.plus.ui.common.extensions.getString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobook
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetAudiobookBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

/**
 * A item which represents a search audio book widget (teaser_search_audiobook)
 */
internal class SearchAudioBookPrhWidgetItem(
    audiobook: TeaserWidgetSearchPrhAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClick: (SearchAudioBookPrhWidgetItem) -> Unit,
    private val isRecentSearch: Boolean
) : SearchAudioBookPrhItem<ItemSearchWidgetAudiobookBinding>(
    audiobook,
    hasAccessToMedia,
    ItemSearchWidgetAudiobookBinding::class
) {

    /**
     * Written only by bind, so it stays null until the item is bound.
     */
    private var summaryText: String? = null

    override val layoutId: Int
        get() = R.id.teaser_search_audiobook

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetAudiobookBinding
        get() = ItemSearchWidgetAudiobookBinding::inflate

    override val viewHolderFactory: (ItemSearchWidgetAudiobookBinding) -> BindingViewHolder
        get() = ::BindingViewHolder

    /**
     * Returns the summary last computed in bind, or an empty string when bind has not run or left
     * summaryText null.
     */
    val summary: String
        get() = summaryText ?: ""

    override fun bind(viewBinding: ItemSearchWidgetAudiobookBinding, position: Int) =
        with(viewBinding) {
            // Only rows shown as recent searches get their poster aligned to the portrait baseline
            // view; other rows keep the layout's own placement.
            if (isRecentSearch) {
                SearchUiUtils.alignImageToPortraitBaseline(
                    vPortraitBaseline,
                    root,
                    ivPoster
                )
            }

            root.setOnClickListener { onItemClick(this@SearchAudioBookPrhWidgetItem) }

            tvTitle.text = teaserWidget.title

            tvSubtitle.isVisible = true
            // Recomputed on every bind with the current context, so summary always matches what
            // the row last displayed.
            summaryText = teaserWidget.getPrhAudiobookSummary(bindingContext)
            tvSubtitle.text = summaryText

            with(ivPoster) {
                // Loads the first image URL with Coil; imageUrls must not be empty, since first()
                // throws on an empty list.
                load(teaserWidget.teaserImage.imageUrls.first())
            }

            // The premium icon shows only when the user lacks access to the media.
            viewIconPremium.icon.isGone = hasAccessToMedia
            viewLabel.root.isVisible = true
            // Shows redeemed only when bookshelf.purchased is true; a false or null purchased, or
            // a missing bookshelf, falls back to the price text, e.g. bookshelf = null makes the
            // let chain null and the run block supplies the price.
            viewLabel.text.text =
                teaserWidget.bookshelf?.purchased?.let {
                    if (it) {
                        viewBinding.getString(R.string.search_result_redeemed)
                    } else {
                        viewBinding.getString(R.string.search_result_price)
                    }
                } ?: kotlin.run {
                    viewBinding.getString(R.string.search_result_price)
                }
        }

}
