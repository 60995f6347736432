/*
 * Response listener for heartbeat HTTP calls that writes one debug line on success or on
 * IOException and never inspects the response or the exception.
 */
package de.seltato.everest.activity

import de.cyletra.vp2gen.plugin.UniversalHttpPlugin
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

internal class HeartbeatResponseListener : UniversalHttpPlugin.ResponseListener {
    override fun onResult(response: Response?) {
        Timber.d("onResult: Heartbeat - Success")
    }

    override fun onError(exception: IOException?) {
        Timber.d("onError: Heartbeat - Error")
    }
}
