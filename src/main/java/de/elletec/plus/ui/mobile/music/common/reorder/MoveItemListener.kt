/*
 * ReorderItemTouchHelper calls this on each accepted onMove step, passing adapter positions.
 */
package de.elletec.plus.ui.mobile.music.common.reorder

internal fun interface MoveItemListener {
    fun onItemMoved(startPosition: Int, endPosition: Int)
}
