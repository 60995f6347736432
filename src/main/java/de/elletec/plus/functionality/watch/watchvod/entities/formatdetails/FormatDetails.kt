package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toFormatDetails
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails

/**
 * Maps GetFormatDetailsQuery.Data to FormatDetails.
 */
suspend fun GetFormatDetailsQuery.Data.getFormatDetails(
    errors: List<Error>
): FormatDetails {
    // No fallback value exists here. If toFormatDetails throws, the caller gets that exception
    // instead of a FormatDetails.
    return toFormatDetails()
}
