/*
 * Gson model of an isAllowed flag, defaulting to true in Kotlin.
 */
package de.cyletra.player.pppdata.geoblocking

import com.google.gson.annotations.SerializedName

data class GeoBlockingResponse(
    @SerializedName("isAllowed")
    val isAllowed: Boolean = true,
) : GeoBlocking
