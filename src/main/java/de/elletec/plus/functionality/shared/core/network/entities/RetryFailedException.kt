package de.elletec.plus.functionality.shared.core.network.entities

/**
 * Notifies that we have retried this request the maximum amount of times and should give up now.
 *
 * @property lastRetryAfterHeaderValue Last Retry-After header value we received.
 */
data class RetryFailedException(
    val lastRetryAfterHeaderValue: Long?,
) : Exception("Retry failed after multiple attempts")
