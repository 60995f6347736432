/*
 * A singleton exception, thrown when live tracking cannot obtain an access token.
 */
package de.cyletra.vp2gen.tracking.model

import de.cyletra.vp2gen.exception.PlayerException

/**
 * Declared as an object, so every throw site shares this one instance.
 */
object PlayerLiveTrackingMissingAccessTokenException : PlayerException(
    message = "Could not retrieve access token for live tracking." +
        "This is suspicious as the prerequirements for " +
        "the live tracking plugin are evaluated during the build method " +
        "of the PlayerPlayoutConfigurator.",
)
