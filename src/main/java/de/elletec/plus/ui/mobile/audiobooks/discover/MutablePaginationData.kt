/*
 * Holds the discover rows gathered across pages and the hasMore flag that gates loadMore; clear
 * empties the rows but leaves hasMore unchanged.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover
import javax.inject.Inject
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
class MutablePaginationData @Inject constructor() {

    private val mutableItems = mutableListOf<AudiobookContentRow>()
    val items: MutableList<AudiobookContentRow> get() = mutableItems

    var hasMore: Boolean = false

    fun clear() {
        mutableItems.clear()
    }
}
