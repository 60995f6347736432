/*
 * Relays in-app review requests: emitTrigger pushes a Unit into a shared flow with no replay or
 * buffer, so emit waits for current collectors, and the value is lost if nobody is collecting.
 */
package de.elletec.plus.functionality.core.inappreview.repository

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class InAppReviewRepository (
) {

    private val triggerFlow = MutableSharedFlow<Unit>()
    private val triggers = triggerFlow.asSharedFlow()

    fun getTriggers(): Flow<Unit> {
        return triggers
    }

    suspend fun emitTrigger() {
        triggerFlow.emit(value = Unit)
    }
}
