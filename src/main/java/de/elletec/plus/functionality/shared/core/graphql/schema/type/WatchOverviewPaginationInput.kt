package de.elletec.plus.functionality.shared.core.graphql.schema.type

/**
 * The page window of the watch overview (GetWatchOverview's pagination variable).
 */
data class WatchOverviewPaginationInput(
    val offset: Int,
    val limit: Int,
)
