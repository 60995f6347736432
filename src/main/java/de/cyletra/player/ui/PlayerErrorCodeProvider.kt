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

    /**
     * A code reported for the next failure in place of its own reasons; null clears it.
     */
    private var specialError: ErrorCode? = null

    fun setSpecialError(errorCode: ErrorCode?) {
        specialError = errorCode
    }

    /**
     * Posts the special code set for this failure, if any; a throwable carries no code of its own.
     */
    fun setErrorReasonsFromThrowable(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        specialError?.let { errors.tryEmit(it) }
    }
}
