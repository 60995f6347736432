/*
 * Strips the indices from indexed tabs, keeping their order.
 */
package de.elletec.plus.ui.mobile.discover

fun List<IndexedDiscoverTab>.toDiscoverTabs(): List<DiscoverTab> = map { it.tab }
