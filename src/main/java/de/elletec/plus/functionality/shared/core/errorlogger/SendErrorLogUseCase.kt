/*
 * Turns an error code and optional content identifier into a client error and passes it to the
 * logging repository; the code is sent as its toString text.
 */
package de.elletec.plus.functionality.shared.core.errorlogger

import javax.inject.Inject

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode

class SendErrorLogUseCase @Inject constructor(
    private val repository: ErrorLoggingRepository,
) {

    /**
     * With rrn left null, the error is logged without content, so the request built later has no
     * content part.
     */
    suspend operator fun invoke(code: ErrorCode, rrn: Rrn? = null) {
        repository.logError(ClientError(error = code.toString(), rrn))
    }
}
