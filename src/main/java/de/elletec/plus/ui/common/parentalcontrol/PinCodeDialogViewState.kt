/*
 * States a PIN code dialog can be in, from idle, typing and validating to an accepted PIN, an
 * error, retries left, a timeout countdown, or a navigation target for creating a PIN.
 */
package de.elletec.plus.ui.common.parentalcontrol

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

sealed class PinCodeDialogViewState {

    object Default : PinCodeDialogViewState()

    object Validating : PinCodeDialogViewState()

    object ValidPin : PinCodeDialogViewState()

    object Error : PinCodeDialogViewState()

    data class Retry(val remaining: Int) : PinCodeDialogViewState()

    data class Timeout(val countdown: Int) : PinCodeDialogViewState()

    data class CreatePinCode(val createPin: NavigationTarget) :
        PinCodeDialogViewState()

    object Typing : PinCodeDialogViewState()

    data class TypingWithRetry(val remaining: Int) : PinCodeDialogViewState()
}
