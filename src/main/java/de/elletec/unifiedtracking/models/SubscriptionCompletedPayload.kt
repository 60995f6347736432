/*
 * Holds a completed subscription's product and order identifiers, written under the snake_case
 * keys product_id and order_id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCompletedPayload(
    @SerialName("product_id")
    val productId: String,
    @SerialName("order_id")
    val orderId: String
)
