/*
 * Feeds a profile's playlist load stream, taken from the repository's allPlaylistsFlow, into an
 * existing collector of load events.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<LoadEvent<List<Playlist>>>.transformProfilePlaylists(profile: Profile?, impl: MusicOfflineRepositoryImpl) {
    // emitAll suspends until that flow completes.
    this.emitAll(impl.allPlaylistsFlow(profile))
}
