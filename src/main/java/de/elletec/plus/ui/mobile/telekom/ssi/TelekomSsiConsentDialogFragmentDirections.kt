/*
 * Holds navigation directions with no actions and an empty companion object.
 */
package de.elletec.plus.ui.mobile.telekom.ssi

public class TelekomSsiConsentDialogFragmentDirections {
    public companion object
}
