/*
 * Remembers the last refresh LoadState in a shared Ref between calls, so the episode adapter is
 * redrawn once when a refresh finishes.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlin.jvm.internal.Ref

class LoadStatesHandler(private val previousState: Ref.ObjectRef<LoadState?>, private val fragment: PodcastDetailsFragment) {

    fun handleLoadStates(submitted: Boolean, loadStates: CombinedLoadStates) {
        // Only the transition from Loading to NotLoading triggers the redraw.
        if (previousState.element is LoadState.Loading && loadStates.refresh is LoadState.NotLoading) {
            fragment.podcastEpisodesPagingDataAdapter.notifyDataSetChanged()
        }
        // Stored on every call: a call with Loading followed by one with NotLoading redraws once.
        previousState.element = loadStates.refresh
    }
}
