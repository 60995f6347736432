/*
 * Sorts a list of ad slots into one pending pre-roll and a position-keyed map of timed rolls, then
 * plays them as Tick events arrive. Each tick passes the player position to playAds, which offers
 * the pre-roll first and otherwise a timed roll from the last four seconds, removing whatever it
 * takes. Once nothing is pending, release clears the state and unsubscribes, so only a new
 * initializeSequencer call starts playback again.
 */
package de.cyletra.vp2gen.zenvotor

import com.google.android.exoplayer2.ExoPlayer
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.ZenvotorCallbackListener
import de.cyletra.vp2gen.plugin.base.Plugin
import de.cyletra.vp2gen.zenvotor.model.SequencedAdBreak
import de.cyletra.vp2gen.zenvotor.model.ZenvotorRoll
import de.cyletra.vp2gen.zenvotor.model.TimedRoll
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/** Manages timed ads from the ad service and is responsible for their playback. */
class ZenvotorSequencer(
    val player: ExoPlayer,
    val zenvotorCallbackListener: ZenvotorCallbackListener,
    val errorReportingProvider: PlayerErrorReportingProvider
) : Plugin(), KoinComponent {
    override val name = "ZenvotorSequencer"
    private val pluginEventManager by inject<PluginEventManager>()

    /**
     * Keys are roll positions in seconds, and a second slot at the same position overwrites the
     * first.
     */
    private var unplayedTimedRollsByPositionInSec = HashMap<Long, SequencedAdBreak>()

    private var unplayedPreRoll: SequencedAdBreak? = null

    /**
     * Null until initializeSequencer runs and again after release, so a pre-roll taken while it is
     * null is dropped unplayed.
     */
    private var playAdCallback: (suspend (SequencedAdBreak) -> Unit)? = null

    /** Returns the rolls that are not yet played: the pre-roll first, then mid-rolls and non-linear rolls. */
    fun getUnplayedRolls(): List<ZenvotorRoll> {
        val rolls = mutableListOf<ZenvotorRoll>()
        unplayedPreRoll?.let { rolls.add(ZenvotorRoll.PreRoll) }
        return rolls
            .plus(
                unplayedTimedRollsByPositionInSec
                    .entries
                    .mapNotNull<Map.Entry<Long, SequencedAdBreak>, ZenvotorRoll> {
                        // Other TimedRoll types are left out of the result, and the positions come
                        // from the map keys in hash order, not sorted.
                        when (it.value.type) {
                            is ZenvotorRoll.MidRoll -> ZenvotorRoll.MidRoll(it.key)
                            is ZenvotorRoll.NonLinearRoll -> ZenvotorRoll.NonLinearRoll(it.key)
                            else -> null
                        }
                    }
            )
    }

    fun hasPreRoll() = unplayedPreRoll != null

    /**
     * Probes second, then second-1, -2 and -3, and returns the first hit. At second 10 with rolls
     * at 7 and 9, the roll at 9 wins, and the roll at 7 falls out of range from second 11 on.
     */
    private fun getLatestAdBreakFromLastFourSeconds(
        adBreaks: HashMap<Long, SequencedAdBreak>,
        second: Long
    ) = adBreaks[second] ?: adBreaks[second - 1] ?: adBreaks[second - 2] ?: adBreaks[second - 3]

    private fun removeLatestAdBreakFromLastFourSeconds(
        adBreaks: HashMap<Long, SequencedAdBreak>,
        second: Long
    ) {
        // Probes keys in the same order as the lookup, so for the same second it removes exactly
        // the break that the lookup returned.
        if (adBreaks.remove(second) == null)
            if (adBreaks.remove(second - 1) == null)
                if (adBreaks.remove(second - 2) == null)
                    adBreaks.remove(second - 3)
    }

    private fun validationPositionForTimedRoll(position: Long) {
        if (unplayedTimedRollsByPositionInSec[position] != null) {
            Timber.d("AdSlot misconfiguration! Two slots configured for the same position in timeline.")
        }
    }

    suspend fun initializeSequencer(
        adSlots: List<SequencedAdBreak>,
        playAdCallback: suspend (SequencedAdBreak) -> Unit
    ) {
        // recreate if previously exists.
        release()
        // build
        adSlots.forEach { sab ->
            val snlType = sab.type
            when (snlType) {
                is ZenvotorRoll.PreRoll -> unplayedPreRoll = sab
                is TimedRoll -> {
                    // Must run before the assignment below, or the duplicate check would always
                    // find this slot.
                    validationPositionForTimedRoll(snlType.position)
                    unplayedTimedRollsByPositionInSec[snlType.position] = sab
                }
                else -> {
                    Timber.w("ZenvotorSequencer used with unsupported ZenvotorRoll")
                }
            }
        }
        this.playAdCallback = playAdCallback
        // Subscribes only to Tick, which onExecute relies on when it casts the event.
        pluginEventManager.schedule(this, setOf(Tick::class))
    }

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        playAds((event as Tick).playerState.currentPosition)
    }

    /** playAds checks if ads can be played based on the current position.
     *
     * A pending pre-roll is played first. Otherwise, while no ad is playing, the latest
     * timed roll from the last four seconds is played.
     * Once no rolls are left, the sequencer releases itself.
     */
    suspend fun playAds(currentPositionInSec: Long) {
        // play pre-roll at first opportunity.
        var playedAdPreRoll = false
        // The pre-roll is cleared before the callback runs, so it is offered once even if the
        // callback throws.
        unplayedPreRoll?.let { preRoll ->
            unplayedPreRoll = null
            playAdCallback?.let { callback ->
                callback.invoke(preRoll)
                playedAdPreRoll = true
            }
        }
        // prioritize pre-roll over mid-roll.
        if (!playedAdPreRoll && !zenvotorCallbackListener.isPlayingAd()) {
            // While an ad plays, timed rolls stay pending and can still match later, but only
            // within three seconds past their position.
            if (unplayedTimedRollsByPositionInSec.isNotEmpty()) {
                // take the latest ad that is in range of the last 4 seconds.
                getLatestAdBreakFromLastFourSeconds(
                    unplayedTimedRollsByPositionInSec,
                    currentPositionInSec
                )?.let {
                    // The break is removed before the callback is invoked, so a later tick cannot
                    // play the same break twice.
                    removeLatestAdBreakFromLastFourSeconds(
                        unplayedTimedRollsByPositionInSec,
                        currentPositionInSec
                    )
                    playAdCallback?.invoke(it)
                }
            }
        }

        // This check runs on every tick, so the sequencer unsubscribes once the last roll has been
        // handed out.
        if (unplayedPreRoll == null && unplayedTimedRollsByPositionInSec.isEmpty()) {
            release()
        }
    }

    suspend fun release() {
        errorReportingProvider.leaveBreadcrumb("ZenvotorSequencer[$this]::release called")
        playAdCallback = null
        unplayedPreRoll = null
        unplayedTimedRollsByPositionInSec = HashMap()
        // Stops Tick delivery, and because initializeSequencer calls release first,
        // re-initialising replaces the old slots instead of merging them.
        pluginEventManager.remove(this)
    }
}
