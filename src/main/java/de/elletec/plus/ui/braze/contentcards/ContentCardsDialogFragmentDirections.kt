package de.elletec.plus.ui.braze.contentcards

/**
 * Empty directions holder for [ContentCardsDialogFragment].
 */
class ContentCardsDialogFragmentDirections {
    /**
     * Empty companion, so extension members can be declared on the class.
     */
    companion object
}
