/*
 * Events from the PIN dialog: a typed PIN, or a request to create a PIN.
 */
package de.elletec.plus.ui.common.parentalcontrol

sealed class PinCodeDialogUiEvent {
    data class EnteredPinCode(val pinCode: String) : PinCodeDialogUiEvent()
    object CreatePinCode : PinCodeDialogUiEvent()
}
