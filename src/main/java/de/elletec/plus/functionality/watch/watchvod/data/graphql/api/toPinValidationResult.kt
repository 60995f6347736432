/*
 * Pulls the PIN-check outcome out of a ValidateParentalControlPinV2Query response.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.ValidateParentalControlPinV2Query

/**
 * The return type is inferred from the generated parentalControlValidatePinV2 field, which is
 * returned unchanged.
 */
internal suspend fun toPinValidationResult(
    data: ValidateParentalControlPinV2Query.Data,
    errors: List<Error>,
) = data.parentalControlValidatePinV2
