/*
 * Backs the delete-download dialog by combining the selected profile flow with a private event
 * flow into one State.Content that also carries the navigation arguments. The state starts as
 * State.Initial and is collected eagerly in viewModelScope. A delete click cancels and deletes the
 * audiobook named by navArgs.rrn for the current profile, then emits ShowDeletionMessage.
 * Confirming resets the event to None.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload.DeleteDownloadViewModel.Event
import de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload.DeleteDownloadViewModel.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class DeleteDownloadViewModelImpl @AssistedInject constructor(
    @Assisted private val navArgs: DeleteDownloadFragmentArgs,
    private val cancelAndDeleteAudiobookDownloadUseCase: CancelAndDeleteAudiobookDownloadUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
) : ViewModel(),
    DeleteDownloadViewModel {
    /**
     * As a StateFlow this drops an emit equal to its current value, so a second
     * ShowDeletionMessage without a None in between produces no new state.
     */
    private val eventFlow = MutableStateFlow<Event>(Event.None)

    /**
     * Eager sharing keeps the combined state current even with no collector, which
     * onCancelOrDeleteClick needs because it reads state.value.
     */
    override val state: StateFlow<State> = getSelectedProfileUseCase
        .getSelectedProfile()
        .combine(eventFlow, ::toState)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            State.Initial
        )

    private fun toState(
        profile: Profile?,
        event: Event,
    ): State = State.Content(profile, event, navArgs)

    override fun onConfirmEvent() {
        viewModelScope.launch { eventFlow.emit(Event.None) }
    }

    /**
     * Does nothing while the state is still Initial or the profile is null.
     */
    override fun onCancelOrDeleteClick() {
        (state.value as? State.Content)?.profile?.let {
            cancelAndDeleteAudiobookDownloadUseCase.cancelAndDelete(Rrn(navArgs.rrn), it)

            viewModelScope.launch { eventFlow.emit(Event.ShowDeletionMessage) }
        }
    }
}
