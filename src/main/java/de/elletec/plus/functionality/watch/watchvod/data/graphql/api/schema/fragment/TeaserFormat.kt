/*
 * Holds a format teaser as fragment data: typename, age rating, format and season types, an
 * optional production year, a season count and an embedded TeaserFormatBasic fragment.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType

data class TeaserFormat(
  val __typename: String,
  val ageRating: Int,
  val formatType: FormatType,
  val seasonsType: SeasonType,
  val productionYear: Int?,
  val numberOfSeasons: Int,
  val teaserFormatBasic: TeaserFormatBasic
) : Fragment.Data
