package de.elletec.plus.ui.common.upselldialog

import androidx.annotation.DrawableRes

/**
 * Always marks the user as logged out; links and trackingId keep their defaults.
 */
internal fun UpsellDialogTexts.toUpsellDialogData(
    @DrawableRes imageRes: Int?,
): UpsellDialogUiState.Data =
    UpsellDialogUiState.Data(
        headlineText,
        copyText,
        footnoteText,
        closeButtonText,
        imageResId = imageRes,
        isLoggedIn = false,
    )
