/*
 * Keeps one measurement SDK session through a facade created by initialize, whose session id is
 * returned as the handle that stop checks. Ad and content metadata are forwarded only when they
 * differ from the last object sent or a reload was requested. stopTracking stops the facade once
 * and clears both stored objects, so the next metadata is sent again. SDK calls made while no
 * facade exists do nothing.
 */
package de.cyletra.player.nielsen.controller

import com.nielsen.app.sdk.IAppNotifier

import de.cyletra.player.nielsen.appsdk.NielsenAppSDKBuilder
import de.cyletra.player.nielsen.appsdk.NielsenAppSDKFacade
import de.cyletra.player.nielsen.interfaces.NielsenSequencesInterface
import de.cyletra.player.nielsen.model.NielsenAdJSONObject
import de.cyletra.player.nielsen.model.NielsenChannelInfoJSONObject
import de.cyletra.player.nielsen.model.NielsenConfigJSONObject

import java.util.UUID

import org.json.JSONObject

class NielsenController(private val appSDKBuilder: NielsenAppSDKBuilder) : IAppNotifier, NielsenSequencesInterface {
    /**
     * Set by initialize and cleared by a matching stop; while null, every SDK call is skipped.
     */
    private var sdkFacade: NielsenAppSDKFacade? = null
    /**
     * Last content and ad objects forwarded, used to skip repeats; null lets the next object
     * through.
     */
    private var contentJSON: JSONObject? = null
    private var adJSON: JSONObject? = null
    /**
     * Set by requestReload and cleared by the next send of either kind.
     */
    private var reloadPending: Boolean = false
    /**
     * True once stopTracking has stopped the facade, so repeat calls do nothing until new metadata
     * is sent.
     */
    private var sessionEnded: Boolean = false

    // Two objects count as the same when equal or when they share an "assetid";
    // distinct random defaults keep a missing "assetid" from matching.
    private fun isSameJson(json1: JSONObject?, json2: JSONObject?): Boolean {
        json1?.let { j1 ->
            json2?.let { j2 ->
                if (j1 == j2) return true
                // So an ad with assetid "a1" and a changed length still counts as the same and is
                // not resent.
                if (j1.optString("assetid", UUID.randomUUID().toString()) ==
                    j2.optString("assetid", UUID.randomUUID().toString())
                )
                    return true
            }
        }
        return false
    }

    private fun sendToSdk(jsonObject: JSONObject) {
        sdkFacade?.let {
            it.loadMetadata(jsonObject)
        }
        if (reloadPending) {
            reloadPending = false
        }
        // Cleared even when no facade exists, which lets a later stopTracking run again.
        sessionEnded = false
    }

    /**
     * SDK events are received here but not acted on.
     */
    override fun onAppSdkEvent(eventId: Long, eventValue: Int, eventData: String?) {
    }

    fun initialize(nielsenConfigJSONObject: NielsenConfigJSONObject): String {
        sdkFacade = appSDKBuilder.createFacade(nielsenConfigJSONObject, this)
        contentJSON = null
        adJSON = null
        reloadPending = false
        sessionEnded = false
        // The caller keeps this id and passes it to stop.
        return sdkFacade!!.sessionId
    }

    fun stop(handle: String) {
        sdkFacade?.apply {
            // A handle from an earlier initialize does not match, so the current session keeps
            // running.
            if (sessionId == handle) {
                endSession()
                adJSON = null
                contentJSON = null
                sdkFacade = null
            }
        }
    }

    fun hasAdJson(): Boolean {
        return adJSON != null
    }

    fun setAdMetadata(adJSONObject: NielsenAdJSONObject) {
        // Example: after requestReload, an unchanged ad is resent once and the flag clears, so a
        // following unchanged content object is skipped.
        if (!isSameJson(adJSONObject, adJSON) || reloadPending) {
            sendToSdk(adJSONObject)
            adJSON = adJSONObject
        }
    }

    fun setContentMetadata(contentJSONObject: JSONObject) {
        if (!isSameJson(contentJSONObject, contentJSON) || reloadPending) {
            sendToSdk(contentJSONObject)
            contentJSON = contentJSONObject
        }
    }

    fun endSession() {
        stopTracking()
    }

    fun setChannelInfo(channelInfo: NielsenChannelInfoJSONObject) {
        sdkFacade?.apply {
            play(channelInfo)
        }
    }

    fun setPlayheadPosition(playheadPosition: Long) {
        sdkFacade?.apply {
            setPlayheadPosition(playheadPosition)
        }
    }

    fun requestReload() {
        reloadPending = true
    }

    fun stopTracking() {
        sdkFacade?.apply {
            // Guards against stopping twice in a row.
            if (!sessionEnded) {
                stop()
                // Clearing both makes the next setAdMetadata or setContentMetadata always forward
                // its object.
                adJSON = null
                contentJSON = null
                sessionEnded = true
            }
        }
    }
}
