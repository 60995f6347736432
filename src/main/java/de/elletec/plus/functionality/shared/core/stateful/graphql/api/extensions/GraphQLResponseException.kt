/*
 * Throwable whose message is exactly the string passed in.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions

class GraphQLResponseException(override val message: String) : Throwable(message)
