/*
 * Shows a one-time SD downgrade hint. An AfterSdDowngrade run sets saveRequested, and a later
 * BeforeContentStart run fades the wrapper view in, stores the shown flag and fades the view out
 * after five seconds. register() must be called first, because it schedules both runs and clears
 * the stored flag.
 */
package de.cyletra.player.ui.controls

import android.view.View

import de.cyletra.player.ui.extension.fadeIn
import de.cyletra.player.ui.extension.fadeOut
import de.cyletra.vp2gen.AfterSdDowngrade
import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.plugin.base.Plugin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class SdDowngradeHint(private val callback: SdDowngradeHintCallback, private val coroutineScope: CoroutineScope) : Plugin() {

    /**
     * Stays true once set, so the SHOW path depends on an earlier SAVE_SD_DOWNGRADE run.
     */
    private var saveRequested = false

    interface SdDowngradeHintCallback {

        val wrapperPlayerSDDowngrade: View?

    }

    override val name: String
        get() = "SdDowngradeHint"

    private val preferences: PlayerPreferences by inject()

    private val wrapperView
        get() = callback.wrapperPlayerSDDowngrade

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        if (reasons.contains(Reason.SAVE_SD_DOWNGRADE))
            saveRequested = true

        val duration = PlayerApi.controls.duration()
        val currentPosition = PlayerApi.controls.currentPosition()
        // -9223372036854775807 marks an unset time value
        if (duration == -9223372036854775807L || currentPosition == -9223372036854775807L) return
        val durationInSeconds = duration / 1000
        val currentPositionInSeconds = currentPosition / 1000
        val timeLeftToPlayThreshold = 10

        // Integer seconds are used, so 100000 ms minus 95500 ms gives 100 minus 95, which is 5 and
        // falls in 1..9, so the method returns. A gap of 0 or 10 is outside the range.
        val isInLimit =
            durationInSeconds - currentPositionInSeconds in 1..(timeLeftToPlayThreshold - 1)

        val notificationAlreadyShown = preferences.getSdDowngradeNotificationWasShown()

        if (notificationAlreadyShown || isInLimit)
            return

        // Both checks are needed, so a SHOW run without an earlier downgrade does nothing.
        if (reasons.contains(Reason.SHOW) && saveRequested) {
            // The flag is stored before the fade-in, so later SHOW runs return early at the check
            // above.
            preferences.setSdDowngradeNotificationWasShown(true)

            wrapperView?.fadeIn()

            // Hide the hint again after five seconds
            coroutineScope.launch {
                delay(5000L)
                wrapperView?.fadeOut()
            }
        }
    }

    /**
     * The flag reset runs in a launched coroutine, so it may finish after both schedule calls
     * return.
     */
    fun register() {
        coroutineScope.launch {
            preferences.setSdDowngradeNotificationWasShown(false)
        }
        PlayerApi.run {
            plugin.schedule(
                this@SdDowngradeHint,
                setOf(AfterSdDowngrade::class),
                listOf(Reason.SAVE_SD_DOWNGRADE),
                emptyList()
            )
            plugin.schedule(
                this@SdDowngradeHint,
                setOf(BeforeContentStart::class),
                listOf(Reason.SHOW),
                listOf(Content(), Playing())
            )
        }
    }

    enum class Reason {
        SAVE_SD_DOWNGRADE,
        SHOW
    }

    companion object
}
