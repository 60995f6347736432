package de.elletec.plus.functionality.shared.music.deezer.graphql.api.exceptions

import com.apollographql.apollo3.exception.ApolloException

/**
 * Generic exception thrown when Deezer authentication headers cannot be retrieved.
 */
class DeezerAuthHeadersException : ApolloException("Error while getting extra headers for request.")
