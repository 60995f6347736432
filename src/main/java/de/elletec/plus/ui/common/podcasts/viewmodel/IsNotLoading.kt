/*
 * Negates the imported isLoading check on a podcast details refresh state, giving true when no
 * refresh load is in progress.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading

internal fun isNotLoading(state: RefreshLoadingState<out PodcastDetailsWithAccess>): Boolean {
    return !(state.isLoading)
}
