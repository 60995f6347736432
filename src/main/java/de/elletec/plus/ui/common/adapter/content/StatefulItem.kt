package de.elletec.plus.ui.common.adapter.content

/**
 * An item whose holder's view state is kept while the holder is recycled, keyed by [id].
 */
interface StatefulItem {
    val id: String
}
