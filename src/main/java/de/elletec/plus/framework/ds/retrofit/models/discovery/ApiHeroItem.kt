/*
 * Hero item in which image, link, logo, description and button are required and title is optional.
 * The button is read from the primaryButton key.
 */
package de.elletec.plus.framework.ds.retrofit.models.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiHeroItem(
    val image: String,
    val link: String,
    val title: String?,
    val logo: String,
    val description: String,
    @Json(name = "primaryButton") val button: ApiPrimaryButton,
)
