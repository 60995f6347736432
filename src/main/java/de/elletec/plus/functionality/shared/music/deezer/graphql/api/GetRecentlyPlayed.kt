package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.RecentlyPlayed
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.recentlyPlayedFromMe

/**
 * Converts the [GetRecentlyPlayedQuery.Data] into a list of [RecentlyPlayed] items,
 * or null when the response has no user.
 */
internal fun getRecentlyPlayed(
    data: GetRecentlyPlayedQuery.Data,
    errors: List<Error>
): List<RecentlyPlayed>? {
    // A missing user returns null rather than an empty list, so callers can tell the two cases
    // apart.
    val me = data.me ?: return null
    
    return recentlyPlayedFromMe(me)
}
