/*
 * Builds RecyclerView layout managers. One is a three-column grid whose first item fills a whole
 * row. The other is a vertical linear manager that reports it cannot scroll in either direction.
 */
package de.elletec.plus.ui.common.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

object LayoutManagerHelper {
    fun getGridLayoutManager(context: Context): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 returns the full span count of 3. A grid of 7 items therefore shows one
            // full-width row, then two rows of three.
            override fun getSpanSize(position: Int): Int {
                // The first item takes the whole row
                return if (position == 0) 3 else 1
            }
        }
        return gridLayoutManager
    }

    fun getNonScrollingVerticalLinearLayoutManager(context: Context): LinearLayoutManager {
        return object :
            LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }
}
