/*
 * Lets Dagger build the view model with a station id given by the caller.
 */
package de.elletec.plus.ui.common.videoplayer

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MusicVideoPlayerViewModelAssistedFactory {
    fun create(radioStationId: String?): MusicVideoPlayerViewModel
}
