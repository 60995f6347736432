/*
 * Spaces music row list items by setting offsets from the class of each child's view holder. The
 * logo holder gets a right margin and a small bottom gap. TuneMyMusicComposeViewHolder gets
 * horizontal margins plus the row gutter, and skeleton, binding and music row holders get only the
 * row gutter. Dimensions are read once at construction.
 */
package de.elletec.plus.ui.mobile.common.recycler.music

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter

open class MusicRowListItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val rowGutter = context.resources.getDimensionPixelSize(R.dimen.gutter_row)
    private val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.margin_horizontal)
    private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.sizes16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // RecyclerView passes outRect zeroed, so each branch sets only the sides it needs and
        // unmatched holders keep all offsets at zero.
        when (parent.getChildViewHolder(view)) {
            is BaseMusicRowListAdapter.MusicDeezerLogoViewHolder -> outRect.applyRightBottomOffset()
            is BaseMusicRowListAdapter.TuneMyMusicComposeViewHolder -> outRect.applyHorizontalOffsets()
            is SkeletonTeaserRowAdapter.SkeletonTeaserRowViewHolder,
            is BindingViewHolder,
            is BaseMusicRowListAdapter.MusicRowComposeViewHolder -> outRect.applyBottomOffset()
            else -> Unit
        }
    }

    private fun Rect.applyRightBottomOffset() {
        right = horizontalMargin
        bottom = smallSpacing
    }

    protected fun Rect.applyHorizontalOffsets() {
        left = horizontalMargin
        right = horizontalMargin
        // Reusing applyBottomOffset keeps horizontally inset rows on the same row gutter as plain
        // rows.
        applyBottomOffset()
    }

    protected fun Rect.applyBottomOffset() {
        bottom = rowGutter
    }
}
