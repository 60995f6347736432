/*
 * Immutable Fragment.Data holding only the type name and a nested LiveEventBaseInfoV2Fragment
 * value.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class LiveEventVoDV2Fragment(
  public val __typename: String,
  public val liveEventBaseInfoV2Fragment: LiveEventBaseInfoV2Fragment,
) : Fragment.Data
