/*
 * Feeds a profile's album load stream into an existing collector of load events.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<LoadEvent<List<Album>>>.transformProfileAlbums(profile: Profile?, impl: MusicOfflineRepositoryImpl) {
    // Forwards Loading and then the events that follow it, in order.
    this.emitAll(impl.albumsFlow(profile))
}
