/*
 * Lays out, as a tree of CompiledField and CompiledFragment nodes, the fields the
 * GetOverviewMovies operation asks for: the movies explore subpage with its teaser lists and its
 * genre list. Each teaser list is matched by __typename against EditorialMoviesTeaserList or
 * RecoMoviesTeaserList, and both fragments carry the same movie subtree with id, tier, title,
 * genres, age rating, categories, duration, description and landscape and portrait artwork. Only
 * the __typename fields are marked non-null, so every other field may come back null.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Movie
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

// Compiled selection set of the GetOverviewMovies operation, field for field as its document reads.
object GetOverviewMoviesQuerySelections {
  /**
   * Root of the tree. Its shape follows the response JSON, with fragments adding no JSON level and
   * only gating which fields are expected. Worked through: a list whose __typename is
   * RecoMoviesTeaserList matches only the second fragment. Its movies carry the duration under
   * movieDuration rather than durationInSecondsV2, the description under movieDescription, and
   * images under movieImages, because an alias replaces the response key. The two teaser-list
   * branches are separate copies, so a field added to one reaches only that list type. The
   * top-level genres holds key/name objects, unlike the per-movie genres strings.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("moviesExploreSubpage", ObjectType.Builder("MoviesExploreSubpage").build()).selections(listOf(
      CompiledField.Builder("moviesTeaserLists", ObjectType.Builder("MoviesTeaserLists").build()).selections(listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("EditorialMoviesTeaserList", listOf("EditorialMoviesTeaserList")).selections(listOf(
          CompiledField.Builder("id", GraphQLID.type).build(),
          CompiledField.Builder("title", GraphQLString.type).build(),
          CompiledField.Builder("teasers", Movie.type).selections(listOf(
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
            )).build()
          )).build()
        )).build(),
        CompiledFragment.Builder("RecoMoviesTeaserList", listOf("RecoMoviesTeaserList")).selections(listOf(
          CompiledField.Builder("id", GraphQLID.type).build(),
          CompiledField.Builder("title", GraphQLString.type).build(),
          CompiledField.Builder("teasers", Movie.type).selections(listOf(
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
            )).build()
          )).build()
        )).build()
      )).build(),
      CompiledField.Builder("genres", ObjectType.Builder("Genres").build()).selections(listOf(
        CompiledField.Builder("key", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build()
      )).build()
    )).build()
  )
}
