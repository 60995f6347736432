package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.ui.common.utils.BroadcastState
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Helper class that determines the state of the play button on the live event details screen.
 */
class PlayButtonStateFlowHelper {
    /**
     * When true, the countdown subtracts the time each delay actually took, so a delay that
     * overruns does not make the display fall behind the stream start.
     */
    private val measureElapsed: Boolean = true

    /**
     * Determines the state of the play button based on the provided [PlayButtonStateData] and
     * updates the flow collector with the latest state, if a collector is provided.
     *
     * @param playButtonStateData The data used to determine the button state.
     * @param flowCollector Optional collector to receive state updates.
     * @return The determined PlayButtonState.
     */
    suspend fun determinePlayButtonState(
        playButtonStateData: PlayButtonStateData,
        flowCollector: kotlinx.coroutines.flow.FlowCollector<PlayButtonState>?,
    ): PlayButtonState {
        return when (playButtonStateData) {
            is PlayButtonStateData.Valid -> {
                when (playButtonStateData.broadcastState) {
                    // With no broadcast state, the button stays hidden.
                    null -> PlayButtonState.Hidden
                    BroadcastState.UPCOMING -> resolveUpcomingState(playButtonStateData, flowCollector)
                    BroadcastState.LIVE -> getEnabledState()
                    BroadcastState.ENDED -> getHiddenState()
                }
            }
            else -> PlayButtonState.Hidden
        }
    }

    private suspend fun resolveUpcomingState(
        validStateData: PlayButtonStateData.Valid,
        flowCollector: kotlinx.coroutines.flow.FlowCollector<PlayButtonState>?,
    ): PlayButtonState =
        if (validStateData.isPlayableSoon()) {
            PlayButtonState.Hidden
        } else if (validStateData.playButtonAlwaysEnabled) {
            PlayButtonState.Enabled
        } else {
            emitCountdown(validStateData, flowCollector)
        }

    private suspend fun emitCountdown(
        validStateData: PlayButtonStateData.Valid,
        flowCollector: kotlinx.coroutines.flow.FlowCollector<PlayButtonState>?,
    ): PlayButtonState {
        // Without a collector the countdown cannot be shown, so the button stays hidden and no
        // delay runs.
        flowCollector ?: return PlayButtonState.Hidden

        // Whole seconds until stream start. If the start has already passed this is zero or
        // negative, and the loop is skipped.
        var totalSeconds = validStateData.streamStart.toEpochSecond() - ZonedDateTime.now().toEpochSecond()
        // Part of a second left over from earlier delays, added to the next one.
        var carry = Duration.ZERO
        // Emits once per tick while more than one second remains. The last value is left for the
        // caller to emit.
        while (totalSeconds > 1) {
            val elapsed = 1.seconds
            val formattedTime = formatSeconds(totalSeconds)

            flowCollector.emit(PlayButtonState.Countdown(formattedTime))

            val delayDuration = delayForDuration(elapsed)
            // inWholeSeconds truncates, so the part of a second left over is carried into the
            // next tick instead of being dropped.
            val measured = carry + delayDuration
            totalSeconds -= measured.inWholeSeconds
            carry = measured - measured.inWholeSeconds.seconds
        }

        // totalSeconds is at most 1 here, for example "00:01".
        return PlayButtonState.Countdown(formatSeconds(totalSeconds))
    }

    // Returns the time that actually passed while delaying, when measuring is enabled.
    private suspend fun delayForDuration(elapsed: Duration): Duration =
        if (measureElapsed) {
            val startTime = System.currentTimeMillis()
            delay(elapsed.inWholeMilliseconds)
            (System.currentTimeMillis() - startTime).milliseconds
        } else {
            delay(elapsed.inWholeMilliseconds)
            elapsed
        }

    private fun getHiddenState(): PlayButtonState = PlayButtonState.Hidden

    private fun getEnabledState(): PlayButtonState = PlayButtonState.Enabled

    /**
     * Formats a duration in seconds as a string in the format MM:SS.
     *
     * @param totalSeconds The total number of seconds to format.
     * @return A formatted string representing the duration.
     */
    fun formatSeconds(totalSeconds: Long): String {
        val duration = totalSeconds.seconds

        // Minutes are not wrapped into hours: 3725 seconds gives "62:05".
        val remainingMinutes = duration.inWholeMinutes
        val seconds = (duration.inWholeSeconds % 60).toInt()

        // Uses the default locale, which also decides how the digits are written.
        return String.format(Locale.getDefault(), "%02d:%02d", remainingMinutes, seconds)
    }
}
