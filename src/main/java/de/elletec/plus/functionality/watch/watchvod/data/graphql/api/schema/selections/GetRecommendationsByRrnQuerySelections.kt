/*
 * Lists what the recommendations query reads. recommendationsByRrn returns rows, each with a
 * rowId, a recoType and a list of items. Each item is read as a Movie, a Format or an Episode. The
 * runtime reads an item's __typename and applies only the fragments whose possible type matches
 * it, so one row can mix the three kinds. The argument named id takes its value from the variable
 * rrn, not from a variable called id. includeRecoTypes is passed through from the variable of the
 * same name. The tree is exposed directly as the public __root value.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeason
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationsByRrn
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Season
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

// Compiled selection set of the GetRecommendationsByRrn operation, field for field as its document reads.
object GetRecommendationsByRrnQuerySelections {
  /**
   * A Movie item returns its duration, description and images under the aliases movieDuration,
   * movieDescription and movieImages. A Format item returns its description as formatDescription.
   * An Episode keeps durationInSecondsV2 and watchImages unaliased, so parsing code must read
   * those exact keys. For a Format item, all three nested Format fragments match, so it also gets
   * ageRating, formatType, seasonsType, productionYear and numberOfSeasons, which sit outside the
   * innermost fragment. An Episode's season is read through AnnualEpisodeSeason (year, month) or
   * OrdinalEpisodeSeason (titleOverride, ordinal), chosen by the season's __typename. Its images
   * come through WatchImagesEpisode as default and portrait.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("recommendationsByRrn", RecommendationsByRrn.type).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("rrn")).build(), CompiledArgument.Builder("includeRecoTypes", CompiledVariable("includeRecoTypes")).build())).selections(listOf(
      CompiledField.Builder("items", ObjectType.Builder("Items").build()).selections(listOf(
        CompiledField.Builder("rowId", GraphQLString.type).build(),
        CompiledField.Builder("recoType", GraphQLString.type).build(),
        CompiledField.Builder("items", ObjectType.Builder("Items").build()).selections(listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
              CompiledField.Builder("id", GraphQLID.type).build(),
              CompiledField.Builder("tier", GraphQLString.type).build(),
              CompiledField.Builder("title", GraphQLString.type).build(),
              CompiledField.Builder("genres", GraphQLString.type).build(),
              CompiledField.Builder("ageRating", GraphQLString.type).build(),
              CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                CompiledField.Builder("category", GraphQLString.type).build()
              )).build(),
              CompiledField.Builder("durationInSecondsV2", GraphQLString.type).alias("movieDuration").build(),
              CompiledField.Builder("description", GraphQLString.type).alias("movieDescription").build(),
              CompiledField.Builder("watchImages", WatchImages.type).alias("movieImages").selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                  CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                    CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                    CompiledField.Builder("altText", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                    CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                    CompiledField.Builder("altText", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                CompiledField.Builder("id", GraphQLID.type).build(),
                CompiledField.Builder("tier", GraphQLString.type).build(),
                CompiledField.Builder("title", GraphQLString.type).build(),
                CompiledField.Builder("genres", GraphQLString.type).build(),
                CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                  CompiledField.Builder("category", GraphQLString.type).build()
                )).build(),
                CompiledField.Builder("description", GraphQLString.type).alias("formatDescription").build(),
                CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                  CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                  CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                    CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                      CompiledField.Builder("altText", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                      CompiledField.Builder("altText", GraphQLString.type).build()
                    )).build()
                  )).build()
                )).build()
              )).build(),
              CompiledField.Builder("ageRating", GraphQLString.type).build(),
              CompiledField.Builder("formatType", GraphQLString.type).build(),
              CompiledField.Builder("seasonsType", GraphQLString.type).build(),
              CompiledField.Builder("productionYear", GraphQLString.type).build(),
              CompiledField.Builder("numberOfSeasons", GraphQLString.type).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
              CompiledField.Builder("id", GraphQLID.type).build(),
              CompiledField.Builder("seasonId", GraphQLString.type).build(),
              CompiledField.Builder("tier", GraphQLString.type).build(),
              CompiledField.Builder("title", GraphQLString.type).build(),
              CompiledField.Builder("nextEpisodeId", GraphQLString.type).build(),
              CompiledField.Builder("ageRating", GraphQLString.type).build(),
              CompiledField.Builder("number", GraphQLString.type).build(),
              CompiledField.Builder("episodeSeason", EpisodeSeason.type).selections(listOf(
                CompiledField.Builder("seasonType", GraphQLString.type).build(),
                CompiledField.Builder("season", Season.type).selections(listOf(
                  CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                  CompiledFragment.Builder("EpisodeSeason", listOf("EpisodeSeason")).selections(listOf(
                    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                    CompiledFragment.Builder("AnnualEpisodeSeason", listOf("AnnualEpisodeSeason")).selections(listOf(
                      CompiledField.Builder("year", GraphQLString.type).build(),
                      CompiledField.Builder("month", GraphQLString.type).build()
                    )).build(),
                    CompiledFragment.Builder("OrdinalEpisodeSeason", listOf("OrdinalEpisodeSeason")).selections(listOf(
                      CompiledField.Builder("titleOverride", GraphQLString.type).build(),
                      CompiledField.Builder("ordinal", GraphQLString.type).build()
                    )).build()
                  )).build()
                )).build()
              )).build(),
              CompiledField.Builder("format", Format.type).selections(listOf(
                CompiledField.Builder("id", GraphQLID.type).build(),
                CompiledField.Builder("formatType", GraphQLString.type).build(),
                CompiledField.Builder("title", GraphQLString.type).build(),
                CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                  CompiledField.Builder("category", GraphQLString.type).build(),
                  CompiledField.Builder("number", GraphQLString.type).build()
                )).build(),
                CompiledField.Builder("genres", GraphQLString.type).build()
              )).build(),
              CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("WatchImagesEpisode", listOf("WatchImagesEpisode")).selections(listOf(
                  CompiledField.Builder("default", ObjectType.Builder("Default").build()).selections(listOf(
                    CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                    CompiledField.Builder("altText", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("portrait", ObjectType.Builder("Portrait").build()).selections(listOf(
                    CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                    CompiledField.Builder("altText", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build(),
              CompiledField.Builder("durationInSecondsV2", GraphQLString.type).build(),
              CompiledField.Builder("firstAiredDate", GraphQLString.type).build()
            )).build()
          )).build()
        )).build()
      )).build()
    )).build()
  )
}
