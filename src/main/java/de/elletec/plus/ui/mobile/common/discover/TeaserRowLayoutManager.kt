package de.elletec.plus.ui.mobile.common.discover

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.R
import kotlin.math.roundToInt

/**
 * Layout manager to keep the discover teaser items the same styled on different devices and
 * orientations. Every item is sized so that the configured column count fills the row.
 */
class TeaserRowLayoutManager(
    private val columns: Float,
    context: Context,
    private val additionalContentInsetStart: Int = 0,
    private val additionalContentInsetEnd: Int = 0
) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Same gutter_column size as TeaserRowSpacingDecoration, so the computed item widths match the
     * spacing it adds.
     */
    private val gutterSize: Int = context.resources.getDimensionPixelSize(R.dimen.gutter_column)

    /**
     * A fractional count such as 2.5 sizes items so that 2.5 of them fill the row, the last one
     * cut.
     */
    constructor(
        columns: Int,
        context: Context,
        additionalContentInsetStart: Int = 0,
        additionalContentInsetEnd: Int = 0
    ) : this(columns.toFloat(), context, additionalContentInsetStart, additionalContentInsetEnd)

    /**
     * Example: getWidth() 1000, offsets 40 + 40, gutter 16, 3 columns gives (1000 - 80 - 32) / 3 = 296.
     */
    private fun computeItemWidth() =
        ((getWidth() - computeStartOffset() - computeEndOffset() - gutterSize * (columns - 1)) / columns)
            .roundToInt()

    private fun computeEndOffset() = getPaddingEnd() + additionalContentInsetEnd

    private fun computeStartOffset() = getPaddingStart() + additionalContentInsetStart

    override fun scrollToPosition(position: Int) {

        // note:
        // expecting that every item has the same width in every column
        // otherwise support for different item width has to be added (to this method
        // and maybe in layout measure)

        var toPosition = position.toFloat()
        // Snaps the target to the first position of its column group. With columns 3 and getItemCount() 10,
        // position 7 becomes 6.
        val itemsInLineSinceRoot = toPosition % columns
        val maxItemCount = getItemCount().toFloat()
        val leftOverItemsInLastColumn = maxItemCount % columns
        // Positions in the trailing partial group go to getItemCount() - columns + 1 instead, e.g. position 9
        // becomes 8.
        val isLeftOverColumn = toPosition >= maxItemCount - leftOverItemsInLastColumn
        toPosition =
            if (isLeftOverColumn) (getItemCount() - columns + 1) else toPosition - itemsInLineSinceRoot
        // additionalContentInsetStart is passed along with the snapped position.
        super.scrollToPositionWithOffset(toPosition.toInt(), additionalContentInsetStart)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(c, attrs)
        // Every item gets the computed width whatever its XML says; height follows content.
        lp.width = computeItemWidth()
        lp.height = RecyclerView.LayoutParams.WRAP_CONTENT
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val newLp = super.generateLayoutParams(lp)
        newLp.width = computeItemWidth()
        newLp.height = RecyclerView.LayoutParams.WRAP_CONTENT
        return newLp
    }
}
