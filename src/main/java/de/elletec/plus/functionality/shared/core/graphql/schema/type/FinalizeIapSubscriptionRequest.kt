/*
 * Input carrying receiptId, productCountry and an IapSubscriptionType, all required;
 * accountCountry and externalUserId default to Absent and are then left out.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class FinalizeIapSubscriptionRequest(
    val accountCountry: Optional<String?> = Optional.Absent,
    val externalUserId: Optional<String?> = Optional.Absent,
    val productCountry: String,
    val receiptId: String,
    val type: IapSubscriptionType,
)
