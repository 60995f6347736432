/*
 * IllegalStateException with a fixed message: the user may not watch the requested data.
 */
package de.cyletra.vp2gen.geoblocking.model

class PlayerGeoBlockingUnauthorizedException : IllegalStateException("The user is not allowed to watch the requested data.")
