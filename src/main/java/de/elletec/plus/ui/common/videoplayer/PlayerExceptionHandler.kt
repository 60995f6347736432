/*
 * Reports an uncaught throwable, saves a crash record and then ends the process. uncaughtException
 * runs sendError first, which logs the throwable wrapped with the player params and sends a player
 * initialization error code. It then awaits saveAppCrashUseCase and finally calls shutdown with
 * status 1. Each use-case call runs in runBlocking, so the crashing thread waits for it to finish.
 * shutdown defaults to exitProcess.
 */
package de.elletec.plus.ui.common.videoplayer

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.app.crash.SaveAppCrashUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

/**
 * Exception handler that tries to handle uncaught player crashes.
 */
class PlayerExceptionHandler(
    private val logger: Logger,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val saveAppCrashUseCase: SaveAppCrashUseCase,
    private val playerParams: VideoPlayerParamsParcel?,
    private val shutdown: (Int) -> Unit = ::exitProcess,
) : Thread.UncaughtExceptionHandler {

    fun sendError(throwable: Throwable) {
        logger.reportError(
            Exception(
                "${throwable.message} $playerParams",
                throwable,
            ),
            null,
        )

        runBlocking {
            val contentId = playerParams?.id
            // Without params or an id, the same error code is sent with no Rrn attached.
            if (contentId != null) {
                sendErrorLogUseCase(ErrorCode.W10002_PlayerInitializationError, Rrn(contentId))
            } else {
                sendErrorLogUseCase(ErrorCode.W10002_PlayerInitializationError)
            }
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        sendError(throwable)
        runBlocking {
            saveAppCrashUseCase()
        }
        // Called last, so that the error log and the crash record are finished before the process
        // stops.
        shutdown(1)
    }
}
