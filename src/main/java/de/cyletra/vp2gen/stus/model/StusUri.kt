/*
 * Gson wrapper for a StUS link whose href becomes LicenseServer.address.
 */
package de.cyletra.vp2gen.stus.model

import com.google.gson.annotations.SerializedName

data class StusUri(
    @SerializedName("href")
    val href: String,
)
