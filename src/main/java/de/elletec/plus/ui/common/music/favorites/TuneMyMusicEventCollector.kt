/*
 * Handles each TuneMyMusic load event: a success carrying a URL opens it externally, while a
 * missing URL or an error shows a retry snackbar. Both outcomes clear the chips loading flag, and
 * other event kinds change nothing. Every event is then forwarded downstream as Unit.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.ui.common.music.common.SnackBarMessage
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TuneMyMusicEventCollector(
    private val collector: FlowCollector<Unit>,
    private val model: FavoritesMusicLibraryViewModel,
) : FlowCollector<LoadEvent<TuneMyMusic>> {
    override suspend fun emit(value: LoadEvent<TuneMyMusic>) {
        when (value) {
            is LoadEvent.Success -> {
                // emit returns Unit, which is non-null, so the elvis fallback runs only when url
                // is null.
                value.data.url?.let { url ->
                    model
                        .mobileNavigationFlow
                        .emit(NavigationTarget.Mobile.ExternalUrl(url))
                } ?: model.snackBarMessageFlow.emit(SnackBarMessage.RETRY)
                // This runs after either branch, so loading stops whether or not a URL arrived.
                model._onLoadingChipsFlow.emit(false)
            }

            is LoadEvent.Error -> {
                model.snackBarMessageFlow.emit(SnackBarMessage.RETRY)
                model._onLoadingChipsFlow.emit(false)
            }

            else -> {}
        }
        collector.emit(Unit)
    }
}
