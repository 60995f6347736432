package de.cyletra.player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PlayerErrorCodeProvider {

    /**
     * No replay or buffer, so codes posted without an active collector are dropped.
     */
    private val errors = MutableSharedFlow<ErrorCode>()
    val errorCodes: Flow<ErrorCode> = errors.asSharedFlow()

    suspend fun postErrorCode(errorCode: Int) {
        errors.emit(ErrorCode(errorCode))
    }
}
