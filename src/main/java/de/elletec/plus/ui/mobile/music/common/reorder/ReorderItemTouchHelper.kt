/*
 * Drives vertical drag-to-reorder in a RecyclerView whose rows expose a queue index. Each accepted
 * onMove reports adapter positions to MoveItemListener so the list can update live. The first
 * onMove of a drag also records the starting row. When the drag ends, clearView reports the start
 * and final queue indices to MoveItemFinished, or -1 and -1 if the row did not move. canMove gates
 * every move: resetState turns it off, and getMovementFlags or clearView turn it back on.
 */
package de.elletec.plus.ui.mobile.music.common.reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class ReorderItemTouchHelper(
    private val moveItemListener: MoveItemListener,
    private val moveItemFinished: MoveItemFinished,
): ItemTouchHelper.Callback() {

    /**
     * NO_POSITION is -1, so a value of -1 here means no drag start has been recorded yet, and
     * onMove records one.
     */
    private var startAdapterPosition: Int = -1
    private var targetAdapterPosition: Int = -1
    private var startQueueIndex: Int = -1
    private var targetQueueIndex: Int = -1

    private var canMove: Boolean = true
    private var isReversed: Boolean = false
    private var lastTargetIndex: Int = -1
    /**
     * Adapter distance from the start row to the first target. For example, a start at 5 with a
     * first target at 4 gives 1. It is added to the final queue index only when isReversed is set.
     */
    private var positionOffset: Int = 0

    fun resetState() {
        canMove = false
        startAdapterPosition = RecyclerView.NO_POSITION
        targetAdapterPosition = RecyclerView.NO_POSITION
        startQueueIndex = -1
        targetQueueIndex = -1
        lastTargetIndex = -1
        isReversed = false
        positionOffset = 0
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // no implementation...
    }

    /**
     * Long-press drags are off, so a drag must be started explicitly through the ItemTouchHelper's
     * startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (startAdapterPosition != RecyclerView.NO_POSITION && targetAdapterPosition != RecyclerView.NO_POSITION && startAdapterPosition != targetAdapterPosition) {
            if (isReversed) {
                targetQueueIndex += positionOffset
            }
            moveItemFinished.onMoveFinished(startQueueIndex, targetQueueIndex)
        } else {
            moveItemFinished.onMoveFinished(-1, -1)
        }
        startAdapterPosition = RecyclerView.NO_POSITION
        targetAdapterPosition = RecyclerView.NO_POSITION
        canMove = true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        canMove = true
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        require(viewHolder is QueueItemIndexViewHolder)
        require(target is QueueItemIndexViewHolder)

        // first store own start position
        if (startAdapterPosition <= -1) {
            startAdapterPosition = viewHolder.absoluteAdapterPosition
            startQueueIndex = viewHolder.getQueueIndex()
            positionOffset = startAdapterPosition - target.absoluteAdapterPosition
        }

        if (!canMove) {
           return false
        }

        // A target at adapter position 0 or queue index 0 is clamped to 1, so nothing is ever
        // reported as moved to position 0.
        targetAdapterPosition = if (target.absoluteAdapterPosition < 1) 1 else target.absoluteAdapterPosition
        targetQueueIndex = if (target.getQueueIndex() < 1) 1 else target.getQueueIndex()

        // Hitting the same target queue index twice in a row, as when dragging back past a
        // neighbour, flips isReversed. lastTargetIndex keeps the unclamped value.
        if (lastTargetIndex == target.getQueueIndex()) {
            isReversed = !isReversed
        }
        lastTargetIndex = target.getQueueIndex()

        moveItemListener.onItemMoved(
            startPosition = viewHolder.absoluteAdapterPosition,
            endPosition = targetAdapterPosition
        )

        // tell the callback to animate the move. Without this,
        // the rows that were moved animate back to their previous positions.
        return true
    }

    /**
     * A threshold of 1 means the row must be dragged across a target's whole size before onMove is
     * called.
     */
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 1f
    }
}
