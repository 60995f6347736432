/*
 * A single shared exception instance, reporting that no geo-blocking access token could be
 * retrieved.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking.exception

import de.cyletra.vp2gen.exception.PlayerException

object PlayerGeoBlockingMissingAccessTokenException : PlayerException(
    "Could not retrieve access token for geo blocking."
)
