package de.cyletra.vp2gen.zenvotor

/**
 * Releases and cleans up resources: removes listeners, releases the player facade and clears references.
 */
internal fun ZenvotorController.releaseResources() {
	playbackListener?.let { player.removeListener(it) }
	// The facade is detached from player and error provider before release.
	playerFacade?.let {
		player.removeListener(it)
		coreErrorProvider.unregisterPlayerCoreErrorListener(it)
	}
	adProgressObserver?.removeAdListener(adProgressListener)
	playerFacade?.release()
	// Cleared so a second call skips every facade step.
	playerFacade = null
	playerView = null
}
