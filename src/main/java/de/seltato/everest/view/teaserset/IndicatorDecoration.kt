/*
 * Draws a row of round page-indicator dots, one per teaser, centred near the bottom of a
 * RecyclerView whose adapter is a PremiumCoverFlowAdapter. onDraw works out the row's start and
 * baseline, paints every dot in the unselected colour, then repaints the dot of the first visible
 * item in the selected colour. Both helpers share one Paint, so each sets its colour before
 * drawing.
 */
package de.seltato.everest.view.teaserset

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.adapter.PremiumCoverFlowAdapter
import de.seltato.tvnow.R

class IndicatorDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private val density = Resources.getSystem().displayMetrics.density
    }

    // Helper objects and view data
    private val selectedColor = "#f8b101"
    private val unselectedColor = "#ffffff"
    /**
     * Sizes are pixels from the system display density: at density 2, dotSize is 32 and dotSpacing
     * is 8, so dot centres sit 40 apart with a radius of 40/6.
     */
    private val dotSize = 16 * density
    private val dotSpacing = 4 * density

    private val paint: Paint = Paint()

    init {

        with(paint) {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Get info about the RecyclerView
        val adapter = parent.adapter as PremiumCoverFlowAdapter
        val itemCount = adapter.teasers.size

        // Calculate the coordinates
        val totalDotWidth = dotSize * itemCount + Math.max(0, itemCount - 1) * dotSpacing
        // With 3 teasers at density 2, the row is 32*3 + 2*8 = 112 px wide, so on a 1080 px wide
        // parent x is 484.
        val x = (parent.width - totalDotWidth) / 2f
        val y = parent.height - parent.context.resources
                .getDimension(R.dimen.indicator_vertical_margin)

        // Draw the inactive indicators
        drawInactiveDots(canvas, dotSize + x, y, itemCount)

        // Draw an active indicator
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        // Guards the modulo below against division by zero; by this point the unselected dots are
        // already drawn.
        if (itemCount == 0) return
        // Positions past the teaser count wrap onto a dot, e.g. position 7 with 3 teasers selects
        // dot 1.
        val firstItem = linearLayoutManager.findFirstVisibleItemPosition() % itemCount
        if (firstItem == -1) return
        drawActiveDot(canvas, x, y, firstItem)
    }

    private fun drawInactiveDots(canvas: Canvas, x: Float, y: Float, itemCount: Int) {
        paint.color = Color.parseColor(unselectedColor)
        val show = dotSize + dotSpacing
        for (i in 0 until itemCount) {
            val stackX = x + i * show
            canvas.drawCircle(stackX, y, show / 6, paint)
        }
    }

    private fun drawActiveDot(canvas: Canvas, x: Float, y: Float, firstVisibleItem: Int) {
        // The dot
        val show = dotSize + dotSpacing
        paint.color = Color.parseColor(selectedColor)
        canvas.drawCircle(x + firstVisibleItem * show + dotSize, y, show / 6, paint)
    }
}
