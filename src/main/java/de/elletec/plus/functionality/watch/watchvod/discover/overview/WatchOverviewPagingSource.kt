/*
 * Marker interface with no members, implemented by the watch overview paging source.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

interface WatchOverviewPagingSource
