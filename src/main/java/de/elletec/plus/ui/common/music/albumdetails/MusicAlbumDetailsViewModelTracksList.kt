/*
 * Copies each track, setting matchesQuery only where its id exactly equals the query string.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Track

internal suspend fun List<Track>.markTracksByQuery(query: String) =
    map {
        val matchesQueryParam = it.id == query
        it.copy(matchesQuery = matchesQueryParam)
    }
