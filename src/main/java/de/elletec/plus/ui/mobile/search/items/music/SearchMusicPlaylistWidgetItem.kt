/*
 * Binds a playlist teaser into the square search widget cell. The item inflates its binding
 * through bindingFactory. bind then aligns the poster for multi-purpose rows, wires the click,
 * fills the title and subtitle, and queues the thumbnail load with Coil. The formatted subtitle is
 * stored on the item as well as shown, so the item's subtitle matches the cell.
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

internal class SearchMusicPlaylistWidgetItem(
    override val teaserWidget: TeaserWidgetMusicSquare,
    private val onItemClicked: (item: SearchMusicPlaylistWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean,
) : SearchMusicPlaylistItem<ItemSearchWidgetSquareBinding>(
        teaserWidget,
        ItemSearchWidgetSquareBinding::class,
    ) {
    override val layoutId = R.id.teaser_music_square

    /**
     * Inflation needs a parent: a null ViewGroup throws at the not-null assertion.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetSquareBinding =
        { inflater, parent, attach -> ItemSearchWidgetSquareBinding.inflate(inflater, parent!!, attach) }
    override val viewHolderFactory: (ItemSearchWidgetSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchWidgetSquareBinding,
        position: Int,
    ) {
        // Only cells shown in a multi-purpose row get their poster aligned to the portrait
        // baseline view; other rows keep the layout's own placement.
        if (isMultiPurposeRow) {
            SearchUiUtils.alignImageToPortraitBaseline(
                viewBinding.vPortraitBaseline,
                viewBinding.root,
                viewBinding.ivPoster,
            )
        }

        viewBinding.root.setOnClickListener {
            onItemClicked(this@SearchMusicPlaylistWidgetItem)
        }
        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // The subtitle is formatted with the binding's context and saved on the item before it is
        // put in the view.
        subtitle = teaserWidget.formatSubtitle(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = subtitle
        val poster = viewBinding.ivPoster
        // Coil loads the medium thumbnail into the poster asynchronously, after bind has returned;
        // the request data is null when thumbnailUrl is null.
        Coil.imageLoader(poster.context).enqueue(
            ImageRequest.Builder(poster.context)
                .data(teaserWidget.thumbnailUrl?.medium)
                .target(poster)
                .build(),
        )
        viewBinding.viewIconPremium.icon.isVisible = !teaserWidget.isPremium
    }
}
