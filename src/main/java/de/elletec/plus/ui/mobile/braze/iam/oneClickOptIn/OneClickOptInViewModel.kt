/*
 * Holds the checkbox state for a one-click opt-in in-app message and sends each toggle to the
 * opt-in use case. applyOriginalData seeds the state from the message's three optional opt-ins.
 * onEvent then flips one checkbox and launches a request that sets only that opt-in, leaving the
 * other two fields null. The UI reads uiState, while writes go only through mutableUiState.
 */
package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.braze.SetBrazeAccountOptInUseCase
import de.elletec.plus.functionality.core.braze.entities.BrazeOptIn
import de.elletec.plus.ui.common.braze.iam.data.CustomInAppMessage
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class OneClickOptInViewModel @Inject constructor(
    val optInUseCase: SetBrazeAccountOptInUseCase,
) : ViewModel() {
    /**
     * Private writable flow. uiState exposes the same values read-only, so only this class can
     * change them.
     */
    private val mutableUiState = MutableStateFlow(OneClickOptInState())
    val uiState: StateFlow<OneClickOptInState> = mutableUiState.asStateFlow()

    /**
     * Replaces any earlier state first, so values from a previous message never leak in. An opt-in
     * that is null keeps the values of a fresh OneClickOptInState.
     */
    fun applyOriginalData(originalData: CustomInAppMessage.OneClickOptInInAppMessage) {
        // reset states
        mutableUiState.value = OneClickOptInState()

        // A null isSet means unchecked and a null index falls back to 1. For example, isSet = true
        // with index = null gives checked at position 1.
        originalData.insiderOptIn?.let {
            mutableUiState.update { state ->
                state.copy(
                    insiderIsChecked = it.isSet ?: false,
                    insiderPosition = it.index ?: 1,
                )
            }
        }

        // Same mapping for marketingOptIn, with a fallback position of 2.
        originalData.marketingOptIn?.let {
            mutableUiState.update { state ->
                state.copy(
                    personalizedMessagesIsChecked = it.isSet ?: false,
                    personalizedMessagePosition = it.index ?: 2,
                )
            }
        }

        // Same mapping for bedataOptIn, with a fallback position of 3.
        originalData.bedataOptIn?.let {
            mutableUiState.update { state ->
                state.copy(
                    extendedSuggestionsIsChecked = it.isSet ?: false,
                    extendedSuggestionsPosition = it.index ?: 3,
                )
            }
        }
    }

    fun onEvent(event: OneClickOptInUiEvent) {
        // Every branch updates the state at once, before its request is launched.
        when (event) {
            is OneClickOptInUiEvent.ExtendedSuggestionsToggled -> {
                mutableUiState.update {
                    it.copy(extendedSuggestionsIsChecked = event.value)
                }
                // send the changed opt-in and wait for its result
                viewModelScope.launch {
                    // The change goes out as bertelsmannDataTransfer. collect() runs the flow to
                    // its end, filter keeps only Result events, and their values are discarded.
                    // The coroutine is cancelled along with viewModelScope.
                    optInUseCase.execute(
                        BrazeOptIn(
                            marketingEmails = null,
                            insiderEmails = null,
                            bertelsmannDataTransfer = event.value,
                        ),
                    ).filter { it is LoadEvent.Result<*> }
                        .collect()
                }
            }
            is OneClickOptInUiEvent.InsiderToggled -> {
                mutableUiState.update {
                    it.copy(insiderIsChecked = event.value)
                }
                // send the changed opt-in and wait for its result
                viewModelScope.launch {
                    // Only insiderEmails carries the new value.
                    optInUseCase.execute(
                        BrazeOptIn(
                            marketingEmails = null,
                            insiderEmails = event.value,
                            bertelsmannDataTransfer = null,
                        ),
                    ).filter { it is LoadEvent.Result<*> }
                        .collect()
                }
            }
            is OneClickOptInUiEvent.PersonalizedMessagesToggled -> {
                mutableUiState.update {
                    it.copy(personalizedMessagesIsChecked = event.value)
                }
                // send the changed opt-in and wait for its result
                viewModelScope.launch {
                    // Only marketingEmails carries the new value.
                    optInUseCase.execute(
                        BrazeOptIn(
                            marketingEmails = event.value,
                            insiderEmails = null,
                            bertelsmannDataTransfer = null,
                        ),
                    ).filter { it is LoadEvent.Result<*> }
                        .collect()
                }
            }
        }
    }
}
