/*
 * PlayerException for manifest transformation failures, with an optional underlying cause.
 */
package de.cyletra.vp2gen.exception

class PlayerManifestTransformationException(message: String, cause: Throwable? = null) :
    PlayerException(message, cause)
