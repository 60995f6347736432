/*
 * Watches buffer levels during content playback and fades in a bad-connection hint once too many
 * recent samples run low. register schedules Tick events with reason TICK and seek or skip events
 * with reason RESET. onExecute stops early when duration or position is unset, when under a minute
 * remains, or once the hint has shown. Otherwise evaluateBufferHealth updates the sample history
 * and tests the underrun ratio. The shown flag is cleared only by reset.
 */
package de.cyletra.player.ui.controls

import android.view.View

import de.cyletra.player.ui.config.MetricsUiConfig
import de.cyletra.player.ui.extension.fadeIn
import de.cyletra.player.ui.extension.fadeOut
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.ForwardClicked
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.RewindClicked
import de.cyletra.vp2gen.SeekbarScrubbedForward
import de.cyletra.vp2gen.SeekbarScrubbedRewind
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.plugin.base.Plugin
import de.cyletra.vp2gen.plugin.base.ResettablePlugin
import de.cyletra.vp2gen.util.timestack.TimeStack

import timber.log.Timber

class BadConnectionHint(
    private val callback: BadConnectionCallback,
    private val metrics: MetricsUiConfig
) : Plugin(), ResettablePlugin {

    override val name = "BadConnectionHint"

    interface BadConnectionCallback {
        val badConnectionButtonClose: View?
        val wrapperBadConnection: View?
    }

    private var badConnectionShown: Boolean = false

    override suspend fun onExecute(
        event: Event,
        reasons: List<Any>
    ) {
        val duration = PlayerApi.controls.duration()
        val currentPosition = PlayerApi.controls.currentPosition()

        if (duration != TIME_UNSET && currentPosition != TIME_UNSET) {
            // Integer division truncates each value first: 600000 and 545500 give 600 - 545 = 55,
            // inside 1..59, so the check is skipped. A zero or negative result does not count as
            // ending.
            val timeLeft = (duration / 1000) - (currentPosition / 1000)
            // Less than a minute of content remaining: no hint is shown anymore
            val contentEnding = timeLeft in 1..59

            if (!badConnectionShown && !contentEnding) {
                evaluateBufferHealth(event, reasons.filterIsInstance<Reason>())
            }
        }
    }

    private fun evaluateBufferHealth(event: Event, reasons: List<Reason>) {
        // Clearing runs before a tick sample is added, so history is dropped after a jump and
        // sampling starts over.
        if (Reason.RESET in reasons) {
            bufferTimeStack.clear()
        }

        if (Reason.TICK in reasons && event is Tick) {
            val secondsInBuffer = event.playerState.secondsInBuffer

            Timber.d("Buffer left (in Seconds): %s", secondsInBuffer)
            bufferTimeStack.add(secondsInBuffer)
        }

        val events = bufferTimeStack.getAll()

        // Nothing is judged until at least 30 samples are held.
        if (events.size >= SAMPLE_SIZE) {
            val underruns = events.filter { it < metrics.bufferSecondsThreshold }

            val sumUnderruns = underruns.size

            Timber.d("Amount of underrunds: %s", sumUnderruns)
            // For example, 12 of 30 samples under the seconds threshold give 0.4, which shows the
            // hint if the events threshold is 0.4 or lower.
            val amountOfUnderrunsPercent = sumUnderruns.toFloat() / events.size

            Timber.d("Amount of events: %s percent", amountOfUnderrunsPercent)
            val showWarning = amountOfUnderrunsPercent >= metrics.bufferEventsUnderrunThreshold

            if (showWarning) {
                // Set even when the wrapper view is null, so later executions skip evaluation
                // until reset.
                badConnectionShown = true
                callback.wrapperBadConnection?.let { badConnection ->
                    badConnection.fadeIn()
                    // Closing only fades the view out. The flag stays true, so the hint does not
                    // return before a reset.
                    callback.badConnectionButtonClose?.setOnClickListener {
                        badConnection.fadeOut()
                    }
                }
            }
        }
    }

    override suspend fun reset() {
        badConnectionShown = false
    }

    fun register() {
        // Both schedules require the Content condition.
        PlayerApi.plugin.schedule(
            this,
            setOf(
                SeekbarScrubbedForward::class,
                SeekbarScrubbedRewind::class,
                ForwardClicked::class,
                RewindClicked::class
            ),
            listOf(Reason.RESET),
            conditions = listOf(Content())
        )
        PlayerApi.plugin.schedule(
            this,
            setOf(
                Tick::class
            ),
            listOf(Reason.TICK),
            conditions = listOf(Content())
        )
    }

    enum class Reason {
        TICK, RESET
    }

    private val bufferTimeStack = TimeStack<Int>(1)

    companion object {
        private const val SAMPLE_SIZE = 30

        // Marker the player reports for an unknown time value
        private const val TIME_UNSET = -9223372036854775807L
    }
}
