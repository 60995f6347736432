/*
 * Declares an empty class with a member-less companion object.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

internal class ContentCardsDialogFragmentDirections {
    companion object
}
