/*
 * Pairs a sort order with a filter, defaulting to NEW_TO_OLD and ALL.
 */
package de.elletec.plus.ui.common.podcasts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class SortPodcastEpisodesFilter(
    val sortOrder: SortOrder = SortOrder.NEW_TO_OLD,
    val filter: Filter = Filter.ALL,
) {
    companion object {
        /**
         * Equal to a no-argument instance, since it repeats the constructor defaults.
         */
        val DEFAULT = SortPodcastEpisodesFilter(SortOrder.NEW_TO_OLD, Filter.ALL)
    }

    enum class Filter {
        ALL,
        UNHEARD,
        DOWNLOADED,
    }

    /**
     * Only SortOrder is Parcelable here; Filter and the enclosing class are not.
     */
    @Parcelize
    enum class SortOrder : Parcelable {
        NEW_TO_OLD,
        OLD_TO_NEW,
    }
}
