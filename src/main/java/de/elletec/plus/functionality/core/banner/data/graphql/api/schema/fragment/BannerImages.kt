/*
 * Banner image fields from a GraphQL fragment; only image is never null.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class BannerImages(
    val image: String,
    val imageAltText: String?,
    val logo: String?,
) : Fragment.Data
