package de.cyletra.player.pppdata.streamcheck

/**
 * A possible reason why the check has failed.
 */
@Deprecated("Only for PPR+")
enum class CheckError {
    /**
     * The check request sent to the API was malformed.
     */
    BadRequest,

    /**
     * No access token was provided.
     */
    MissingToken,

    /**
     * The token that was used for authentication was invalid.
     */
    InvalidToken,

    /**
     * There aren't enough stream slots free.
     */
    TooManyConcurrentUsers,

    /**
     * Any other unknown error response (e.g. server-side ones).
     */
    Unknown
}
