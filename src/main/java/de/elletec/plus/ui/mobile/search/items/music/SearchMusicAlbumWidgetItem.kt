/*
 * Shows one music album as a square widget tile in search results. Unlike the list row, it has no
 * delete button and does not hide an empty subtitle, and a click reports the item itself. When
 * isMultiPurposeRow is true, bind first passes the baseline view, root and poster to
 * SearchUiUtils.alignImageToPortraitBaseline. It then sets the HTML-stripped title, the subtitle,
 * the poster and the premium icon.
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetSquareBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

class SearchMusicAlbumWidgetItem(
    override val teaserWidget: TeaserWidgetMusicSquare,
    private val onItemClicked: (SearchMusicAlbumWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean,
) : SearchMusicAlbumItem<ItemSearchWidgetSquareBinding>(
        teaserWidget,
        ItemSearchWidgetSquareBinding::class,
    ) {
    override val layoutId: Int = R.id.teaser_music_square
    /**
     * The parent is force-unwrapped, so inflating with a null parent throws a
     * NullPointerException.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetSquareBinding = { inflater, parent, attach -> ItemSearchWidgetSquareBinding.inflate(inflater, parent!!, attach) }
    override val viewHolderFactory: (ItemSearchWidgetSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchWidgetSquareBinding,
        position: Int,
    ) {
        // Only multi-purpose rows make the alignment call, and all other rows skip it.
        if (isMultiPurposeRow) {
            SearchUiUtils.alignImageToPortraitBaseline(
                viewBinding.vPortraitBaseline,
                viewBinding.root,
                viewBinding.ivPoster,
            )
        }
        viewBinding.root.setOnClickListener {
            onItemClicked.invoke(this)
        }

        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // As in the list item, the subtitle is kept in the inherited property before it is
        // displayed, and description returns that value.
        subtitle = teaserWidget.formatSubtitle(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = subtitle

        // Coil loads the medium thumbnail into the poster asynchronously, and a null thumbnailUrl
        // gives the request null data.
        viewBinding.ivPoster.apply {
            val request =
                ImageRequest
                    .Builder(context)
                    .data(teaserWidget.thumbnailUrl?.medium)
                    .target(this)
                    .build()
            Coil.imageLoader(context).enqueue(request)
        }
        // The premium icon's visibility is the negation of isPremium, as in the list row.
        viewBinding.viewIconPremium.icon.isVisible =
            !teaserWidget.isPremium
    }
}
