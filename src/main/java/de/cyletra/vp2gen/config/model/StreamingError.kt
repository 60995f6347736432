/*
 * Settings for reporting streaming errors, read by Gson from the JSON keys in SerializedName; the
 * key baseUrl fills endpoint.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.Constants

import com.google.gson.annotations.SerializedName

data class StreamingError(
    @SerializedName("cancelNoise")
    val cancelNoise: Boolean = false,
    @SerializedName("baseUrl")
    val endpoint: String = "${Constants.baseUrl("streamingerror")}streamingerror.php",
    @SerializedName("delegateAllErrors")
    val delegateAllErrors: Boolean = false
)
