/*
 * Shows the "show more" item at the end of the downloads row. Tapping anywhere on its root view
 * passes the item itself to onItemClicked. Two of these items are equal when they have the same
 * widget and layoutId, and hashCode uses those same two fields. Its text properties are constants
 * that do not read from widget.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.podcast.entities.ShowMorePodcastEpisodeDownloadsTeaserWidget
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.databinding.ItemShowMoreBinding
import de.elletec.plus.ui.mobile.podcastscommon.R

class PodcastEpisodeDownloadEndItem(
    private val widget: ShowMorePodcastEpisodeDownloadsTeaserWidget,
    private val onItemClicked: (PodcastEpisodeDownloadEndItem) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemShowMoreBinding>(
    ItemShowMoreBinding::class
) {

    override val id: String
        get() = ""

    override val title: String
        get() = ""

    val displayText: String
        get() = ""

    val assetId: String
        get() = ""

    /**
     * This layout id is part of equals and hashCode, next to widget.
     */
    override val layoutId: Int = R.id.teaser_podcast_download_library_end_item

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemShowMoreBinding =
        ItemShowMoreBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemShowMoreBinding, position: Int) {
        // The listener is replaced on every bind and always reports this exact item instance.
        viewBinding.root.setOnClickListener { onItemClicked(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (PodcastEpisodeDownloadEndItem::class.java != other?.javaClass) {
            return false
        }

        other as PodcastEpisodeDownloadEndItem

        // Equality depends on the widget's own equals.
        if (widget != other.widget) {
            return false
        }

        return layoutId == other.layoutId
    }

    /**
     * Combines the same fields as equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = widget.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
