/*
 * Exposes a dark-mode setting flow as a boolean flow; every collect call collects the source anew
 * through DarkModeCollector, mapping each setting.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeFlow(
	private val flow: Flow<DarkModeSetting>
) : Flow<Boolean> {

	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(DarkModeCollector(collector))
	}
}
