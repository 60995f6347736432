/*
 * Models a catch-up section as either loaded data with a header and items, or an error carrying
 * its cause.
 */
package de.elletec.plus.ui.common.watch.livetv

import de.elletec.plus.utils.core.loading.error.AppError

sealed class CatchUpSection {
    data class Data(
        val header: CatchUpSectionHeader,
        val items: List<CatchUpListItem>,
        val isLoading: Boolean = false,
    ) : CatchUpSection() {
        /**
         * Builds count identical Skeleton placeholders without reading this instance's fields; a
         * negative count throws.
         */
        fun createSkeletonItems(count: Int): List<CatchUpListItem> =
            List(count) { CatchUpListItem.Skeleton }
    }

    data class Error(val reason: AppError) : CatchUpSection()
}
