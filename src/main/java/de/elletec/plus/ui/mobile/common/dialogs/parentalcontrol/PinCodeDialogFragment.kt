/*
 * A PIN dialog that forwards every edit of the code field to the view model and draws each state
 * the view model emits. Entry is turned off while the PIN is being validated or locked by a
 * timeout. Wrong PINs show how many tries are left. A valid PIN sends a fragment result to the
 * caller and closes the dialog. On an error the dialog stays open under the error dialog, and that
 * dialog's retry result clears the field.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.PinCodeErrorType
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogUiEvent
import de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogViewModel
import de.elletec.plus.ui.common.parentalcontrol.PinCodeDialogViewState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentPinCodeDialogBinding
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections

/**
 * Asks for the youth-protection PIN. A valid PIN answers the caller with the action to continue
 * (and the player config it brought); a failed check opens the PIN service error dialog, whose
 * retry clears the entry.
 */
@AndroidEntryPoint
class PinCodeDialogFragment : Hilt_PinCodeDialogFragment<FragmentPinCodeDialogBinding>() {

    /**
     * Holds the pinOkAction and playerConfig that come back to the caller in the valid-PIN result.
     */
    private val args by navArgs<PinCodeDialogFragmentArgs>()

    private val viewModel: PinCodeDialogViewModel by viewModels()

    override fun createBinding() = FragmentPinCodeDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Clearing the field, as the Retry and Timeout states and the retry listener do, also
            // fires this watcher, so the view model gets an empty code each time; a null Editable
            // is sent as an empty string too.
            cvPinCode.doAfterTextChanged { viewModel.onUiEvent(PinCodeDialogUiEvent.EnteredPinCode(it?.toString().orEmpty())) }
            btnCancelPinCode.setOnClickListener { dismiss() }
            tvDialogFootnote.setOnClickListener { viewModel.onUiEvent(PinCodeDialogUiEvent.CreatePinCode) }
        }
        // The key must match the one the PIN error dialog sets its result under, or retry would
        // leave the old digits in the field.
        setFragmentResultListener("result_listener_key_pin_code_error_retry") { _, _ ->
            binding.cvPinCode.text?.clear()
        }
        // Each emitted state is drawn from scratch by render, so the order of its first two steps
        // matters.
        observeWithFragment(viewModel.state, ::render)
    }

    private fun render(state: PinCodeDialogViewState) = with(binding) {
        // Any state other than Validating or Timeout enables the field again, so leaving a timeout
        // brings input back.
        cvPinCode.isEnabled = state !is PinCodeDialogViewState.Validating && state !is PinCodeDialogViewState.Timeout
        // Hidden first so that a state which sets no error text, such as Typing after
        // TypingWithRetry, leaves no stale message behind.
        tvError.isVisible = false
        when (state) {
            PinCodeDialogViewState.ValidPin -> {
                // The action goes across as its enum ordinal under the same key as the result, so
                // the receiver has to index that same enum to get it back.
                setFragmentResult(
                    "result_listener_key_pin_code_valid",
                    bundleOf(
                        "result_listener_key_pin_code_valid" to args.pinOkAction.ordinal,
                        "result_listener_key_pin_code_valid_player_config" to args.playerConfig,
                    ),
                )
                // Dismissed only after the result is set, so the caller's listener has it once the
                // dialog is gone.
                dismiss()
            }

            // The dialog is not dismissed here; it stays underneath so the retry result can clear
            // its field.
            PinCodeDialogViewState.Error ->
                findNavController().navigate(NavMainGraphDirections.actionToPinCodeErrorDialogFragment(PinCodeErrorType.DEFAULT))

            is PinCodeDialogViewState.Retry -> {
                cvPinCode.text?.clear()
                tvError.isVisible = true
                // remaining is both the plural quantity and the format argument: with remaining =
                // 1 the "one" form is picked, with 2 the "other" form, and each shows the number.
                tvError.text = resources.getQuantityString(R.plurals.watch_pin_code_wrong_pin, state.remaining, state.remaining)
            }

            is PinCodeDialogViewState.TypingWithRetry -> {
                tvError.isVisible = true
                tvError.text = resources.getQuantityString(R.plurals.watch_pin_code_wrong_pin, state.remaining, state.remaining)
            }

            is PinCodeDialogViewState.Timeout -> {
                cvPinCode.text?.clear()
                tvError.isVisible = true
                // The countdown from the state fills the timeout message; the field was cleared
                // and is disabled for as long as this state lasts.
                tvError.text = getString(R.string.watch_pin_code_timeout, state.countdown)
            }

            is PinCodeDialogViewState.CreatePinCode -> navigationHandler.onNavigate(state.createPin)

            // These states need no work beyond the enabled flag and the hidden error set above.
            PinCodeDialogViewState.Default,
            PinCodeDialogViewState.Typing,
            PinCodeDialogViewState.Validating,
            -> Unit
        }
    }
}
