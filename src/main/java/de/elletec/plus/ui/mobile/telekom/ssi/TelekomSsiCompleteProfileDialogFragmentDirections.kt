/*
 * Declares no navigation actions, and its companion object has no members.
 */
package de.elletec.plus.ui.mobile.telekom.ssi

class TelekomSsiCompleteProfileDialogFragmentDirections {
    companion object {
    }
}
