package de.cyletra.vp2gen.zenvotor.model

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import de.cyletra.vp2gen.zenvotor.AdType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Tells the type of the ad the player is in: an ad group placed at the start of the content is a
 * pre-roll, any later group a mid-roll. The player is read on [mainDispatcher].
 */
class AdTypeProvider(private val mainDispatcher: CoroutineDispatcher) {

    suspend fun getAdType(player: Player): AdType = withContext(mainDispatcher) {
        val adGroupIndex = player.currentAdGroupIndex
        val timeline = player.currentTimeline
        if (adGroupIndex < 0 || timeline.isEmpty) return@withContext AdType.MIDROLL
        val period = timeline.getPeriod(player.currentPeriodIndex, Timeline.Period())
        if (period.getAdGroupTimeUs(adGroupIndex) == 0L) AdType.PREROLL else AdType.MIDROLL
    }
}
