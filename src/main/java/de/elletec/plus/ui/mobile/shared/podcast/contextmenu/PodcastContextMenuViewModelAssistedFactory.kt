/*
 * Dagger implements this factory, and create passes the runtime menu parameters into the view
 * model's assisted constructor.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

import dagger.assisted.AssistedFactory
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams

@AssistedFactory
interface PodcastContextMenuViewModelAssistedFactory {
    fun create(podcastContextMenuParams: PodcastContextMenuParams): PodcastContextMenuViewModel
}
