/*
 * Adds spacing in the discover list that depends on each row's view holder type, on top of the
 * base music row decoration.
 */
package de.elletec.plus.ui.mobile.music.discover

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.recycler.music.MusicRowListItemDecoration
import de.elletec.plus.ui.mobile.music.common.discover.adapter.MusicDiscoverRowListAdapter

class MusicDiscoverItemDecoration(context: Context) : MusicRowListItemDecoration(context) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base offsets are set first and then adjusted by row type: information rows get
        // horizontal offsets, hero carousels get a bottom offset, and any other row keeps only the
        // base offsets.
        super.getItemOffsets(outRect, view, parent, state)
        val viewHolder = parent.getChildViewHolder(view)
        when (viewHolder) {
            is MusicDiscoverRowListAdapter.MusicInformationRowComposeViewHolder -> outRect.applyHorizontalOffsets()
            is MusicDiscoverRowListAdapter.MusicHeroCarouselComposeViewHolder -> outRect.applyBottomOffset()
            else -> {}
        }
    }
}
