/*
 * Shows one music album from the recent-searches list as a square search row. bind reports a row
 * click with the item itself and a delete-button click with the album id, which is the teaser's
 * id. It then sets the HTML-stripped title, the formatted subtitle, the poster and the premium
 * icon's visibility.
 */
package de.elletec.plus.ui.mobile.search.items.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

class SearchMusicAlbumListItem(
    override val teaserWidget: TeaserWidgetMusicSquare,
    private val onItemClicked: (SearchMusicAlbumListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchMusicAlbumItem<ItemSearchListSquareBinding>(
        teaserWidget,
        ItemSearchListSquareBinding::class,
    ) {
    override val layoutId: Int = R.id.list_search_square
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding = ItemSearchListSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListSquareBinding,
        position: Int,
    ) {
        viewBinding.root.setOnClickListener {
            onItemClicked.invoke(this)
        }
        viewBinding.btnDeleteItem.setOnClickListener {
            onSingleDeleteRecentSearchesClicked.invoke(id)
        }
        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // The subtitle is stored in the inherited property, and description reads that property,
        // so description stays empty until bind has run once.
        subtitle = teaserWidget.formatSubtitle(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = subtitle
        // An empty formatted subtitle hides the view rather than leaving it visible with no text.
        // It becomes visible again on a later bind with non-empty text.
        viewBinding.tvSubtitle.isVisible = viewBinding.tvSubtitle.text.isNotEmpty()

        // Coil queues the medium thumbnail for the poster, and when thumbnailUrl is null the
        // request gets null data.
        viewBinding.ivPoster.apply {
            val request =
                ImageRequest
                    .Builder(context)
                    .data(teaserWidget.thumbnailUrl?.medium)
                    .target(this)
                    .build()
            Coil.imageLoader(context).enqueue(request)
        }
        // The icon's visibility follows the negated isPremium flag and is set again on every bind.
        viewBinding.premiumLabelBinding.icon.isVisible =
            !teaserWidget.isPremium
    }
}
