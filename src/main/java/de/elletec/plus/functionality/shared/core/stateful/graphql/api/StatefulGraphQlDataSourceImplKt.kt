package de.elletec.plus.functionality.shared.core.stateful.graphql.api

import kotlin.time.Duration.Companion.minutes

/**
 * Expiry timeout of the HTTP cache for cached auth requests, in milliseconds.
 */
public val cacheDuration: Long = 10.minutes.inWholeMilliseconds
