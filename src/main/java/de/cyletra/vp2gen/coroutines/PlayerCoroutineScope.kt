/*
 * Provides a coroutine scope that sends uncaught failures of its coroutines to a handler instead
 * of letting them propagate. A SupervisorJob keeps one failed child from cancelling its siblings.
 * The handler resolves the remote config controller and error reporter from the Koin container
 * only when a failure arrives.
 */
package de.cyletra.vp2gen.coroutines

import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * A [CoroutineScope] that consumes all uncaught exceptions.
 * [CancellationException]s are only logged; other exceptions are reported
 * via the error reporting provided in [PlayerCoreKoinContext], unless
 * Bugsnag is disabled in the remote config.
 */
class PlayerCoroutineScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        try {
            if (exception is CancellationException) {
                Timber.w(exception)
                return@CoroutineExceptionHandler
            }
            // Lookups happen at failure time, so Koin must be started before any failure; if a
            // lookup throws, the catch block below takes over.
            val remoteConfig = PlayerCoreKoinContext.koin.get<PlayerRemoteConfigController>()
            val errorReportingProvider = PlayerCoreKoinContext.koin.get<PlayerErrorReportingProvider>()

            when {
                // A null config, a missing bugsnag section or a null flag all compare unequal to
                // false, so reporting happens unless enable is explicitly false.
                remoteConfig.getCurrentRemoteConfig()?.bugsnag?.enable != false -> {
                    errorReportingProvider.report(exception)
                }
                else -> Timber.d(exception)
            }
        } catch (t: Throwable) {
            // This fallback runs when lookup or reporting itself throws. It prints both the
            // original and the secondary throwable, and if printing fails too, it logs that error.
            try {
                exception.printStackTrace()
                t.printStackTrace()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    },
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher + exceptionHandler)
) : CoroutineScope {

    // This delegates to the wrapped scope, so passing a custom scope means the dispatcher and
    // handler parameters are ignored.
    override val coroutineContext
        get() = scope.coroutineContext
}
