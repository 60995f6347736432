/*
 * Holds one image entry of a music fragment: its url and size strings.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MusicImages(
    val url: String,
    val size: String,
) : Fragment.Data
