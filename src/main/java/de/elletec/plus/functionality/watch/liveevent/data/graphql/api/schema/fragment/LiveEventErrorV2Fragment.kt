/*
 * Carries the error code and message for a live event, read through a GraphQL fragment.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveEventErrorV2Fragment(
  val code: String,
  val message: String,
) : Fragment.Data
