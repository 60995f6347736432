package de.seltato.everest.activity

import de.cyletra.vp2gen.interfaces.CloseCaptionsChangedListener
import timber.log.Timber

/**
 * Captions listener that only logs, at info level, whether closed captions are on or off.
 */
internal class CloseCaptionsLogger : CloseCaptionsChangedListener {
    override fun onCloseCaptionsChanged(isCaptionsOn: Boolean) = Timber.i("CloseCaptions are activated: $isCaptionsOn")
}
