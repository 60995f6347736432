/*
 * Discards each incoming value and emits the model's current contextMenuParams artistName instead,
 * once per upstream emission.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import kotlinx.coroutines.flow.FlowCollector

class MusicContextMenuViewModelSpecialMap2Collector<T> constructor(
    private val collector: FlowCollector<String?>,
    private val model: MusicContextMenuViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit( model.contextMenuParams.artistName)
}
