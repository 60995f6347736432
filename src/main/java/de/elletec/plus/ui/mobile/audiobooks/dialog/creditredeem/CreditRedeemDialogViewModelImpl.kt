/*
 * Redeems an audiobook credit for an rrn and exposes the outcome as one state stream. The
 * submission result and the pending navigation command are combined into a State. Any state that
 * maps to an error code is logged, and the stream is held as a StateFlow that starts at Initial.
 * submitRrn and openCreditOverview read the current state to decide whether they act, and
 * dismissNavigation clears the command.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.audiobooks.entities.RedeemAudiobookResponse
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.interactor.usecases.audiobooks.RedeemAudiobookUseCase
import de.elletec.plus.ui.common.general.loading.submit.SubmitLoadingState
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.mobile.audiobooks.mapper.toCreditRedeemErrorCode
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CreditRedeemDialogViewModelImpl @Inject constructor(
    private val redeemAudiobookUseCase: RedeemAudiobookUseCase,
    private val environment: Environment,
    private val sendErrorCodeUseCase: SendErrorLogUseCase,
) : ViewModel(), CreditRedeemDialogViewModel {

    /**
     * Kept separate from the submission so a command outlives submission changes. It only becomes
     * visible through Content, meaning while the submission is Idle.
     */
    private val navigationCommands: MutableStateFlow<CreditRedeemDialogViewModel.NavigationCommand> =
        MutableStateFlow(CreditRedeemDialogViewModel.NavigationCommand.None)

    /**
     * Calling submit runs redeemFlow with the given rrn, and the progress shows up in
     * submittable.flow as a SubmitLoadingState.
     */
    private val submittable =
        createSubmittableWithParam<String, RedeemAudiobookResponse>(submit = ::redeemFlow)

    /**
     * combine re-emits whenever either source changes. For example, setting CreditOverview while
     * the submission is Loading still yields Loading, and the command stays hidden until the
     * submission is Idle.
     */
    override val state: StateFlow<CreditRedeemDialogViewModel.State> =
        combine(
            submittable.flow,
            navigationCommands,
            ::toState,
        ).map { state ->
            // Error states are reported to the error log before being passed on
            toCreditRedeemErrorCode(state)?.let { errorCode ->
                viewModelScope.launch {
                    // Logging runs in its own coroutine, so the state is not held back. Each
                    // emission that maps to a code starts one log call, including a repeated error
                    // state that is caused by a navigation change.
                    sendErrorCodeUseCase(errorCode)
                }
            }
            // Passed on unchanged, whether or not it was logged.
            state
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.InViewModel,
            initialValue = CreditRedeemDialogViewModel.State.Initial,
        )


    private fun toState(
        submitLoadingState: SubmitLoadingState<RedeemAudiobookResponse>,
        navigationCommand: CreditRedeemDialogViewModel.NavigationCommand,
    ): CreditRedeemDialogViewModel.State = when (submitLoadingState) {
        // This is the only branch where the navigation command reaches the UI.
        SubmitLoadingState.Idle -> CreditRedeemDialogViewModel.State.Content(navigationCommand)
        SubmitLoadingState.Loading -> CreditRedeemDialogViewModel.State.Loading
        is SubmitLoadingState.Error -> errorToState(submitLoadingState)
        is SubmitLoadingState.Success -> responseToState(submitLoadingState.data)
    }

    /**
     * A lost connection maps to Error, the same state as a GeneralError response. Every other
     * failure maps to TechnicalError.
     */
    private fun errorToState(error: SubmitLoadingState.Error): CreditRedeemDialogViewModel.State =
        when (error.error) {
            is CoreError.Client.NoConnection -> CreditRedeemDialogViewModel.State.Error
            else -> CreditRedeemDialogViewModel.State.TechnicalError
        }

    /**
     * Each of the three response outcomes has its own state.
     */
    private fun responseToState(data: RedeemAudiobookResponse): CreditRedeemDialogViewModel.State =
        when (data) {
            RedeemAudiobookResponse.GeneralError -> CreditRedeemDialogViewModel.State.Error
            RedeemAudiobookResponse.InsufficientBalance -> CreditRedeemDialogViewModel.State.InsufficientCredits
            RedeemAudiobookResponse.Success -> CreditRedeemDialogViewModel.State.CreditRedeemed
        }


    private fun redeemFlow(rrn: String): Flow<LoadEvent<RedeemAudiobookResponse>> =
        redeemAudiobookUseCase.redeemAudiobook(rrn)

    override fun submitRrn(rrn: String) {
        // A repeat submission made while a redeem is in flight is dropped. Any other state,
        // including an error or CreditRedeemed, allows a new submission.
        if (state.value !is CreditRedeemDialogViewModel.State.Loading) {
            submittable.submit(rrn)
        }
    }

    override fun openCreditOverview() {
        // Ignored unless the state is Content. The URL is read from the environment each time this
        // is called.
        if (state.value is CreditRedeemDialogViewModel.State.Content) {
            navigationCommands.value =
                CreditRedeemDialogViewModel.NavigationCommand.CreditOverview(environment.creditOverviewUrl)
        }
    }

    override fun dismissNavigation() {
        // Clearing the command keeps it from showing up again with the next Content emission.
        // Setting None when it is already None emits nothing, because a MutableStateFlow skips
        // equal values.
        navigationCommands.value = CreditRedeemDialogViewModel.NavigationCommand.None
    }

}
