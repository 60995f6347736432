/*
 * Forwards optional app errors downstream, first sending an error log with the given code for each
 * non-null one.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError

import kotlinx.coroutines.flow.FlowCollector

internal class SendErrorCollector(
	private val collector: FlowCollector<AppError?>,
	private val impl: MusicDiscoverPageDelegateImpl,
	private val code: ErrorCode
) : FlowCollector<AppError?> {

	override suspend fun emit(value: AppError?) {
		if (value != null) {
			impl.sendErrorLogUseCase.sendErrorLog(code)
		}

		// Runs for null too, and only after logging, so every value is passed on.
		collector.emit(value)
	}
}
