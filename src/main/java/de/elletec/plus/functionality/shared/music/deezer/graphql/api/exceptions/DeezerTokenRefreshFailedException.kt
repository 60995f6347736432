package de.elletec.plus.functionality.shared.music.deezer.graphql.api.exceptions

import com.apollographql.apollo3.exception.ApolloException

/**
 * Thrown when refreshing the Deezer token fails.
 */
class DeezerTokenRefreshFailedException protected constructor() : ApolloException(null, null)
