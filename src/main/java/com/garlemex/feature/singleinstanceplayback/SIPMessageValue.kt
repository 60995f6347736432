/*
 * Payload of three string identifiers, encoded by SIPMessageValueSerializer.
 */
package com.garlemex.feature.singleinstanceplayback

import kotlinx.serialization.Serializable

@Serializable(with = SIPMessageValueSerializer::class)
internal data class SIPMessageValue(
    val userId: String,
    val uniqId: String,
    val songId: String
)
