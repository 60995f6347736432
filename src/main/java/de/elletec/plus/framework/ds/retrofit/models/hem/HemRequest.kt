package de.elletec.plus.framework.ds.retrofit.models.hem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the HEM submit and delete requests; HemRequestJsonAdapter writes it as {"hem": ...}.
 */
@JsonClass(generateAdapter = true)
data class HemRequest(
    @Json(name = "hem") val hem: String,
)
