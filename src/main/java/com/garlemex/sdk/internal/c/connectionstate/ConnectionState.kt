/*
 * A connection is either Connected, carrying the user id and relive token, or Disconnected.
 */
package com.garlemex.sdk.internal.c.connectionstate

sealed class ConnectionState {
    data class Connected(
        val userId: String,
        val reliveToken: String
    ) : ConnectionState()

    object Disconnected : ConnectionState()
}
