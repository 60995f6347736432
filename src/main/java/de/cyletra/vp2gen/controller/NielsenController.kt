/*
 * Passes playback and metadata events to the Nielsen AppSdk. The SDK instance is created by
 * createAppSDKFrameworkInstance with this object as notifier, and each later call goes through a
 * nullable reference. Calls made before that, or after creation threw a JSONException, do nothing.
 */
package de.cyletra.vp2gen.controller

import android.content.Context

import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier

import de.cyletra.vp2gen.interfaces.NielsenSequencesInterface
import de.cyletra.vp2gen.model.nielsen.NielsenAdJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenChannelInfoJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenConfigJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenContentJSONObject

import org.json.JSONException

import timber.log.Timber

class NielsenController
    : IAppNotifier,
    NielsenSequencesInterface {

    companion object {
        const val TAG = "NielsenController"
    }

    // Stays null until construction succeeds; every forwarding method uses ?. and so does nothing
    // while it is null.
    private var appSdk: AppSdk? = null

    override fun createAppSDKFrameworkInstance(
        context: Context,
        nielsenConfigJSONObject: NielsenConfigJSONObject
    ) {
        // Only JSONException is caught; it is logged and appSdk is left unchanged.
        try {
            appSdk = AppSdk(context, nielsenConfigJSONObject, this)
        } catch (exception: JSONException) {
            Timber.e("NielsenControllerCouldn’t prepare JSONObject for appSdkConfig$exception")
        }
    }

    override fun play(channelInfo: NielsenChannelInfoJSONObject) {
        appSdk?.play(channelInfo)
    }

    override fun loadContentMetaData(contentJSONObject: NielsenContentJSONObject) {
        // Content and ad metadata both go to the same loadMetadata call; only the object type
        // passed differs.
        appSdk?.loadMetadata(contentJSONObject)
    }

    override fun loadAdMetaData(adJSONObject: NielsenAdJSONObject) {
        appSdk?.loadMetadata(adJSONObject)
    }

    override fun playHeadPosition(position: Long) {
        appSdk?.setPlayheadPosition(position)
    }

    override fun stop() {
        appSdk?.stop()
    }

    override fun end() {
        appSdk?.end()
    }

    // Callback from the SDK, since this object is its notifier; each event is ignored.
    override fun onAppSdkEvent(eventId: Long, eventValue: Int, eventData: String?) {
    }
}
