/*
 * Sets each child's bottom offset from the teaser_row_margin_bottom dimension resource.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.magazine.R

/**
 * ItemDecoration that adds bottom spacing between items but not after the last.
 */
internal class MagazineDiscoverVerticalSpaceDecoration : RecyclerView.ItemDecoration() {
  public override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    val position: Int = parent.getChildAdapterPosition(view)
    // Example: with itemCount 5, position 4 gets 0 and positions 0 to 3 get the margin. A view
    // with no adapter position (-1) counts as last only when itemCount is 0.
    val isLastItem: Boolean = position == state.itemCount - 1
    outRect.bottom =
        if (isLastItem) {
      0
    } else {
      // getDimension returns pixels as a float, and toInt drops the fraction.
      parent.context.resources.getDimension(R.dimen.teaser_row_margin_bottom).toInt()
    }
  }
}
