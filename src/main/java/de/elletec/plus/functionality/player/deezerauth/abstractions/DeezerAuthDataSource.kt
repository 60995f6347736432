/*
 * Contract for Deezer logout plus suspend login and session-map fetching that return LoadEvent
 * results.
 */
package de.elletec.plus.functionality.player.deezerauth.abstractions

import de.elletec.plus.utils.core.loading.LoadEvent

interface DeezerAuthDataSource {
    fun logout()
    suspend fun authenticate(partnerToken: String): LoadEvent<Unit>

    suspend fun fetchSessionMap(): LoadEvent<Map<String, String>>
}
