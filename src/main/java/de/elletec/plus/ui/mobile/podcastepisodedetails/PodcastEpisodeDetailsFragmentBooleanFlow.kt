/*
 * Exposes an untyped upstream flow as a Boolean flow by wrapping each collector in
 * MappedBooleanCollector.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PodcastEpisodeDetailsFragmentBooleanFlow(val flow: Flow<Any?>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// Each collect starts a fresh collection of the upstream flow.
		return flow.collect(MappedBooleanCollector(collector))
	}
}
