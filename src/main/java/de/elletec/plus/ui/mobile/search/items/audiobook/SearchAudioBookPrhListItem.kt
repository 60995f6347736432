/*
 * Renders one audiobook search result as a square list row: the adapter inflates the row through
 * bindingFactory, wraps it with viewHolderFactory, and calls bind to fill it from the teaser
 * widget held by the base class. Taps on the row hand this item to onItemClick, and the delete
 * button passes the item's id to onSingleDeleteRecentSearchesClicked so the caller can drop that
 * recent search.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import de.elletec.plus.ui.common.extensions.getPrhAudiobookSubtitle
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

/**
 * A item which represents a search audio book widget list type (list_search_square)
 */
internal class SearchAudioBookPrhListItem(
    audiobook: TeaserWidgetSearchPrhAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClick: (SearchAudioBookPrhListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit
) : SearchAudioBookPrhItem<ItemSearchListSquareBinding>(
    audiobook,
    hasAccessToMedia,
    ItemSearchListSquareBinding::class
) {

    /**
     * Identifies this row type by the list_search_square id.
     */
    override val layoutId: Int
        get() = R.id.list_search_square

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding
        get() = ItemSearchListSquareBinding::inflate

    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder
        get() = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchListSquareBinding, position: Int) =
        with(viewBinding) {
            // Passes the whole item rather than just its id, so the click handler can read its
            // widget and subtitle.
            root.setOnClickListener { onItemClick(this@SearchAudioBookPrhListItem) }

            btnDeleteItem.setOnClickListener {
                onSingleDeleteRecentSearchesClicked(id)
            }

            tvTitle.text = teaserWidget.title

            // Builds the subtitle from the widget using the binding's context and keeps it in
            // subtitle, so it can be read after binding as well as shown.
            subtitle = teaserWidget.getPrhAudiobookSubtitle(bindingContext)
            tvSubtitle.text = subtitle
            tvSubtitle.isVisible = true

            with(ivPoster) {
                // Loads the first image URL with Coil; imageUrls must not be empty, since first()
                // throws on an empty list.
                load(teaserWidget.teaserImage.imageUrls.first())
            }

            // The premium icon shows only when the user lacks access to the media.
            premiumLabelBinding.icon.isGone = hasAccessToMedia
            viewLabelBinding.root.isVisible = true
            // Reads redeemed only when bookshelf.purchased is true; false, a null purchased or a
            // null bookshelf all end up with the price text, for example purchased = null skips
            // the let block and reaches the run block.
            viewLabelBinding.text.text = teaserWidget.bookshelf?.purchased?.let {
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
