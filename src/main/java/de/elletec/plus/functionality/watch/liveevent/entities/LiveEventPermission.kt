/*
 * Wraps an optional permission string, and maps the known permission strings to a media tier.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

import de.elletec.plus.entities.common.MediaTier

@JvmInline
value class LiveEventPermission(
    val requiredPermission: String?
)

/**
 * A null or unmatched permission yields NOT_AVAILABLE.
 */
fun mediaTierOf(permission: String?) = when (permission) {
    "liveeventAccessToFreeTv" -> MediaTier.FREE
    "liveeventAccessToPayTv" -> MediaTier.PREMIUM
    else -> MediaTier.NOT_AVAILABLE
}
