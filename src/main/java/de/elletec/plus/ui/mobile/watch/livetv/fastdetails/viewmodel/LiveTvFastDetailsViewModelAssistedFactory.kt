/*
 * Lets Dagger build the view model with the channel identifier supplied at runtime.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface LiveTvFastDetailsViewModelAssistedFactory {
    fun create(channelRrn: String): LiveTvFastDetailsViewModel
}
