/*
 * Adds spacing around the items of a GridLayoutManager grid. The gap is 1 dp on VOD screens when
 * the app feature check passes, and otherwise comes from a dimension resource. Horizontal insets
 * are set only for span counts 2 and 4, so setSpanCount must be called before layout; with the
 * default of 0, only the bottom gap is applied.
 */
package de.seltato.everest.view.mosaic

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.EverestApp
import de.seltato.everest.util.ScreenUtils
import de.seltato.tvnow.R

import timber.log.Timber

internal class GridCastRecoDecoration(context: Context, isVod: Boolean) : RecyclerView.ItemDecoration() {

    private val spacing: Int
    private var edgeSpacing: Int = 0
    private var spanCount: Int = 0

    init {
        spacing = if (isVod && EverestApp.isFeatureEnabled()) {
            ScreenUtils.dpToPx(1)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.cast_mosaic_grid_padding)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val span = params.spanSize
        if (span <= 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemSpanIndex = params.spanIndex
        Timber.d("getItemOffsets: itemSpanIndex: $itemSpanIndex | spanCount: $spanCount")
        outRect.top = 0
        outRect.bottom = if (itemSpanIndex != spanCount) spacing else 0

        if (spanCount == 2) {
            // Outer columns get edgeSpacing on their outer side, and inner sides get half the gap
            // each, so two neighbours together add one full gap.
            outRect.left = if (itemSpanIndex == 0) edgeSpacing else spacing / 2
            outRect.right = if (itemSpanIndex == 1) edgeSpacing else spacing / 2
        } else if (spanCount == 4) {
            outRect.left = if (itemSpanIndex == 0) edgeSpacing else spacing / 2
            outRect.right = if (itemSpanIndex == 3) edgeSpacing else spacing / 2
        }
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }
}
