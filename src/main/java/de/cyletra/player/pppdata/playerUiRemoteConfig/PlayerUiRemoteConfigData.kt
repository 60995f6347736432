/*
 * Gson root model for the config response, holding only nullable metadata.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import com.google.gson.annotations.SerializedName

data class PlayerUiRemoteConfigData(
    @SerializedName("metadata")
    val metadata: PlayerUiRemoteConfigMetaData?,
)
