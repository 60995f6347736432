package de.cyletra.vp2gen.zenvotor

/**
 * Stops non-linear ad: handles non-linear ad stop in the controller.
 */
internal suspend fun ZenvotorController.stopNonLinearAd() {
	// Declared suspend, so callers must already be in a coroutine.
	this.nonLinearAdController.handleNonLinearAdStop()
}
