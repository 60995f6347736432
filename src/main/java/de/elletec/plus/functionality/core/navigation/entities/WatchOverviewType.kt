/*
 * Three overview categories used by WatchOverview and TvWatchOverview.
 */
package de.elletec.plus.functionality.core.navigation.entities

enum class WatchOverviewType {
    MOVIES,
    SERIES,
    SHOWS,
}
