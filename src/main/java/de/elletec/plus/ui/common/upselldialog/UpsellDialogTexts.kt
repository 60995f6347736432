package de.elletec.plus.ui.common.upselldialog

/**
 * Data holder class containing all the text displayed by an upsell dialog.
 *
 * @param headlineText the headline text
 * @param copyText the copy text
 * @param footnoteText the text shown below the copy in a less prominent way
 * @param closeButtonText the text which is displayed on the close button (to dismiss the dialog)
 */
data class UpsellDialogTexts(
    val headlineText: CharSequence,
    val copyText: CharSequence,
    val footnoteText: String?,
    val closeButtonText: CharSequence,
)
