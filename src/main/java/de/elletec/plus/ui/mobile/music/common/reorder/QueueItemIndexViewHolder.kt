/*
 * Lets ReorderItemTouchHelper read a row's queue index. Its onMove requires both the dragged
 * holder and the target holder to implement it.
 */
package de.elletec.plus.ui.mobile.music.common.reorder

internal fun interface QueueItemIndexViewHolder {
    fun getQueueIndex(): Int

    companion object
}
