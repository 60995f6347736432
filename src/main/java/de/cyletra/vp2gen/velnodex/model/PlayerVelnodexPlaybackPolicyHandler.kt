/*
 * Decides which viewer actions the ad SDK allows during playback, based on the current playback
 * mode and the ad break timeline. Every check reads the timeline passed in and the one mode field
 * set through setPlaybackMode. Seek and skip are the only restricted actions. willSeekTo can move
 * a seek target back to an unwatched break. didSeek and didSkip mark breaks that were jumped over
 * as inactive, so later seeks are no longer pulled back to them. Pause, skip and seek are all
 * blocked while the mode is LIVE.
 */
package de.cyletra.vp2gen.velnodex.model

import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.PlaybackPolicyHandler
import com.velnodex.admanagement.Session

class PlayerVelnodexPlaybackPolicyHandler : PlaybackPolicyHandler {
    /**
     * Starts as LIVE, so pause, skip and seek stay blocked until setPlaybackMode selects another
     * mode.
     */
    private var playbackMode: Session.PlaybackMode = Session.PlaybackMode.LIVE

    /**
     * Returns the first match in list order, not the one nearest to the position. A break starting
     * exactly at the position does not count.
     */
    private fun firstActiveBreakPriorTo(
        position: Long,
        timeline: List<AdBreak>
    ): AdBreak? {
        for (ab in timeline) {
            if (ab.start < position && ab.isActive) {
                return ab
            }
        }
        return null
    }

    /**
     * Finds the break containing the playhead and then the advert inside it. Both ranges include
     * the start and exclude the end.
     */
    private fun isInAdvert(
        playhead: Long,
        timeline: List<AdBreak>
    ): Advert? {
        for (ab in timeline) {
            if (ab.start <= playhead && playhead < ab.start + ab.duration)
                for (advert in ab.adverts) {
                    if (advert.start <= playhead && playhead < advert.start + advert.duration) {
                        return advert
                    }
                }
        }
        return null
    }

    /**
     * Only breaks lying wholly inside the range are changed. A break that straddles either edge
     * stays active.
     */
    private fun setInactiveAllAdBreaksBetween(
        start: Long,
        end: Long,
        timeline: List<AdBreak>
    ) {
        for (ab in timeline) {
            if (ab.isActive && ab.start >= start && ab.start + ab.duration <= end) {
                ab.setInactive()
            }
        }
    }

    /**
     * Pausing depends only on the mode, never on the playhead or timeline.
     */
    override fun canPause(
        playhead: Long,
        timeline: List<AdBreak>?
    ): Boolean {
        return playbackMode != Session.PlaybackMode.LIVE
    }

    /**
     * Returns the milliseconds left until the advert may be skipped, with 0 meaning it can be
     * skipped now and -1 meaning it cannot be skipped. Example: advert start 30000, skipOffset
     * 5000, playhead 32000 gives max(0, 35000 - 32000) = 3000.
     */
    @Suppress("ComplexMethod", "ReturnCount")
    override fun canSkip(
        playhead: Long,
        timeline: List<AdBreak>,
        duration: Long
    ): Int {
        if (playbackMode == Session.PlaybackMode.LIVE) {
            return -1
        }
        val inAdvert = isInAdvert(playhead,
            timeline)
            ?: return -1
        var skipOffset = inAdvert.skipOffset
        return if (skipOffset == -1L) {
            -1
        } else {
            // An advert already marked inactive counts as watched, so it is skippable at once.
            if (!inAdvert.isActive) {
                0
            } else {
                if (skipOffset >= 0L) {
                    skipOffset = Math.max(0L, inAdvert.start + skipOffset - playhead)
                }
                skipOffset.toInt()
            }
        }
    }

    override fun canChangeVolume(
        mute: Boolean,
        playhead: Long,
        timeline: List<AdBreak>?
    ): Boolean {
        return true
    }

    override fun canClickThrough(
        url: String?,
        playhead: Long,
        timeline: List<AdBreak>?
    ): Boolean {
        return true
    }

    override fun canResize(
        fullScreen: Boolean,
        playhead: Long,
        timeline: List<AdBreak>?
    ): Boolean {
        return true
    }

    override fun canResizeCreative(
        expand: Boolean,
        playhead: Long,
        timeline: List<AdBreak>?
    ): Boolean {
        return true
    }

    override fun canStop(
        playhead: Long,
        timeline: List<AdBreak>?
    ): Boolean {
        return true
    }

    /**
     * Only forward seeks outside LIVE mode deactivate breaks. Seeking backwards leaves every break
     * as it is.
     */
    override fun didSeek(from: Long, to: Long, timeline: List<AdBreak>) {
        if (playbackMode != Session.PlaybackMode.LIVE) {
            if (from < to) {
                // Seek 'forwards'
                this.setInactiveAllAdBreaksBetween(from, to, timeline)
            }
        }
    }

    /**
     * A skip is handled exactly like a forward or backward seek over the same range.
     */
    override fun didSkip(
        from: Long,
        to: Long,
        timeline: List<AdBreak>
    ) {
        didSeek(from, to, timeline)
    }

    /**
     * Returns the break containing the playhead only if it is still active. An inactive break
     * containing the playhead gives null rather than a later break.
     */
    fun isInActiveBreak(
        playhead: Long,
        timeline: List<AdBreak>
    ): AdBreak? {
        for (ab in timeline) {
            if (ab.start <= playhead && playhead < ab.start + ab.duration) {
                return if (ab.isActive) {
                    ab
                } else
                    null
            }
        }
        return null
    }

    override fun setPlaybackMode(mode: Session.PlaybackMode) {
        this.playbackMode = mode
    }

    override fun willSeekTo(
        position: Long,
        timeline: List<AdBreak>,
        playhead: Long
    ): Long {
        // In LIVE mode, returning the playhead cancels the seek entirely.
        if (playbackMode == Session.PlaybackMode.LIVE) {
            return playhead
        }
        var newPos = position

        if (isInActiveBreak(playhead, timeline) != null)
        // If we are in an active break then we are not allowed to skip the creatives
        {
            newPos = playhead
        } else {
            // Example: an active break starts at 60000 and the viewer seeks from 10000 to 120000,
            // so the seek lands at 60000 and the break plays first.
            val ab = firstActiveBreakPriorTo(position, timeline)
            if (ab != null) {
                newPos = ab.start
                // Forced seek
            }
        }
        return newPos
    }
}
