package de.seltato.everest.activity

import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener
import de.seltato.everest.util.ReportingUtils
import java.util.Locale
import timber.log.Timber

internal class VideoQualityChangedLogger : VideoQualityChangedListener {
    override fun onVideoQualityChanged(videoQuality: VideoQuality) {
        Timber.i(videoQuality.title)
        // The report uses the lowercased title. toLowerCase uses the root locale.
        ReportingUtils.reportVideoQuality(videoQuality.title.toLowerCase(Locale.ROOT))
    }
}
