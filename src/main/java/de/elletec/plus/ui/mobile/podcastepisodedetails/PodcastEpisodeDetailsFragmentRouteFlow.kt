/*
 * Presents an upstream flow of episode ids as a flow of routes tied to this fragment.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import de.elletec.plus.ui.common.routing.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PodcastEpisodeDetailsFragmentRouteFlow(
	val flow: Flow<Any?>,
	val fragment: PodcastEpisodeDetailsFragment
) : Flow<Route> {
	override suspend fun collect(collector: FlowCollector<Route>) {
		// Each collector gets its own RouteCollector bound to the same fragment, so routes are
		// built as values arrive.
		return flow.collect(PodcastEpisodeDetailsFragmentRouteCollector(collector, fragment))
	}
}
