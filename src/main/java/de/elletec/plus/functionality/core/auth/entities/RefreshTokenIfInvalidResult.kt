package de.elletec.plus.functionality.core.auth.entities

/**
 * Outcome of a refresh request: the stored token was still valid, or it was refreshed.
 */
enum class RefreshTokenIfInvalidResult {
    TOKEN_VALID_NO_REFRESH,
    TOKEN_INVALID_REFRESH,
}
