/*
 * Adapts a boolean collector to accept dark-mode settings, forwarding true for ON and false for
 * every other setting.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting

import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeCollector(
	private val collector: FlowCollector<Boolean>
) : FlowCollector<DarkModeSetting> {
	override suspend fun emit(value: DarkModeSetting) {
		collector.emit(value == DarkModeSetting.ON)
	}
}
