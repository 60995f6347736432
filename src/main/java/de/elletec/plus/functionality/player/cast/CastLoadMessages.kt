package de.elletec.plus.functionality.player.cast

import org.json.JSONObject

/**
 * Cast position of the current media in milliseconds, with its duration.
 */
internal data class CurrentProgress(val current: Long, val duration: Long)

/**
 * The load message sent to the receiver on the custom namespace, for a guest.
 */
internal fun buildGuestLoadMessage(
    cbcId: String,
    startSeconds: Long,
    accessToken: String,
    tcData: String?,
    advertischingId: String,
): String = JSONObject()
    .put("cbcId", cbcId)
    .put("startSeconds", startSeconds)
    .put("accessToken", accessToken)
    .put("tcData", tcData)
    .put("advertisingId", advertischingId)
    .toString()

/**
 * The load message for a signed-in user, which also names the selected profile.
 */
internal fun buildSignedInLoadMessage(
    cbcId: String,
    startSeconds: Long,
    accessToken: String,
    profileId: String,
    tcData: String?,
    advertischingId: String,
): String = JSONObject()
    .put("cbcId", cbcId)
    .put("startSeconds", startSeconds)
    .put("accessToken", accessToken)
    .put("profileId", profileId)
    .put("tcData", tcData)
    .put("advertisingId", advertischingId)
    .toString()
