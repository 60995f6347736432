package de.cyletra.vp2gen.zenvotor

/**
 * Initializes the Zenvotor core by delegating to the controller.
 */
internal suspend fun ZenvotorController.initializeZenvotorCore() {
	// Declared suspend, so callers must already be in a coroutine.
	this.initializeSmartclientcore()
}
