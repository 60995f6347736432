/*
 * ReorderItemTouchHelper calls this when a drag ends, passing queue indices, or -1 and -1 when
 * nothing moved.
 */
package de.elletec.plus.ui.mobile.music.common.reorder

internal fun interface MoveItemFinished {
    fun onMoveFinished(startPosition: Int, endPosition: Int)
}
