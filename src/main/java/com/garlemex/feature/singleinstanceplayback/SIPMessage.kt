/*
 * Message envelope with app and action labels and a required value payload, encoded by
 * SIPMessageSerializer.
 */
package com.garlemex.feature.singleinstanceplayback

import kotlinx.serialization.Serializable

@Serializable(with = SIPMessageSerializer::class)
internal data class SIPMessage(
    val app: String?,
    val action: String?,
    val value: SIPMessageValue
)
