/*
 * Gson model of the metadata object. Every field is nullable, so a key absent from the JSON
 * becomes null, and the use cases pass those nulls on unchanged.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import com.google.gson.annotations.SerializedName

data class PlayerUiRemoteConfigMetaData(
    @SerializedName("esh")
    val esh: Int?,

    @SerializedName("dontCall")
    val dontCall: Boolean?,

    @SerializedName("productPlacement")
    val productPlacement: Boolean?,

    @SerializedName("startIntro")
    val startIntro: Int?,

    @SerializedName("endIntro")
    val endIntro: Int?,

    @SerializedName("episodeNumber")
    val episodeNumber: Int?,

    @SerializedName("season")
    val season: Int?,
)
