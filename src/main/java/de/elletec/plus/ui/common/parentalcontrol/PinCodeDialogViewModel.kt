/*
 * Drives a PIN-entry dialog. onUiEvent either emits a create-PIN navigation state or stores the
 * typed PIN and, once it has four characters, checks it through IsPinCodeValidUseCase. Every
 * outcome goes out as a PinCodeDialogViewState on one StateFlow. Each wrong PIN uses up one of
 * three attempts. The third failure runs a countdown that emits Timeout states from 10 to 0, then
 * restores three attempts and the Default state. While no attempts are left, entered PINs are
 * ignored.
 */
package de.elletec.plus.ui.common.parentalcontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.youthprotection.IsPinCodeValidUseCase
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PinCodeDialogViewModel @Inject constructor(
    private val isPinCodeValidUseCase: IsPinCodeValidUseCase,
) : ViewModel() {

    /**
     * Attempts left before lockout; at 0, onUiEvent drops entries until the countdown restores it
     * to 3.
     */
    private var remainingAttempts = 3
    private var enteredPinCode: PinCode = PinCode(enteredPinCode = "")

    private val pinCodeState = MutableStateFlow<PinCodeDialogViewState>(PinCodeDialogViewState.Default)
    val state = pinCodeState.asStateFlow()

    /**
     * A cold flow built anew on each access that emits 10 down to 0, each value after a one-second
     * delay, so a full run takes about 11 seconds.
     */
    private val countdownTimer: Flow<Int>
        get() = (10 downTo 0)
            .asFlow()
            .onEach { delay(1.seconds) }

    fun onUiEvent(event: PinCodeDialogUiEvent) {
        when (event) {
            is PinCodeDialogUiEvent.EnteredPinCode -> {
                if (remainingAttempts > 0) {
                    validateEnteredPinCode(event.pinCode)
                }
            }

            PinCodeDialogUiEvent.CreatePinCode -> {
                createPinCode()
            }
        }
    }

    private fun createPinCode() = viewModelScope.launch {
        pinCodeState.emit(
            PinCodeDialogViewState.CreatePinCode(
                NavigationTarget.Mobile.ExternalUrl(
                    "https://account.streaming.example/persoenliche-daten/pin-verwalten"
                )
            )
        )
    }

    private suspend fun handleWrongPin() {
        enteredPinCode = PinCode("")
        // The timeout countdown resets this to 3 once it has finished.
        remainingAttempts = (remainingAttempts - 1).coerceIn(0, 3)

        // From 1, a wrong PIN gives 0 and starts the countdown; from 3, it gives 2 and emits
        // Retry(2).
        if (remainingAttempts <= 0) {
            startTimeoutCountdown()
        } else {
            pinCodeState.emit(PinCodeDialogViewState.Retry(remaining = remainingAttempts))
        }
    }

    private suspend fun startTimeoutCountdown() {
        // collect suspends this coroutine for the whole countdown, so the reset below runs only
        // after 0 has been emitted.
        countdownTimer.collect { timeLeftInSeconds ->
            pinCodeState.emit(PinCodeDialogViewState.Timeout(countdown = timeLeftInSeconds))
        }

        remainingAttempts = 3
        pinCodeState.emit(PinCodeDialogViewState.Default)
    }

    /**
     * Only validate the entered pin code as soon as the user has entered exactly four digits
     */
    private fun validateEnteredPinCode(enteredPinCode: String) {
        this.enteredPinCode = PinCode(enteredPinCode)

        viewModelScope.launch {
            // Only an exactly four-character PIN is checked; any other length just refreshes the
            // typing state.
            if (enteredPinCode.length == 4 && remainingAttempts >= 0) {
                validatePinCode()
            } else {
                // After one or two wrong PINs, the typing state carries the attempts left; with
                // all 3 left, plain Typing is shown.
                if (remainingAttempts in 1..2) {
                    pinCodeState.emit(
                        PinCodeDialogViewState.TypingWithRetry(remaining = remainingAttempts)
                    )
                } else {
                    pinCodeState.emit(PinCodeDialogViewState.Typing)
                }
            }
        }
    }

    private suspend fun validatePinCode() {
        pinCodeState.emit(PinCodeDialogViewState.Validating)
        // This reads the field set in validateEnteredPinCode, which holds the same four
        // characters.
        val isPinCodeValid = isPinCodeValidUseCase(enteredPinCode.toString())
        // A null result that carries an error shows the Error state; with neither a result nor an
        // error, the state stays at Validating.
        when (isPinCodeValid.dataOrNull) {
            true -> {
                pinCodeState.emit(PinCodeDialogViewState.ValidPin)
            }

            false -> {
                handleWrongPin()
            }

            else -> {
                when (isPinCodeValid.errorOrNull) {
                    null -> {
                        // Neither a result nor an error: nothing to show
                    }

                    else -> {
                        pinCodeState.emit(PinCodeDialogViewState.Error)
                    }
                }
            }
        }
    }
}
