/*
 * Turns each upstream value, an episode id, into a podcast episode route and forwards it
 * downstream, skipping ids for which no route is built.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import kotlinx.coroutines.flow.FlowCollector

class PodcastEpisodeDetailsFragmentRouteCollector(
	                                                       val collector: FlowCollector<Route>,
	                                                       val fragment: PodcastEpisodeDetailsFragment): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// A null or non-String value makes this cast throw and ends the collection.
		val episodeId = value as String
		// The podcast id is read from the fragment's view model at every emission.
		val route = AppRouteUtil.podcastEpisodeRoute(fragment.viewModel.podcastId(), episodeId)
		// A null route is dropped, so downstream only sees built routes.
		if(route != null){
			collector.emit(route)
		}
	}
}
