package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import androidx.recyclerview.widget.DiffUtil
import de.elletec.plus.ui.common.watch.livetv.CatchUpSection

internal object CatchUpSectionDiffCallback : DiffUtil.ItemCallback<CatchUpSection>() {
    override fun areItemsTheSame(oldItem: CatchUpSection, newItem: CatchUpSection) =
        oldItem::class == newItem::class &&
            (oldItem !is CatchUpSection.Data || oldItem.header.interval == (newItem as CatchUpSection.Data).header.interval)

    override fun areContentsTheSame(oldItem: CatchUpSection, newItem: CatchUpSection): Boolean {
        // Different section types never share contents, which also makes the cast below hold.
        if (oldItem::class != newItem::class) {
            return false
        }
        return when (oldItem) {
            is CatchUpSection.Data -> {
                newItem as CatchUpSection.Data
                // The same interval is the same section; its contents also compare the items and the
                // loading flag, so loaded items replace the skeletons.
                oldItem == newItem
            }
            is CatchUpSection.Error -> true
        }
    }
}
