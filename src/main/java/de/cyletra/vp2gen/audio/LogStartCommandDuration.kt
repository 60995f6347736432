/*
 * Logs, as an error-reporting breadcrumb, how many milliseconds passed between the service
 * receiving a start command and this call.
 */
package de.cyletra.vp2gen.audio

internal class LogStartCommandDuration(
    private val service: PlayerAudioService,
    ) {

        operator fun invoke() {
            val startTime = (service.timeStartCommandReceived ?: return).toLong()
            val currentTimeInMs = service.timeProvider.currentTimeInMs
            // Clearing the stored time makes later calls return early until a new start time is
            // set, so each start is logged at most once.
            service.timeStartCommandReceived = null
            with(service.errorReportingProvider) {
                leaveBreadcrumb("PlayerAudioService starting service took ${currentTimeInMs - startTime}ms")
            }
        }

    }
