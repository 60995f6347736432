/*
 * Pairs the two guids in argument order and leaves them unchanged.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

class LatestEpisodeRouteTransform {
    suspend fun combine(latestGuid: String, moduleGuid: String) = Pair(latestGuid, moduleGuid)
}
