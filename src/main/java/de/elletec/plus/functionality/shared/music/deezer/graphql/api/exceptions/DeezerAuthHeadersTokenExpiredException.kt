package de.elletec.plus.functionality.shared.music.deezer.graphql.api.exceptions

import com.apollographql.apollo3.exception.ApolloException

/**
 * Exception thrown when Deezer authentication headers cannot be retrieved because the
 * authentication token has expired. This indicates a token refresh is required before
 * making authenticated API calls.
 */
class DeezerAuthHeadersTokenExpiredException : ApolloException(
    "Error while getting extra headers for request. The authentication token has expired, " +
        "please renew it before executing " +
        "new authenticated calls on the Deezer SDK.",
)
