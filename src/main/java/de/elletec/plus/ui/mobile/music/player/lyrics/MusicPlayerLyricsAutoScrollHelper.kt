/*
 * Scrolls a lyrics list so the given line moves toward the middle of the visible rows. The first
 * non-null call jumps straight to the target. Later calls smooth-scroll only when the line is
 * visible and below the center, reusing one scroller that moves at 1000 ms per inch.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

class MusicPlayerLyricsAutoScrollHelper(
    context: Context,
    private var scroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            1000f / displayMetrics.densityDpi
    }
) {
    private var firstScroll = true

    fun scrollToLyric(layoutManager: LinearLayoutManager, position: Int?) {
        position ?: return

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        val center = (last + first) / 2
        val distance = last + position - center

        val target = if (distance >= layoutManager.itemCount) {
            layoutManager.itemCount - 1
        } else {
            distance
        }

        if (firstScroll) {
            layoutManager.scrollToPosition(target)
            firstScroll = false
        } else if (first <= position && position < last && center < position) {
            scroller.targetPosition = target
            layoutManager.startSmoothScroll(scroller)
        }
    }
}
