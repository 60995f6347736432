/*
 * Wraps an index-and-tab pair; destructuring yields only the index.
 */
package de.elletec.plus.ui.mobile.discover

@JvmInline
value class IndexedDiscoverTab(val value: Pair<Int, DiscoverTab>) {

    val index get() = value.first
    val tab get() = value.second

    operator fun component1() = index
}
