/*
 * Process-wide singleton holding the current playback session: the selected movie, current and
 * next video, now/next and EPG data, teasers, start/end/resume flags and the playback position.
 */
package de.seltato.everest.video

import de.seltato.everest.EverestApp
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.NowNext
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model_premium.Video
import timber.log.Timber

object VideoSession {
    var selectedMovieId: String = ""
    var currentVideo: Video? = null
    var nowNext: NowNext? = null
    var station: String? = null
        private set
    var teasers = ArrayList<Teaser>()
    var isResumePending: Boolean = false
    var isEnded: Boolean = false
    var isStarted: Boolean = false
    var playbackPosition = 0L
    var nextVideo: Video? = null
    var epgItems: EpgItems? = null
        private set

    fun updateEpgItems(epgItems : EpgItems) {
        Timber.d("-------------------------------------------------------------------------------")
        VideoSession.epgItems = epgItems
        // The station is copied from nowNext at this moment, so nowNext must be set before this
        // call, otherwise the station becomes null.
        VideoSession.station = nowNext?.station
        selectedMovieId = ""
    }

    /**
     * Always clears the started flag and the position; the pending-resume flag is cleared only in
     * full screen.
     */
    fun reset(isFullScreen : Boolean) {
        if (isFullScreen) {
            isResumePending = false
        }
        isStarted = false
        playbackPosition = 0L
    }


    /**
     * Returns the index of the teaser whose movie id equals selectedMovieId, moved back by one on
     * tablets or two otherwise; e.g. a phone match at 5 gives 3, while a match at 2 stays 2.
     * Returns 0 when no teaser matches.
     */
    fun findSelectedTeaserIndex(): Int {
        val teasers = teasers
        var index = 0
        teasers.forEach { teaser ->
            if (selectedMovieId == teaser.movie?.id) {
                // Step back so the selected teaser is not the first visible one
                if (EverestApp.isTablet())
                    return if (index>1) index-1 else index
                else
                    return if (index>2) index-2 else index
            }
            index ++
        }
        return 0
    }
}
