package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Written from its callers (the context menu's track favourite add / remove): the favourite state of the tracks
 * changed in this session, by track id, for the screens that show a track (player, queue).
 */
@Singleton
class MusicTrackFavoritesLocalCache @Inject constructor() {

    private val favorites = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    val trackFavorites: StateFlow<Map<String, Boolean>> = favorites

    /** A loaded favourite result sets its track's state; loading and errors change nothing. */
    fun add(event: LoadEvent<Track>) = put(event)

    fun remove(event: LoadEvent<Track>) = put(event)

    private fun put(event: LoadEvent<Track>) {
        if (event is LoadEvent.Success) favorites.update { it + (event.data.id to event.data.isFavorite) }
    }
}
