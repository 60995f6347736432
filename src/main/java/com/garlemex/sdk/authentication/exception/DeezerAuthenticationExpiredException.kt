package com.garlemex.sdk.authentication.exception

/**
 * Exception thrown when the authentication token has expired.
 *
 * Renew the authentication by calling [com.garlemex.sdk.authentication.DeezerAuthentication.authenticate] with a new JWT token.
 */
public class DeezerAuthenticationExpiredException internal constructor() : Exception() {
    /**
     * The text is fixed rather than passed in. This class extends Exception, not the sealed
     * AuthenticationException, so it is not one of its subtypes.
     */
    public override val message: String
        get() =
            "The authentication token has expired, " +
                "please renew it before executing new authenticated calls on the Deezer SDK"
}
