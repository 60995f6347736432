package de.cyletra.vp2gen.zenvotor

/**
 * Emits ad slot exited: set state flow to false.
 */
internal suspend fun ZenvotorController.emitAdSlotExited() {
	// False pairs with the true emitted when the slot was entered.
	this.zenvotorIsInAdSlotStateFlow.emit(false)
}
