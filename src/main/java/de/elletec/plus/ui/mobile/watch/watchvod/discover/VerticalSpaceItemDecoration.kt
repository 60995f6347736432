package de.elletec.plus.ui.mobile.watch.watchvod.discover

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.videos.R

/**
 * ItemDecoration that adds bottom spacing between the discover rows but not after the last.
 */
internal class VerticalSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLastItem = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.bottom = if (isLastItem) 0 else parent.context.resources.getDimension(R.dimen.teaser_row_margin_bottom).toInt()
    }
}
