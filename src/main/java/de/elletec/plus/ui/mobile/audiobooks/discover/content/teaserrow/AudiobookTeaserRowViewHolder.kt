/*
 * Shows one AudiobookTeaserWidget in a square item layout and sends clicks back through a
 * callback, along with the position it was bound at. bind fills the texts, loads the poster with
 * Coil, and shows or hides the play and premium icons from the widget's flag and lock state.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.databinding.ItemSquareBinding

data class AudiobookTeaserRowViewHolder(
    private val binding: ItemSquareBinding,
    private val onTeaserWidgetClick: (item: AudiobookTeaserWidget, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: AudiobookTeaserWidget,
        position: Int
    ) = with(binding) {
        // The listener is replaced on every bind, so a recycled holder reports the item and
        // position from its latest bind.
        root.setOnClickListener {
            onTeaserWidgetClick.invoke(
                item,
                position
            )
        }

        title.text = item.title
        subtitle.text = item.subTitle
        poster.load(item.teaserImageUrl)
        playIcon.root.setVisible(item.showPlayIcon)
        // GONE rather than INVISIBLE, so a hidden premium icon takes no layout space.
        premiumIcon.icon.visibility = if (item.lockState.isPremiumLabelVisible) View.VISIBLE else View.GONE

        // The credit line is only shown when the lock state provides a text resource
        credit.setTextOrHide(item.lockState.creditLabelId?.let { root.resources.getText(it) })
    }
}
