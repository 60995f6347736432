package de.cyletra.vp2gen.zenvotor

/**
 * Emits ad slot entered: set state flow to true.
 */
internal suspend fun ZenvotorController.emitAdSlotEntered() {
	// True marks being inside an ad slot; exit resets it.
	this.zenvotorIsInAdSlotStateFlow.emit(true)
}
