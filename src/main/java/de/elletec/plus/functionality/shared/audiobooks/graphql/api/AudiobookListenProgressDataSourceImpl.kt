/*
 * Fetches audiobook listen progress with an Apollo GraphQL client. Each query is wrapped in
 * statefulAuthApiCall, which comes from an injected StatefulGraphQlDataSource. Each method builds
 * a query from raw Rrn values and lets statefulAuthApiCall run it and emit LoadEvents. The
 * response Data is then turned into domain entities by mapper extensions.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toOnlineListenProgress
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toOnlineListenProgressList
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressesQuery
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudiobookListenProgressDataSourceImpl @Inject constructor (
    @RtlApolloClient private val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSource,
): AudiobookListenProgressDataSource, StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl {

    /**
     * Only rrn.value goes into the query. The transform ignores its second argument and relies on
     * toOnlineListenProgress, which may yield null.
     */
    override fun getListenProgress(rrn: Rrn): Flow<LoadEvent<OnlineListenProgress?>> = statefulAuthApiCall(
        transform = { data: GetAudiobookListenProgressQuery.Data, _ -> data.toOnlineListenProgress() },
        apolloCall = { apolloClient.query(GetAudiobookListenProgressQuery(rrn.value)) },
    )

    /**
     * An empty rrns list is not short-circuited here. It still sends a query with an empty ID
     * list.
     */
    override fun getListenProgresses(rrns: List<Rrn>): Flow<LoadEvent<List<OnlineListenProgress>>> = statefulAuthApiCall(
        transform = { data: GetAudiobookListenProgressesQuery.Data, _ -> data.toOnlineListenProgressList() },
        apolloCall = { apolloClient.query(GetAudiobookListenProgressesQuery(rrns.map { it.value })) },
    )
}
