package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the fragment Images on MusicTeaserImage { url size }.
 */
data class Images(
    val url: String,
    val size: String,
) : Fragment.Data
