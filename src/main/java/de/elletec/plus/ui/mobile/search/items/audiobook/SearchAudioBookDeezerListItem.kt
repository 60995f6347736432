/*
 * Binds one Deezer audiobook to a square search-list row. It sets the title, a subtitle built from
 * the widget and the binding's context, a poster loaded through Coil, a premium badge and a delete
 * button. A click on the row passes the item itself to onItemClick, while the delete button passes
 * only the item's id to the other callback.
 */
package de.elletec.plus.ui.mobile.search.items.audiobook

import de.elletec.plus.ui.common.extensions.getDeezerAudiobookSubtitle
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

internal class SearchAudioBookDeezerListItem(
    audiobook: TeaserWidgetSearchDeezerAudiobook,
    override val hasAccessToMedia: Boolean,
    private val onItemClick: (item: SearchAudioBookDeezerListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchAudioBookDeezerItem<ItemSearchListSquareBinding>(
    teaserWidget = audiobook,
    hasAccessToMedia = hasAccessToMedia,
    type = ItemSearchListSquareBinding::class
) {

    /**
     * This value also feeds the base class's equals and hashCode.
     */
    override val layoutId: Int = R.id.list_search_square
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding =
        ItemSearchListSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    /**
     * Both listeners are set again on every bind, which replaces whatever a recycled view still
     * held from an earlier item.
     */
    override fun bind(viewBinding: ItemSearchListSquareBinding, position: Int) = with(viewBinding) {
        root.setOnClickListener { onItemClick(this@SearchAudioBookDeezerListItem) }

        tvTitle.text = teaserWidget.title
        // Storing the text in the shared subtitle field lets displaySubtitle return it after
        // binding.
        subtitle = teaserWidget.getDeezerAudiobookSubtitle(viewBinding.bindingContext)
        tvSubtitle.text = subtitle
        // Hides the subtitle line when the computed text is empty; a null subtitle also leaves the
        // TextView empty and so hidden.
        tvSubtitle.isVisible = tvSubtitle.text.isNotEmpty()

        // The poster request is enqueued and runs asynchronously, with Coil writing the result
        // into ivPoster.
        Coil.imageLoader(ivPoster.context).enqueue(
            ImageRequest.Builder(ivPoster.context)
                .data(teaserWidget.teaserImageUrl)
                .target(ivPoster)
                .build()
        )
        // The badge appears only when the user lacks access to the media.
        premiumLabelBinding.icon.isVisible = !hasAccessToMedia

        // The id passed here is the teaser widget's id, taken from the base class.
        btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
    }
}
