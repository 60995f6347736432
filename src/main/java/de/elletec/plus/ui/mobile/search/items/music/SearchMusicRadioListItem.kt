/*
 * Binds a radio teaser into the search list row, which also has a delete button for removing the
 * entry from recent searches. bind wires the row click to onItemClicked and the delete button to
 * onSingleDeleteRecentSearchesClicked with the teaser id. It then fills in the premium icon,
 * title, subtitle and poster. The subtitle text is kept in artists, which backs the inherited
 * subtitle.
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

class SearchMusicRadioListItem(
    override val teaserWidget: TeaserWidgetMusicRadio,
    private val onItemClicked: (item: SearchMusicRadioListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchMusicRadioItem<ItemSearchListSquareBinding>(
        teaserWidget,
        ItemSearchListSquareBinding::class,
    ) {
    override val layoutId = R.id.list_search_square

    /**
     * The generated inflate is referenced directly, with no not-null assertion on the parent.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding =
        ItemSearchListSquareBinding::inflate

    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListSquareBinding,
        position: Int,
    ) {
        viewBinding.root.setOnClickListener {
            onItemClicked(this@SearchMusicRadioListItem)
        }

        // The premium icon is shown only for premium teasers.
        viewBinding.premiumLabelBinding.icon.isVisible = teaserWidget.isPremium

        viewBinding.btnDeleteItem.setOnClickListener {
            // id is the teaser's id, so the delete callback gets the same key the item is
            // identified by.
            onSingleDeleteRecentSearchesClicked(id)
        }

        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // The station's name (the built RadioStation has no genre or country) is joined by
        // StringUtils using the binding's context. The result is kept in artists so subtitle
        // matches the shown text.
        artists =
            StringUtils.joinArrayWithSeparator(
                viewBinding.bindingContext,
                arrayOf(teaserWidget.radioStation.radioTitle),
            )
        viewBinding.tvSubtitle.text = artists
        // The subtitle view is hidden when the joined text is empty, so the row shows only the
        // title.
        viewBinding.tvSubtitle.isVisible = viewBinding.tvSubtitle.text.isNotEmpty()
        val poster = viewBinding.ivPoster
        // The shared Coil loader loads the medium thumbnail into the poster asynchronously.
        Coil.imageLoader(poster.context).enqueue(
            ImageRequest.Builder(poster.context)
                .data(teaserWidget.thumbnailUrl?.medium)
                .target(poster)
                .build(),
        )
    }
}
