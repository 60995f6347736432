/*
 * Describes the fields of a movie teaser: id, tier, title, genres, age rating, categories,
 * duration, description and images. Images are read through an inline fragment on WatchImages,
 * whose fields come from TeaserImagesSelections.selections, so any change there changes what every
 * movie teaser requests. Both helper lists precede movieSelections because the companion
 * initializes them in order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

class TeaserMovieSelections private constructor() {
  companion object {
    val instance: TeaserMovieSelections = TeaserMovieSelections()

    /**
     * From each Category, only its category string is read.
     */
    private val categorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "category", 
          type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * __typename is requested alongside the fragment so the runtime can check the object's type
     * against possibleTypes. Because WatchImages is the only possible type and matches the field's
     * own type, the fragment's fields apply whenever movieImages is present.
     */
    private val watchImagesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "WatchImages", 
          possibleTypes = listOf(
            "WatchImages",
          )
        )
        .selections(TeaserImagesSelections.selections)
        .build()
    )

     /**
      * durationInSecondsV2, description and watchImages come back as movieDuration,
      * movieDescription and movieImages, and response parsing must use those keys. Duration and
      * description are nullable. genres and categoriesV2 are non-null lists with non-null entries,
      * and both may be empty.
      */
     val movieSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id", 
          type = GraphQLID.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "tier", 
          type = Tier.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "genres", 
          type = GraphQLString.type.notNull().list().notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "ageRating", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "categoriesV2", 
          type = Category.type.notNull().list().notNull()
        )
        .selections(categorySelections)
        .build(),
      CompiledField.Builder(
          name = "durationInSecondsV2", 
          type = GraphQLInt.type
        )
        .alias("movieDuration")
        .build(),
      CompiledField.Builder(
          name = "description", 
          type = GraphQLString.type
        )
        .alias("movieDescription")
        .build(),
      CompiledField.Builder(
          name = "watchImages", 
          type = WatchImages.type.notNull()
        )
        .alias("movieImages")
        .selections(watchImagesSelections)
        .build()
    )
  }

  /**
   * Returns the companion's movieSelections list.
   */
  val movieSelections: List<CompiledSelection>
    get() = TeaserMovieSelections.movieSelections
}
