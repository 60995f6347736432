/*
 * Wraps a flow of tune-my-music load events so that collecting it runs
 * NavigateToTuneMyMusicCollector, turning each event into navigation or a snackbar plus one Unit.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToTuneMyMusicFlow(
    private val flow: Flow<LoadEvent<TuneMyMusic>>,
    private val delegate: MusicDiscoverPageDelegateImpl
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(NavigateToTuneMyMusicCollector(collector, delegate))
    }
}
