package de.elletec.plus.ui.mobile.audiobooks.discover
import javax.inject.Inject
class MutablePaginationData @Inject constructor() {

    private val mutableItems = mutableListOf<Any>()
    val items: List<Any> get() = mutableItems

    var hasMore: Boolean = false

    /**
     * Only the items are emptied; hasMore keeps its previous value.
     */
    fun clear() {
        mutableItems.clear()
    }
}
