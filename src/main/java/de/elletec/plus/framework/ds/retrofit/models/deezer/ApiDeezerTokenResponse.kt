/*
 * Response carrying a token string and its expiry as an integer.
 */
package de.elletec.plus.framework.ds.retrofit.models.deezer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDeezerTokenResponse(
    val token: String,
    val expiresIn: Int,
)
