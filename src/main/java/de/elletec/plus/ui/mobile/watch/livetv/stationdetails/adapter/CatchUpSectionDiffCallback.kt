package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import androidx.recyclerview.widget.DiffUtil
import de.elletec.plus.ui.common.watch.livetv.CatchUpSection

internal object CatchUpSectionDiffCallback : DiffUtil.ItemCallback<CatchUpSection>() {
    override fun areItemsTheSame(oldItem: CatchUpSection, newItem: CatchUpSection) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CatchUpSection, newItem: CatchUpSection): Boolean {
        // Different section types never share contents, which also makes the cast below hold.
        if (oldItem::class != newItem::class) {
            return false
        }
        return when (oldItem) {
            is CatchUpSection.Data -> {
                newItem as CatchUpSection.Data
                // Data sections count as unchanged when their header's interval matches.
                oldItem.header.interval == newItem.header.interval
            }
            is CatchUpSection.Error -> true
        }
    }
}
