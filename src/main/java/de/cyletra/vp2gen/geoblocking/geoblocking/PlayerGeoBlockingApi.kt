/*
 * Suspending checks for whether content, a live stream or a live event is allowed.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking

interface PlayerGeoBlockingApi {

    suspend fun isContentAllowed(contentId: String): Boolean

    suspend fun isLiveStreamAllowed(station: String): Boolean

    suspend fun isLiveEventAllowed(bokey: String): Boolean
}
