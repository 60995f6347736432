/*
 * Decides whether the concurrent stream check runs for a playback session. It returns true only
 * when the purpose is WATCH and isSchedulerSession does not flag the session. A scheduler session
 * or any other purpose turns the check off.
 */
package de.elletec.plus.player

import de.cyletra.player.ui.config.isSchedulerSession
import de.cyletra.vp2gen.config.model.PlayerSession

object ConcurrentStreamCheckEnabler {
    fun isEnabledFor(session: PlayerSession, purpose: Purpose): Boolean {
        val isSchedulerSession = isSchedulerSession(session)
        val isWatchPurpose = purpose == Purpose.WATCH
        val isConcurrentStreamCheckEnabled = !isSchedulerSession && isWatchPurpose
        return isConcurrentStreamCheckEnabled
    }
}
