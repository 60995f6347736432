/*
 * Turns each AppError from upstream into a single DoNothing command. Before emitting, it sends an
 * error log through the manager when the device type is not a mobile one.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class DoNothingCollector(
    private val collector: FlowCollector<TelekomSsiStateManagerImpl.TelekomSsiCommand.DoNothing>,
    private val manager: TelekomSsiStateManagerImpl,
) : FlowCollector<AppError> {

    override suspend fun emit(input: AppError) {
        if (!DeviceUtils.isMobileDevice(type = manager.deviceType)) {
            manager.sendErrorLogUseCase.sendErrorLog(
                code = ErrorCode.G30101_NotPossibleToFetchThePartnerTokenForLogin
            )
        }
        // Emitted for every error on any device, so downstream gets one command for each error.
        collector.emit(TelekomSsiStateManagerImpl.TelekomSsiCommand.DoNothing)
    }
}
