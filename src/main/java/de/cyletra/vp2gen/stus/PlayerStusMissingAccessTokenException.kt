/*
 * Raised for a 404 when no access token was sent, since the cause is then ambiguous.
 */
package de.cyletra.vp2gen.stus

class PlayerStusMissingAccessTokenException :
    PlayerStusException(
        "No access token was used to fetch stus manifest. " +
            "Either an access token is necessary for this resource or the resource does not exist."
    )
