/*
 * Turns close clicks into one-shot events for the dialog fragment.
 */
package de.elletec.plus.ui.mobile.telekom.ssi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TelekomSsiCompleteProfileDialogViewModel @Inject constructor() : ViewModel() {
    private val closeEvents = MutableSharedFlow<Unit>()

    /**
     * produceIn starts collecting the shared flow as soon as the view model is built and holds
     * emissions in a channel until they are received, and receiveAsFlow hands each event to a
     * single collector.
     */
    val events: Flow<Unit> = closeEvents.produceIn(viewModelScope).receiveAsFlow()

    fun onCloseClicked() {
        viewModelScope.launch {
            closeEvents.emit(Unit)
        }
    }
}
