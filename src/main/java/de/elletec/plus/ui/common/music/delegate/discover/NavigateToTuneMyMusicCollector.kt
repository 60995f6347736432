/*
 * Reacts to each load event of the tune-my-music request. A success with a URL sends an external
 * URL navigation target, a success without a URL or an error emits a retry snackbar, and other
 * events do nothing. Every event then produces one Unit downstream, whatever its outcome.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.ui.common.music.common.SnackBarMessage
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToTuneMyMusicCollector(
    private val collector: FlowCollector<Unit>,
    private val delegate: MusicDiscoverPageDelegateImpl
) : FlowCollector<LoadEvent<TuneMyMusic>> {
    override suspend fun emit(value: LoadEvent<TuneMyMusic>) {
        when (value) {
            is LoadEvent.Success -> {
                val url = value.data.url
                if (url != null) delegate.navigationChannel.send(NavigationTarget.Mobile.ExternalUrl(url))
                else delegate.refreshEvents.emit(SnackBarMessage.RETRY)
            }
            is LoadEvent.Error ->
                delegate.refreshEvents.emit(SnackBarMessage.RETRY)
            else -> Unit // Ignore
        }

        collector.emit(Unit)
    }
}
