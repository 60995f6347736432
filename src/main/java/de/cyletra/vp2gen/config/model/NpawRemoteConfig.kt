/*
 * Gson maps the NPAW settings. By default they are disabled, the account code is empty and appName
 * is null.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.annotations.SerializedName

data class NpawRemoteConfig(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("accountCode")
    val accountCode: String = "",
    @SerializedName("appName")
    val appName: String? = null
)
