/*
 * Converts the data of a GetIsAiringAllowedQuery response into an Airtime through the toAirtime
 * mapper, packaged as a suspend function object.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.entities.Airtime
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toAirtime
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetIsAiringAllowedQuery

internal class AirtimeLambda : suspend (GetIsAiringAllowedQuery.Data, List<Error>) -> Airtime {
    /**
     * The errors list has no effect on the result.
     */
    override suspend fun invoke(data: GetIsAiringAllowedQuery.Data, errors: List<Error>): Airtime =
        data.toAirtime()
}
