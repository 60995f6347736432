/*
 * Models catch-up list rows as either a placeholder Skeleton or a Content row carrying a catch-up
 * item, the selected date index and the media-tier access flag.
 */
package de.elletec.plus.ui.common.watch.livetv

import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem

sealed class CatchUpListItem {
    object Skeleton : CatchUpListItem()

    class Content(
        val selectedDateIndex: Int,
        val catchUpItem: CatchUpItem,
        val hasAccessToMediaTier: Boolean,
    ) : CatchUpListItem() {
        /**
         * All three fields count, so a change in access or selected date alone makes a row
         * unequal; catchUpItem is compared with its own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (selectedDateIndex != other.selectedDateIndex) return false
            if (catchUpItem != other.catchUpItem) return false
            if (hasAccessToMediaTier != other.hasAccessToMediaTier) return false

            return true
        }

        override fun hashCode(): Int {
            var result = selectedDateIndex.hashCode()
            result = 31 * result + catchUpItem.hashCode()
            result = 31 * result + hasAccessToMediaTier.hashCode()
            return result
        }

        override fun toString(): String =
            "Content(selectedDateIndex=$selectedDateIndex, catchUpItem=$catchUpItem, hasAccessToMediaTier=$hasAccessToMediaTier)"
    }
}
