/*
 * Gson-mapped error payload; every field is nullable and is read from the JSON keys error,
 * errorCode and origin.
 */
package de.cyletra.vp2gen.error

import com.google.gson.annotations.SerializedName

data class ServerSideError(
    @SerializedName("error")
    val errorMessage: String?,
    @SerializedName("errorCode")
    val errorCode: Int?,
    @SerializedName("origin")
    val origin: String?
) {
    /**
     * Hands the possibly null errorCode straight to CoreErrorCode.fromInt.
     */
    fun toErrorCode(): CoreErrorCode? {
        return CoreErrorCode.fromInt(errorCode)
    }
}
