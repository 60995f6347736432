/*
 * Builds, without executing, the Apollo call for the favorite-ids query on the data source's
 * client, so the caller decides when to run it.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineFavoriteIdsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput

internal suspend fun magazineFavoriteIdsCall(
    impl: MagazineGraphQlDataSourceImpl,
    filter: MagazineFavoriteFilterInput,
): ApolloCall<GetMagazineFavoriteIdsQuery.Data> {
    // Because filter is non-null, presentIfNotNull always wraps it as Present.
    return impl.apolloClient.query(GetMagazineFavoriteIdsQuery(filter = Optional.presentIfNotNull(filter)))
}
