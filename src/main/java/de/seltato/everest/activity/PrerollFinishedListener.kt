package de.seltato.everest.activity

import de.cyletra.vp2gen.zenvotor.PrerollFinishListener
import de.seltato.everest.video.VideoSession

/**
 * Preroll listener that only sets VideoSession.isResumePending to true once the preroll ends.
 */
internal class PrerollFinishedListener : PrerollFinishListener {
    override fun onPrerollFinished() {
        VideoSession.isResumePending = true
    }
}
