/*
 * Casts each incoming value to List<String>, pairs it with the model's current artistName and
 * forwards that Pair to the wrapped collector.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import kotlinx.coroutines.flow.FlowCollector

class MusicContextMenuViewModelSpecialMapCollector<T> constructor(
    private val collector: FlowCollector<Pair<List<String>,String?>>,
    private val model: MusicContextMenuViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Pair( value as List<String>, model.contextMenuParams.artistName))
}
