/*
 * Loads one legal text over GraphQL in HTML form through statefulAuthApiCall. The app's text type
 * becomes the schema category, the response is mapped to a nullable LegalText, and the event
 * stream is rewritten so that a success without a text never reaches callers as Success carrying
 * null. Every StatefulGraphQlDataSource member other than getLegalText is delegated to the
 * injected StatefulGraphQlDataSourceImpl.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.mapper.toLegalText
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.GetLegalTextQuery
import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategoryV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextType as CoreLegalTextType
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import javax.inject.Singleton
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient

@Singleton
internal class LegalTextGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    private val statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl,
    LegalTextGraphQlDataSource {

    /**
     * skipCache is set on every call, and transform ignores its second argument; a missing
     * legalTextV2 becomes a NoContent error.
     */
    override fun getLegalText(textType: LegalTextType): Flow<LoadEvent<LegalText>> = statefulAuthApiCall(
        skipCache = true,
        transform = { result, _ -> result.toLegalText() },
        apolloCall = {
            apolloClient.query(
                GetLegalTextQuery(
                    category = when (textType) {
                        // This when has no else branch, so adding a LegalTextType value stops
                        // compilation here until it is mapped to a LegalTextCategoryV2.
                        LegalTextType.PRIVACY -> LegalTextCategoryV2.DATENSCHUTZ
                        LegalTextType.IMPRINT -> LegalTextCategoryV2.IMPRESSUM
                        LegalTextType.TERMS_AND_CONDITIONS -> LegalTextCategoryV2.AGB
                    },
                    CoreLegalTextType.HTML
                )
            )
        }
    ).map { event ->
        when (event) {
            is LoadEvent.Success -> event.data?.let { LoadEvent.Success(it) } ?: LoadEvent.Error(CoreError.Api.NoContent)
            is LoadEvent.Error -> event
            // Loading and Error carry no payload that needs checking, so they pass through as they
            // are; only Success has its nullable data inspected.
            LoadEvent.Loading -> LoadEvent.Loading
        }
    }
}
