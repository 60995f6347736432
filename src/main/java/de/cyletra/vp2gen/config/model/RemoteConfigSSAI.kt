package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults: query-parameter replacement off, Velnodex config with an empty enable list.
 */
public data class RemoteConfigSSAI(
    @SerializedName("enableQueryParamsReplacement") val enableQueryParamsReplacement: Boolean = false,
    @SerializedName("velnodex") val velnoDex: PlayerRemoteVelnodexConfig = PlayerRemoteVelnodexConfig(),
)
