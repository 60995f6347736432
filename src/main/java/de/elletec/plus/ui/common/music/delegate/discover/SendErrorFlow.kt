/*
 * Wraps an optional-error flow so values reach collectors unchanged while non-null ones are logged
 * via the delegate.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that sends an error log if one is emitted.
 */
internal class SendErrorFlow(
	private val flow: Flow<AppError?>,
	private val impl: MusicDiscoverPageDelegateImpl,
	private val code: ErrorCode
) : Flow<AppError?> {

	override suspend fun collect(collector: FlowCollector<AppError?>) {
		// Each collect wraps its own collector, so every collector triggers its own logging.
		flow.collect(SendErrorCollector(collector, impl, code))
	}
}
