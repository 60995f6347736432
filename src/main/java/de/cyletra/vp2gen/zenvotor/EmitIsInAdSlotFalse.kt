/*
 * Emits false on the controller's in-ad-slot flow, so callers must be in a coroutine.
 */
package de.cyletra.vp2gen.zenvotor

suspend fun ZenvotorController.emitIsInAdSlotFalse() {
    zenvotorIsInAdSlotStateFlow.emit(false)
}
