package de.seltato.everest.activity

import de.cyletra.vp2gen.plugin.UniversalHttpPlugin
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * Response listener for the heartbeat stop call that writes one debug line on success or on
 * IOException and never inspects the response or the exception.
 */
internal class StopResponseListener : UniversalHttpPlugin.ResponseListener {
    override fun onResult(response: Response?) {
        Timber.d("onResult: Heartbeat Stop - Success")
    }

    override fun onError(exception: IOException?) {
        Timber.d("onError: Heartbeat Stop - Error")
    }
}
