/*
 * Plays timed non-linear ad breaks, keyed by their position in seconds, as playback reaches them.
 * initializeSequencer must run first: it resets state, fills the map, stores the callback and
 * schedules this plugin for Tick events while Playing. Each tick reaches onExecute, which passes
 * the content position and ad state to playAds. release clears the callback and map and
 * unschedules; playAds also calls it once the map is empty.
 */
package de.cyletra.vp2gen.zenvotor

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.plugin.base.Plugin
import de.cyletra.vp2gen.zenvotor.model.SequencedAdBreak
import de.cyletra.vp2gen.zenvotor.model.TimedRoll
import timber.log.Timber

class ZenvotorNonLinearAdSequencer(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val pluginEventManager: PluginEventManager,
    private val nonLinearAdAllowedProvider: PlayerNonLinearAdAllowedProvider
) : Plugin() {

    private var playAdCallback: (suspend (SequencedAdBreak) -> Unit)? = null
    private var unplayedNonLinearRollsByPositionInSec = HashMap<Long, SequencedAdBreak>()

    /**
     * Checks a four-second window so a break is still found when ticks skip seconds, and the
     * newest match wins. With breaks at 10 and 12 and lastSecond 13, it returns the break at 12.
     */
    private fun getLatestAdBreakFromLastFourSeconds(
        adBreaksByPositionInSec: HashMap<Long, SequencedAdBreak>,
        lastSecond: Long
    ): SequencedAdBreak? {
        return adBreaksByPositionInSec[lastSecond]
            ?: adBreaksByPositionInSec[lastSecond - 1]
            ?: adBreaksByPositionInSec[lastSecond - 2]
            ?: adBreaksByPositionInSec[lastSecond - 3]
    }

    private suspend fun playAds(currentPositionInSec: Long, isPlayingAd: Boolean) {
        if (unplayedNonLinearRollsByPositionInSec.isEmpty()) {
            release()
            return
        }

        // While an ad is playing, breaks stay in the map and can still fire on a later tick if
        // their window has not passed.
        if (!isPlayingAd) {
            getLatestAdBreakFromLastFourSeconds(
                unplayedNonLinearRollsByPositionInSec,
                currentPositionInSec
            )?.let {
                // The break is removed before the allowed check, so a break the provider denies is
                // dropped rather than retried.
                removeLatestAdBreakFromLastFourSeconds(
                    unplayedNonLinearRollsByPositionInSec,
                    currentPositionInSec
                )
                if (nonLinearAdAllowedProvider.getIsNonLinearAdAllowed()) {
                    playAdCallback?.invoke(it)
                }
            }
        }
    }

    private fun removeLatestAdBreakFromLastFourSeconds(
        adBreaksByPositionInSec: HashMap<Long, SequencedAdBreak>,
        lastSecond: Long
    ) {
        // Probes the seconds in the same order as the lookup, so it removes the same entry that
        // was just returned.
        adBreaksByPositionInSec.remove(lastSecond) ?:
            adBreaksByPositionInSec.remove(lastSecond - 1) ?:
            adBreaksByPositionInSec.remove(lastSecond - 2) ?:
            adBreaksByPositionInSec.remove(lastSecond - 3)
    }

    private fun validationPositionForTimedRoll(position: Long) {
        // A duplicate position is only reported; the later slot then overwrites the earlier one.
        if (unplayedNonLinearRollsByPositionInSec[position] != null) {
            errorReportingProvider.leaveBreadcrumb("AdSlot misconfiguration! Two slots configured for the same position in timeline.")
        }
    }

    override val name: String = "ZenvotorNonLinearAdSequencer"

    suspend fun initializeSequencer(adSlots: List<SequencedAdBreak>, playAdCallback: suspend (SequencedAdBreak) -> Unit) {
        // Clears any earlier map, callback and schedule, so repeated initialization starts fresh.
        release()

        adSlots.forEach { sequencedAdBreak ->
            if (sequencedAdBreak.type is TimedRoll) {
                val position = (sequencedAdBreak.type as TimedRoll).position
                validationPositionForTimedRoll(position)
                unplayedNonLinearRollsByPositionInSec[position] = sequencedAdBreak
            } else {
                Timber.w("ZenvotorNonLinearAdSequencer used with unsupported ZenvotorRoll")
            }
        }

        this.playAdCallback = playAdCallback
        pluginEventManager.schedule(this, setOf(Tick::class), conditions = listOf(Playing()))
    }

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        with(event as Tick) { playAds(playerState.contentPosition, playerState.isAdPlaying) }
    }

    suspend fun release() {
        errorReportingProvider.leaveBreadcrumb("ZenvotorNonLinearAdSequencer[${this}]::release called")
        playAdCallback = null
        unplayedNonLinearRollsByPositionInSec = HashMap()
        pluginEventManager.remove(this)
    }
}
