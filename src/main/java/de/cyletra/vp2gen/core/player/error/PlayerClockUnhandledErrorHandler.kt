/*
 * Takes throwables caught by clock handlers and, in a launched coroutine, either reports them or
 * passes them to the registered handlers. A mutex makes each check and update run one at a time. A
 * bounded, newest-first list of recent errors skips a throwable instance that was already handled.
 */
package de.cyletra.vp2gen.core.player.error

import de.cyletra.vp2gen.core.player.PlayerUncaughtExceptionHandler
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlayerClockUnhandledErrorHandler(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val coroutineScope: CoroutineScope,
    private val maxSize: Int = 10,
) {
    /**
     * Compared by identity, so an equal but distinct throwable is still handled.
     */
    private val lastErrors = mutableListOf<Throwable>()
    private val exceptionHandlers = mutableListOf<PlayerUncaughtExceptionHandler>()
    private val errorMutex = Mutex()

    /**
     * Inserts at the front and evicts the oldest; with maxSize 10, the 11th error removes the
     * first one added.
     */
    private fun addToErrors(error: Throwable) {
        lastErrors.add(0, error)
        if (lastErrors.size > maxSize) {
            lastErrors.removeAt(lastErrors.lastIndex)
        }
    }

    fun handleUnhandledError(throwable: Throwable) {
        // The calling dispatch thread returns at once; the work runs later in coroutineScope.
        coroutineScope.launch {
            errorMutex.withLock {
                if (!lastErrors.any {
                        it === throwable
                    }) {
                    addToErrors(throwable)
                    // Two or more handlers only leave a warning breadcrumb; every handler still
                    // gets the throwable.
                    if (exceptionHandlers.size >= 2) {
                        errorReportingProvider.leaveBreadcrumb("CbcClock: Warning ${exceptionHandlers.size} exceptionHandler registered in CBCClock.")
                    }
                    if (exceptionHandlers.isEmpty()) {
                        errorReportingProvider.leaveBreadcrumb("CbcClock: no registered CbcUncaughtExceptionHandlers.")
                        errorReportingProvider.report(throwable)
                    } else {
                        exceptionHandlers.forEach { handler ->
                            handler.handleUncaught(throwable)
                        }
                    }
                }
            }
        }
    }

    fun registerExceptionHandler(
        handler: PlayerUncaughtExceptionHandler,
    ) {
        // Duplicates are kept, so a handler added twice is called twice per error.
        exceptionHandlers.add(handler)
    }

    fun unRegisterExceptionHandler(
        handler: PlayerUncaughtExceptionHandler,
    ) {
        // Removes a single occurrence of a handler that was added more than once.
        exceptionHandlers.remove(handler)
    }

}
