/*
 * Defines three redeem outcomes as singletons, so a `when` over them can be exhaustive.
 */
package de.elletec.plus.functionality.audiobooks.entities

sealed interface RedeemAudiobookResponse {
    object Success : RedeemAudiobookResponse
    object InsufficientBalance : RedeemAudiobookResponse
    object GeneralError : RedeemAudiobookResponse
}
