/*
 * Defines the contract of the dialog's view model: a flow of states, two user callbacks and a
 * factory for the implementation. State starts as Initial. Once content exists, it carries the
 * profile, which may be null, a pending event and the original navigation arguments.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.coroutines.flow.Flow

internal interface DeleteDownloadViewModel {

    sealed class State {
        object Initial: State()
        data class Content(
            val profile: Profile?,
            val event: Event,
            val navArgs: DeleteDownloadFragmentArgs
        ) : State()
    }

    sealed class Event {
        object None : Event()
        object ShowDeletionMessage : Event()
    }

    val state: Flow<State>

    fun onCancelOrDeleteClick()
    fun onConfirmEvent()

    class Factory(
        private val assistedFactory: DeleteDownloadViewModelAssistedFactory,
        private val navArgs: DeleteDownloadFragmentArgs
    ) : ViewModelProvider.Factory {
        // Ignores modelClass and always returns the assisted-factory result, so it works only for
        // requests of DeleteDownloadViewModelImpl or one of its supertypes.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return assistedFactory.createViewModel(navArgs) as T
        }
    }
}
