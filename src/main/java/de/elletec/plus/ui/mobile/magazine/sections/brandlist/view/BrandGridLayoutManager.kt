/*
 * Grid layout manager that forces every child to a fixed column width and to wrap_content height.
 * Both layout-param factories apply the same sizing.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BrandGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val spacing: Int
) : GridLayoutManager(context, spanCount) {

    // Width of one column: the usable width minus the gaps between columns, split evenly.
    private fun calculateItemWidth(): Int {
        val totalHorizontalSpacing = (spanCount - 1) * spacing
        val availableWidth = width - paddingLeft - paddingRight
        // Example: width 1000, padding 20 on each side, spanCount 3 and spacing 30 give (960 - 60)
        // / 3 = 300. Integer division drops any remainder.
        return (availableWidth - totalHorizontalSpacing) / spanCount
    }

    /**
     * Used when params are inflated from XML attributes. The width is recomputed from the current
     * width and padding on every call.
     */
    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(c, attrs)
        lp.width = calculateItemWidth()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val ourLp = super.generateLayoutParams(lp)
        ourLp.width = calculateItemWidth()
        ourLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return ourLp
    }
}
