package de.cyletra.player.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Generic error handler to report uncaught player exceptions.
 *
 * @param builder Provides access to ErrorReportingProvider
 */
class PlayerVideoErrorHandler(private val builder: PlayerVideoBuilder) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Every uncaught exception in a coroutine with this context element goes to the reporting
     * provider; nothing is rethrown here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        builder.errorReportingProvider.report(exception)
    }
}
