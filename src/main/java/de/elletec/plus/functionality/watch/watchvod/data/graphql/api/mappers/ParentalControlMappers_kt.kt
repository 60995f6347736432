/*
 * Translates the user's parental-control age rating from the GraphQL schema enum into the app's
 * PIN-code rating. Each R level maps to the level of the same name, while a missing value, OFF and
 * UNKNOWN__ all become PinCodeAgeRating.OFF.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.core.youthprotection.entities.PinCodeAgeRating
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlAgeRating
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetParentalControlAgeRatingV2Query

/**
 * Converts [GetParentalControlAgeRatingV2Query.Data] to [PinCodeAgeRating].
 */
internal fun GetParentalControlAgeRatingV2Query.Data.toPinCodeAgeRating() =
    when (parentalControlAgeRatingV2) {
        // Null is matched explicitly, so a response without the field behaves like OFF.
        null,
        ParentalControlAgeRating.OFF,
        -> PinCodeAgeRating.OFF
        ParentalControlAgeRating.R0 -> PinCodeAgeRating.R0
        ParentalControlAgeRating.R6 -> PinCodeAgeRating.R6
        ParentalControlAgeRating.R12 -> PinCodeAgeRating.R12
        ParentalControlAgeRating.R16 -> PinCodeAgeRating.R16
        ParentalControlAgeRating.R18 -> PinCodeAgeRating.R18
        ParentalControlAgeRating.UNKNOWN__ -> PinCodeAgeRating.OFF
    }
