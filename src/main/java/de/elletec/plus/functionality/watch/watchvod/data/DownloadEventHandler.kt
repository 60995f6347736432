/*
 * Callable wrapper that passes each player download event to the repository's event handling and
 * suspends until that handling finishes.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent

internal class DownloadEventHandler(private val impl: VideoDownloadRepositoryImpl) {

    suspend operator fun invoke(value: PlayerDownloadEvent) {
        impl.handleDownloadEvent(value)
    }

}
