/*
 * Converts the two GraphQL tier enums into the app's MediaTier, so the rest of the code only sees
 * FREE, PREMIUM or NOT_AVAILABLE.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier as GraphQLMediaTier

fun GraphQLMediaTier.toMediaTier(): MediaTier {
    return when (this) {
        GraphQLMediaTier.FREE -> MediaTier.FREE
        GraphQLMediaTier.PREMIUM -> MediaTier.PREMIUM
        // Server values this client doesn't recognise arrive as UNKNOWN__ and are treated as not
        // available instead of failing.
        GraphQLMediaTier.NOT_AVAILABLE, GraphQLMediaTier.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
    }
}

fun Tier.tierToMediaTier(): MediaTier {
    return when (this) {
        Tier.FREE -> MediaTier.FREE
        Tier.PREMIUM -> MediaTier.PREMIUM
        Tier.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
    }
}
