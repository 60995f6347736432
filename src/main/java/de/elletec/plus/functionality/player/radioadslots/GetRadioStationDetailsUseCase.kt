/*
 * Polls a radio station over and over and emits each fetched station as a track. Between fetches
 * it waits as long as the station says its data stays valid. Each round takes only the first data
 * item from the repository flow, then sleeps; the loop ends when the collecting coroutine is
 * cancelled.
 */
package de.elletec.plus.functionality.player.radioadslots

import javax.inject.Inject
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.radioadslots.entities.toCbcTrack
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive

class GetRadioStationDetailsUseCase @Inject constructor(
    private val getRadioStationUseCase: GetRadioStationUseCase,
) {
    /**
     * Periodically fetches the radio station with the given id and converts it to a [CbcTrack].
     */
    fun observeRadioStationTracks(id: String): Flow<CbcTrack> = flow {
        // Cancellation also makes delay throw, which ends the flow between rounds.
        while (currentCoroutineContext().isActive) {
            // Stays at 60 seconds when no data arrives, because the map block that sets it never
            // runs.
            var pollDelay = pollInterval

            getRadioStationUseCase
                .observeRadioStation(id)
                .dataFlow()
                .map { radioStation ->
                    val validUntil = radioStation.validUntil.seconds
                    val now = System.currentTimeMillis().milliseconds

                    // Both times count from the epoch. E.g. validUntil 300 s after now waits 300
                    // s, 2 hours ahead is capped at 10 minutes, and an expired time retries after
                    // 30 s.
                    pollDelay = if (validUntil >= now) {
                        (validUntil - now).coerceAtMost(maxPollInterval)
                    } else {
                        retryInterval
                    }

                    radioStation.toCbcTrack()
                }
                .firstOrNull()
                ?.let { emit(it) }

            delay(pollDelay)
        }
    }
}

private val pollInterval = 60.seconds
private val maxPollInterval = 10.minutes
private val retryInterval = 30.seconds
