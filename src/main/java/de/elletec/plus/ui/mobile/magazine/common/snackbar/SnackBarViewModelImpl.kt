/*
 * Publishes Int messages through a shared flow with no replay or buffer: emitMessage suspends
 * until current collectors take each value, and values sent with none are dropped.
 */
package de.elletec.plus.ui.mobile.magazine.common.snackbar

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SnackBarViewModelImpl : SnackBarViewModel {
    private val _messageFlow = MutableSharedFlow<Int>()
    override val messageFlow: SharedFlow<Int> = _messageFlow

    suspend fun emitMessage(message: Int) {
        _messageFlow.emit(value = message)
    }
}
