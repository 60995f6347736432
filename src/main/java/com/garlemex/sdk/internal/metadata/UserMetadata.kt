/*
 * Holds a user's id and name as an immutable value with data-class equality.
 */
package com.garlemex.sdk.internal.metadata

internal data class UserMetadata(
  val id: String,
  val name: String
)
