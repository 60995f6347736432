/*
 * Telekom partner token state: either no token, or a token with its login status.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.entities

sealed class TelekomSsiState {
    object NoTokenAvailable : TelekomSsiState()
    data class TokenAvailable(val relatedToken: String, val status: TelekomLoginStatus) : TelekomSsiState()
}
