/*
 * Lists the token states that the repository's observeAuthenticationState flow emits.
 */
package de.elletec.plus.functionality.player.deezerauth.entities

enum class DeezerAuthTokenState {
    UP_TO_DATE,
    INVALID,
    AUTHENTICATION_IN_PROGRESS,
}
