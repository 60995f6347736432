/*
 * Turns the Deezer token query result into a DeezerAuthToken, or null when the response has no
 * token object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthToken
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetDeezerTokenQuery

internal fun GetDeezerTokenQuery.Data.toDeezerAuthToken(): DeezerAuthToken? {
    // Each missing field falls back to a default instead of failing; for example, a null guest
    // becomes false and a null expiresIn becomes 0.
    return getDeezerToken?.let {
        DeezerAuthToken(
            token = it.token ?: "",
            isGuest = it.guest ?: false,
            expiresIn = it.expiresIn ?: 0,
            showGeoBlockingMessage = it.geoPermissions?.geoblockingMessage ?: false
        )
    }
}
