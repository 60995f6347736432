package de.elletec.plus.functionality.shared.core.telekom.ssi.data

/**
 * Sets the partner login preference to `true` and then calls [emitRefresh].
 */
internal suspend fun TelekomSsiStateManagerImpl.enablePartnerLogin() {
	// setValue is awaited first, so the refresh is only emitted after the write returns.
	settingsRepository.partnerLoginPreference().setValue(true)
	emitRefresh()
}
