/*
 * Binds a radio teaser into the square search widget cell, the same cell type the playlist widget
 * uses. bind aligns the poster to the portrait baseline for multi-purpose rows and wires the
 * click. It also sets the premium icon, title and station subtitle, and queues the thumbnail load.
 * Because this is a different class from the list row, the two never compare equal, even for one
 * teaser.
 */
package de.elletec.plus.ui.mobile.search.items.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRadio
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetSquareBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

class SearchMusicRadioWidgetItem(
    override val teaserWidget: TeaserWidgetMusicRadio,
    private val onItemClicked: (item: SearchMusicRadioWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean,
) : SearchMusicRadioItem<ItemSearchWidgetSquareBinding>(
        teaserWidget,
        ItemSearchWidgetSquareBinding::class,
    ) {
    override val layoutId = R.id.teaser_music_square

    /**
     * Inflation asserts a non-null parent; passing null throws a NullPointerException.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetSquareBinding =
        { inflater, parent, attach -> ItemSearchWidgetSquareBinding.inflate(inflater, parent!!, attach) }

    override val viewHolderFactory: (ItemSearchWidgetSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchWidgetSquareBinding,
        position: Int,
    ) {
        // Alignment runs only when the item is built for a multi-purpose row.
        if (isMultiPurposeRow) {
            SearchUiUtils.alignImageToPortraitBaseline(
                viewBinding.vPortraitBaseline,
                viewBinding.root,
                viewBinding.ivPoster,
            )
        }

        viewBinding.root.setOnClickListener {
            onItemClicked(this@SearchMusicRadioWidgetItem)
        }

        // The icon is shown only for premium teasers.
        viewBinding.viewIconPremium.icon.isVisible = teaserWidget.isPremium
        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // Same join as the list row: the station name. It is kept in artists so
        // subtitle matches the view. Unlike the list row, the subtitle view is not hidden when the
        // text is empty.
        artists =
            StringUtils.joinArrayWithSeparator(
                viewBinding.bindingContext,
                arrayOf(teaserWidget.radioStation.radioTitle),
            )
        // The text is set after artists is stored, so a later read of subtitle returns this same
        // text.
        viewBinding.tvSubtitle.text = artists
        val poster = viewBinding.ivPoster
        // The request targets the poster view with the medium thumbnail; loading happens
        // asynchronously after bind returns.
        Coil.imageLoader(poster.context).enqueue(
            ImageRequest.Builder(poster.context)
                .data(teaserWidget.thumbnailUrl?.medium)
                .target(poster)
                .build(),
        )
    }
}
