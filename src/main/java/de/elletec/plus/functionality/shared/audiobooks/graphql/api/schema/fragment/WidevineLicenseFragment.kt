/*
 * Holds the single non-null url this fragment reads.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class WidevineLicenseFragment(
  public val url: String,
) : Fragment.Data
