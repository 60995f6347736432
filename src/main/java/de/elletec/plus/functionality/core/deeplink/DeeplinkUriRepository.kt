/*
 * Declares the deeplink routing contract. It covers path classification checks, a toggle and geo
 * based enablement check, resolution of a uri into a deeplink backstack as a stream of load
 * events, and lookup of watch content by rrn.
 */
package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.entities.videodetails.WatchUrl
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface DeeplinkUriRepository {
    fun isEnabledForUri(uri: String, toggles: DeeplinkToggleSet, isGeoBlocked: Boolean?): Flow<Boolean>
    fun observeAuthenticatedDeeplink(
        uri: String,
        toggles: DeeplinkToggleSet,
        isLoggedIn: Boolean?,
        isGeoBlocked: Boolean?
    ): Flow<LoadEvent<Deeplink>>

    /**
     * Maps one path segment to the id part used for rrn lookups.
     */
    fun resolvePathComponent(uriPathComponent: String): String

    fun isLivePath(uriPathComponent: String): Boolean
    fun isSpecialsPath(uriPathComponent: String): Boolean
    fun isPodcastPath(uriPathComponent: String): Boolean
    fun isWatchPath(uriPathComponent: String): Boolean
    fun isMusicPath(uriPathComponent: String): Boolean
    fun isDeeplink(deeplink: String): Boolean
    fun observeContentByRrn(rrn: String): Flow<LoadEvent<WatchUrl>>
}
