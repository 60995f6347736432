/*
 * Reduces the redeem mutation result to Success, InsufficientBalance or GeneralError. A null
 * result, or a null or empty error list, counts as success.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import de.elletec.plus.functionality.audiobooks.entities.RedeemAudiobookResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RedeemAudiobookMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalanceErrorCode

internal fun RedeemAudiobookMutation.Data.toRedeemAudiobookResponse(): RedeemAudiobookResponse =
    redeemAudiobook.let {
        when {
            // This check must come before hasErrors, because an insufficient-balance error also
            // makes hasErrors true.
            it.hasInsufficientBalanceError() -> RedeemAudiobookResponse.InsufficientBalance
            it.hasErrors() -> RedeemAudiobookResponse.GeneralError
            else -> RedeemAudiobookResponse.Success
        }
    }

private fun RedeemAudiobookMutation.RedeemAudiobook?.hasInsufficientBalanceError() =
    this?.errors?.any { it.code == AudiobookAccountBalanceErrorCode.INSUFFICIENT_BALANCE } == true

private fun RedeemAudiobookMutation.RedeemAudiobook?.hasErrors() =
    !this?.errors.isNullOrEmpty()
