/*
 * Emits the route built from the view model's category and the "neue-folge" literal, but only when
 * the current episode's guid ends with the module's guid. In every other case nothing is emitted.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import kotlinx.coroutines.flow.FlowCollector

class LatestEpisodeRouteCollector(private val fragment: PodcastEpisodeDetailsFragment) {
    suspend fun FlowCollector<Route>.combine(state: Pair<String, String>) {
        val currentEpisodeGuid = state.first
        val moduleEpisodeGuid = state.second

        // Only the last colon-separated segment is compared, so "a:b:123" gives "123", and a guid
        // with no colon is compared whole.
        val currentEpisodeId = currentEpisodeGuid.split(":").last()
        if (currentEpisodeId != moduleEpisodeGuid) {
            // Current episode is not the latest episode. Guid does not match.
            return
        }
        val category = fragment.viewModel.category()
        var podcastEpisodeRoute = AppRouteUtil.podcastEpisodeRoute(category, "neue-folge")
        // A null route from AppRouteUtil means nothing is emitted.
        if (podcastEpisodeRoute != null) {
            emit(podcastEpisodeRoute)
        }
    }
}
