/*
 * Holds a fragment's image size and url, both non-null strings.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MusicImage(
  val size: String,
  val url: String
) : Fragment.Data
