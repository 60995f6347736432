/*
 * Maps view-model states to error logger codes, and returns null for any state that needs no code.
 */
package de.elletec.plus.ui.mobile.audiobooks.mapper

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel
import de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModel

fun toDetailErrorCode(state: AudiobookDetailsViewModel.State): ErrorCode? {
    // An Error state counts only when it has no full-screen error state. A Geoblocked state always
    // maps to the detail loading code.
    return when {
        (state is AudiobookDetailsViewModel.State.Error && state.fullScreenErrorState == null) || state is AudiobookDetailsViewModel.State.Geoblocked -> ErrorCode.A40120_AudiobookDetailLoadingError
        else -> null
    }
}

fun toCreditRedeemErrorCode(state: CreditRedeemDialogViewModel.State): ErrorCode? {
    // Insufficient credits gets its own code, separate from the general redeem error.
    return when (state) {
        is CreditRedeemDialogViewModel.State.Error -> ErrorCode.A41000_GeneralRedeemError
        is CreditRedeemDialogViewModel.State.InsufficientCredits -> ErrorCode.A41010_RedeemErrorInsufficientCredits
        else -> null
    }
}
