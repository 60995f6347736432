/*
 * Fetches upsell dialog parameters with a GraphQL query sent through an Apollo client qualified as
 * RtlTimeoutApolloClient. The stateful call helpers come from StatefulGraphQlDataSource, which the
 * class implements by delegating to an injected StatefulGraphQlDataSourceImpl.
 * getUpsellDialogParams builds the query inside an apolloCall lambda and maps the response data to
 * UpsellDialogParams through a transform lambda.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api

import javax.inject.Inject

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SourcePlatform
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.di.RtlTimeoutApolloClient
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.mapper.toUpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.GetUpsellingNoticeQuery
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogSourcePlatform
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

internal class UpsellingGraphQlDataSourceImpl @Inject constructor(
  @RtlTimeoutApolloClient timeoutApolloClient: ApolloClient,
  statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl,
  UpsellingGraphQlDataSource {

  /**
   * Constructor parameters are not visible inside member functions, so the client is kept as a
   * property for getUpsellDialogParams.
   */
  private val apolloClient = timeoutApolloClient

  /**
   * The second transform argument is ignored; only the response data feeds the mapper.
   */
  override fun getUpsellDialogParams(
    missingPermission: String?,
    sourcePlatform: UpsellDialogSourcePlatform,
  ): Flow<LoadEvent<UpsellDialogParams>> =
    statefulAuthApiCall(
      transform = { data, _ -> data.toUpsellDialogParams() },
      apolloCall = {
        apolloClient.query(
          GetUpsellingNoticeQuery(
            sourcePlatform = when (sourcePlatform) {
              // The when has no else branch, so adding a new UpsellDialogSourcePlatform value
              // fails compilation until it is mapped here.
              UpsellDialogSourcePlatform.MOBILE -> SourcePlatform.MUSIC_ANDROID
              UpsellDialogSourcePlatform.MAGENTA_TV -> SourcePlatform.MAGENTATV
              UpsellDialogSourcePlatform.FIRE_TV -> SourcePlatform.FIRETV
              UpsellDialogSourcePlatform.GENERIC_TV -> SourcePlatform.TV_GENERIC
              UpsellDialogSourcePlatform.VODAFONETV -> SourcePlatform.VODAFONETV
            },
            permission = Optional.presentIfNotNull(missingPermission),
          ),
        )
      },
    )
}
